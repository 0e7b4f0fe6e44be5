package com.cydafen.pdfscan.funclist.tabscan

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydafen.camera.device.CameraDevice
import com.cydafen.pdfscan.appmain.ActivityMain
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.imgprocess.edit.ImgProcessActivity
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.cydafen.pdfscan.funclist.photograph.CameraActivity
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** G1: from the launcher, a document type picked on the scan tab opens the camera, which takes the pictures placed in the device storage and hands documents to the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanCameraTest {

    companion object {
        /** Places the pictures (in this order) in /sdcard/camera, where the camera stand-in takes them from. */
        fun place(vararg pictures: Bitmap): List<File> {
            Screens.app()
            CameraDevice.shotsDir().deleteRecursively()
            CameraDevice.shotsDir().mkdirs()
            return pictures.mapIndexed { i, bitmap ->
                File(CameraDevice.shotsDir(), "$i.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            }
        }

        /** From the launcher: the scan tab's camera button opens the scan screen. */
        fun openScan(): Device {
            val (device, main) = startMain()
            return openScan(device, main)
        }

        /** On the main screen: the scan tab's camera button opens the scan screen. */
        fun openScan(device: Device, main: ActivityMain): Device {
            main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(0).performClick()
            device.settle(300)
            main.findViewById<View>(R.id.home_icon_camera)!!.performClick()
            return device
        }

        /** Taps the scan screen's cell titled by title and hands back the camera it opens. */
        fun openCamera(device: Device, title: Int, row: Int = 1): CameraActivity {
            CameraDevice.reset()
            device.waitFor("the scan screen", 5000) { device.top() is ScanActivity }
            val scan = device.top(ScanActivity::class.java)
            val label = scan.getString(title)
            // Rows: banner, main grid, title, student grid, title, certificate grid.
            scan.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_pdf_tool).scrollToPosition(row)
            val find = { PdfFiles.views(scan.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == label } }
            device.waitFor("the scan grid", 5000) { find() != null }
            var cell: View = find()!!
            while (!cell.hasOnClickListeners()) cell = cell.parent as View
            cell.performClick()
            device.waitFor("the camera", 5000) { device.top() is CameraActivity }
            return device.top(CameraActivity::class.java)
        }
    }

    private fun plain(color: Int) = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** The pictures the editor on top was handed. */
    private fun edited(device: Device) = device.top(ImgProcessActivity::class.java).getViewModel().imageList.map { File(it.path).readBytes().toList() }

    private fun shots(camera: CameraActivity) = camera.cameraScanVM.pictures.value!!.map { File(it).readBytes().toList() }

    @Test
    fun singleAndMultiShotScansTakeThePlacedPictures() {
        val (red, blue) = place(plain(Color.RED), plain(Color.BLUE))
        val device = openScan()
        var camera = openCamera(device, R.string.common_receipt)
        camera.requireViewById<View>(R.id.camera_shutter).performClick()
        device.settle(200)
        // A single shot goes on to the picture editor as soon as the picture is taken.
        device.waitFor("the editor", 10000) { device.top() is ImgProcessActivity }
        assertEquals(listOf(red.readBytes().toList()), shots(camera))
        assertEquals(listOf(red.readBytes().toList()), edited(device))
        device.back()

        camera = openCamera(device, R.string.common_contract)
        camera.requireViewById<View>(R.id.camera_shot_mode).performClick()
        device.step()
        assertEquals(camera.getString(R.string.camera_scan_multiple_shots) + camera.getString(R.string.common_mode), ShadowToast.getTextOfLatestToast())
        camera.requireViewById<View>(R.id.camera_shutter).performClick()
        camera.requireViewById<View>(R.id.camera_shutter).performClick()
        assertEquals(false, camera.isFinishing)
        camera.requireViewById<View>(R.id.camera_done).performClick()
        device.waitFor("the editor", 10000) { device.top() is ImgProcessActivity }
        assertEquals(listOf(red, blue).map { it.readBytes().toList() }, shots(camera))
        assertEquals(listOf(red, blue).map { it.readBytes().toList() }, edited(device))
    }

    @Test
    fun idCardTakesFrontAndBack() {
        val (front, back) = place(plain(Color.GREEN), plain(Color.YELLOW))
        val device = openScan()
        val camera = openCamera(device, R.string.common_id_card, 5)
        camera.requireViewById<View>(R.id.camera_shutter).performClick()
        // One side is not a card yet: done asks for the other side.
        camera.requireViewById<View>(R.id.camera_done).performClick()
        assertEquals(false, camera.isFinishing)
        camera.requireViewById<View>(R.id.camera_shutter).performClick()
        device.waitFor("the saved card", 10000) { camera.archiveResult != null }
        assertEquals(listOf(front, back).map { it.readBytes().toList() }, shots(camera))
        assertEquals(FileType.ID_CARD, camera.archiveResult!!.response!!.fileType)
    }
}
