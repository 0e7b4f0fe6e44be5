/*
 * Checks the permission flow in three phases on one launched app. device.permissionAnswer controls
 * the request: null leaves it pending, so PermissionActivity can be seen on top, false refuses and
 * true grants. A shared-in picture asks for storage and is refused. Sharing it again offers the
 * settings dialog, whose button starts the app-details settings screen. Finally, the scan
 * notification action asks for the camera, which is granted and opens CameraActivity with
 * PermissionActivity gone.
 */
package com.cydafen.commonlib.permissions

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.cydafen.pdfscan.appmain.ActivityMain
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.funclist.fileshare.Images2OcrActivity
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A5: storage and camera are asked through PermissionActivity (EasyPermissions); a refusal for good offers the settings. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    /**
     * findViewsWithText matches text as a case-insensitive substring, so the filter keeps only
     * TextViews whose text is exactly [text]; only dialogs still showing are searched.
     */
    private fun inDialog(text: String): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d ->
        ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { (it as? TextView)?.text?.toString() == text }
    }

    @Test
    fun storageRefusedForGoodOffersTheSettingsAndTheCameraOpensOnceGranted() {
        val (device, main) = startMain()
        // A single byte is enough, as the file is only shared in, never decoded.
        val picture = File(Environment.getExternalStorageDirectory(), "Pictures/note.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        // An explicit ACTION_SEND to Images2OcrActivity, carrying the picture as an image/jpeg
        // file URI, like a share from another app.
        val share = Intent(Intent.ACTION_SEND).setClass(main, Images2OcrActivity::class.java)
            .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture))

        // A file shared in asks for storage; the user refuses and the screen closes.
        device.permissionAnswer = null
        main.startActivity(share)
        // The request is recognised by the permissions PermissionActivity is asking for, not by
        // the screen alone.
        device.waitFor("the storage request", 10000) { (device.top() as? PermissionActivity)?.permissions?.contains(WRITE_EXTERNAL_STORAGE) == true }
        device.permissionAnswer = false
        device.waitFor("the main screen again", 10000) { device.top() is ActivityMain }

        // Asked again with the request refused for good: the settings dialog, which opens this app's settings.
        main.startActivity(share)
        // The same share is started again with permissionAnswer still false; this time the
        // settings dialog appears, found by its title.
        device.waitFor("the settings dialog", 10000) { inDialog(main.getString(R.string.common_permission_storage_title)) != null }
        inDialog(main.getString(R.string.common_permission_open))!!.performClick()
        // peek reads the settings intent without taking it off the app's queue.
        val settings = shadowOf(device.app).peekNextStartedActivity()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data is "package:" followed by this app's package name, which points the settings
        // screen at this app.
        assertEquals("package:" + main.packageName, settings.dataString)
        // Back returns from the dialog and the share screen to the main screen.
        device.back()
        device.waitFor("the main screen again", 10000) { device.top() is ActivityMain }

        // The scan asks for the camera; granted, the camera opens.
        device.permissionAnswer = null
        // The implicit scan action is limited to this app's package, so only its own activity can
        // receive it.
        main.startActivity(Intent("action_noti_file_scan").setPackage(main.packageName))
        device.waitFor("the camera request", 10000) { (device.top() as? PermissionActivity)?.permissions?.contains(CAMERA) == true }
        device.permissionAnswer = true
        device.waitFor("the camera", 10000) { device.top() is CameraActivity }
        // takePic being set shows that the camera screen set itself up.
        assertNotNull(device.top(CameraActivity::class.java).takePic)
        // No PermissionActivity may be left in the back stack once the permission is granted.
        assertTrue(device.activities().none { it is PermissionActivity })
    }
}
