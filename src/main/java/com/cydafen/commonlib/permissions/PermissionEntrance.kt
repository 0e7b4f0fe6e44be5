/*
 * Offers ready-made storage and camera permission flows built on PermissionHelper. Each flow asks
 * checkPermission for the current state and acts on the listener branch it gets back. The granted
 * branch runs success at once. The rationale and first-request branches both start a request
 * through RequestPermissionCallback, which wraps success and the optional failed lambda. The
 * onDenied branch opens a bottom sheet that can send the user to the app's system settings page.
 */
package com.cydafen.commonlib.permissions

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.common.core.R
import app.permission.PermissionHelper
import com.cydafen.commonlib.ui.dialog.bottomsheet.BottomDialogBuilder
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.util.AndroidDataFileUtil

object PermissionEntrance {
    /**
     * failed is only reached through RequestPermissionCallback after a request. The onDenied
     * branch shows the reminder sheet and calls neither lambda.
     */
    fun checkStoragePermission(activity: Activity, failed: (()->Unit)? = null, success: () -> Unit) {
        // The permission check lives inside the lambda passed to ensureDataAccess, so it runs only
        // if and when that call invokes it.
        AndroidDataFileUtil.ensureDataAccess(activity) {
            val perms = arrayOf(WRITE_EXTERNAL_STORAGE)
            PermissionHelper.checkPermission(activity, WRITE_EXTERNAL_STORAGE,
                object : PermissionHelper.PermissionListener {
                    // The rationale and first-request branches issue the same request with the
                    // same arguments.
                    override fun onShowRationale() {
                        PermissionHelper.requestPermissions(
                            activity,
                            perms,
                            RequestPermissionCallback(success, failed),
                            true,
                            false
                        )
                    }

                    override fun onGranted() {
                        success()
                    }

                    override fun onFirstRequest() {
                        PermissionHelper.requestPermissions(
                            activity,
                            perms,
                            RequestPermissionCallback(success, failed),
                            true,
                            false
                        )
                    }

                    override fun onDenied() {
                        remindPermissionNotGranted(activity, R.string.common_permission_storage_title, R.string.common_msg_no_storage_permission)
                    }
                })
        }
    }

    /**
     * title and descRes are string resource ids, resolved here into the sheet's title and
     * description.
     */
    fun remindPermissionNotGranted(activity: Activity, title: Int, descRes: Int) {
        BottomDialogBuilder(activity).also {
            it.titleText = it.context.resources.getString(title)
            it.descTextView = activity.resources.getString(descRes)
            it.addAction(
                activity.resources.getString(R.string.common_permission_open),
                ActionType.POSITIVE
            ) { dialog ->
                dialog.dismiss()
                // The package: URI built from this app's package name opens its details page in
                // system settings.
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts(
                        "package",
                        activity.getPackageName(),
                        null
                    )
                ).also { intent ->
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // NEW_TASK starts settings in its own task. NO_HISTORY drops it from the stack
                    // once the user leaves, and EXCLUDE_FROM_RECENTS keeps it out of the recents
                    // list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    activity.startActivity(intent)
                }
            }
            // Cancel only dismisses the sheet, and no success or failure lambda runs.
            it.addAction(activity.resources.getString(R.string.common_cancel), ActionType.NEGATIVE) {dialog ->
                dialog.dismiss()
            }
        }.build().also {
            it.show()
        }
    }

    /**
     * No failed lambda exists here, so a denial after a request is reported to nothing.
     */
    fun checkCameraPermission(activity: Activity, success: () -> Unit) {
        val perms = arrayOf(CAMERA)
        PermissionHelper.checkPermission(activity, CAMERA,
            object : PermissionHelper.PermissionListener {
                override fun onShowRationale() {
                    requestPermission(activity, perms, success)
                }

                override fun onGranted() {
                    success()
                }

                override fun onFirstRequest() {
                    requestPermission(activity, perms, success)
                }

                override fun onDenied() {
                    remindPermissionNotGranted(activity, R.string.common_permission_camera_title, R.string.common_no_camera_permission)
                }
            })
    }

    /**
     * failed defaults to null, and RequestPermissionCallback then skips it on denial.
     */
    fun requestPermission(activity: Activity, perms: Array<String>, success: () -> Unit, failed: (()->Unit)? = null) {
        PermissionHelper.requestPermissions(
            activity,
            perms,
            RequestPermissionCallback(success, failed),
            true,
            false
        )
    }
}
