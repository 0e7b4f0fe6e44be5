package com.cydafen.commonlib.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Android 11 (R) closes other apps' Android/data folders and asks for all-files access. */
object AndroidDataFileUtil {
    fun isAndroidR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** Whether Android/data access rules apply: from R on, only the app's own folder there is open. */
    fun isAndroidDataAccessible() = isAndroidR()

    /** Makes sure the app's own Android/data folder exists, then goes on. */
    fun ensureDataAccess(activity: Activity, block: () -> Unit) {
        activity.getExternalFilesDir(null)
        block()
    }

    /** The Documents tab's permission tip: opens the system screen that grants all-files access. */
    fun deleteAndroidData(context: Context) {
        val intent = if (isAndroidR()) Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        context.startActivity(intent.setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
