package com.cydafen.camera.takepicture.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.camera.takepicture.picdata.PicDataCallback
import app.core.common.ToastUtil
import com.cydafen.camera.CameraDelegate
import com.cydafen.camera.CameraScanVM
import com.cydafen.camera.device.CameraDevice
import com.health666.converter.R
import java.io.File

/**
 * A way of taking pictures (single, multi, card front and back, guided): the counts it wants, the
 * guide it shows, and when the pictures are complete.
 */
open class BaseTakePic(val context: Context) {

    lateinit var cameraScanVM: CameraScanVM
    /** Where the guides are shown. */
    var guideContainer: ViewGroup? = null
    /** Told with the pictures once they are complete. */
    var onComplete: ((List<String>) -> Unit)? = null

    open fun init() {
        cameraScanVM.currentCount.value = 0
        cameraScanVM.pictures.value = ArrayList()
        CameraDelegate.get().bindingRoot = this
    }

    open fun isFirstStep(): Boolean = false

    /** The shutter: takes one picture through the camera, which hands its path to PicDataCallback. */
    open fun onShutter() {
        val max = cameraScanVM.maxCount.value ?: 1
        if ((cameraScanVM.currentCount.value ?: 0) >= max) {
            ToastUtil.show(R.string.camera_max_count_tip)
            return
        }
        val dir = File(context.cacheDir, "camera")
        val file = File(dir, "shot_" + System.currentTimeMillis() + "_" + cameraScanVM.currentCount.value + ".jpg")
        if (!CameraDevice.takePicture(file)) {
            ToastUtil.show(R.string.camera_take_pic_failed)
            return
        }
        PicDataCallback(this).onPicPathReady(file.absolutePath)
    }

    fun actionCapture() = onShutter()

    open fun isEvenCount(): Boolean = true

    open fun checkCount() {
    }

    open fun showDoubleNumTip() {
    }

    fun startGuideShow(view: View) {
        val container = guideContainer ?: return
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
    }

    fun stopGuideShow() {
        guideContainer?.removeAllViews()
        guideContainer?.visibility = View.GONE
    }

    /** Adds the new pictures to the session, then calls back. */
    fun onPicReady(pics: List<String>, callback: () -> Unit) {
        val list = cameraScanVM.pictures.value ?: ArrayList()
        list.addAll(pics)
        cameraScanVM.pictures.value = list
        cameraScanVM.currentCount.value = list.size
        callback()
    }

    /** After each picture: the guide steps on, and single or auto-checked sessions finish once complete. */
    open fun onPicDataUpdated() {
        checkCount()
        val count = cameraScanVM.currentCount.value ?: 0
        val max = cameraScanVM.maxCount.value ?: 1
        val single = cameraScanVM.isMultiShot.value != true && cameraScanVM.isAutoCheck.value == true
        if (count >= max || (single && count >= (cameraScanVM.minCount.value ?: 1) && isEvenCount())) {
            finishShot()
        }
    }

    /** "Done": hands on the pictures when there are enough of them. */
    fun finishShot() {
        val count = cameraScanVM.currentCount.value ?: 0
        if (count < (cameraScanVM.minCount.value ?: 1)) {
            ToastUtil.show(R.string.camera_min_count_tip)
            return
        }
        if (!isEvenCount()) {
            showDoubleNumTip()
            return
        }
        onComplete?.invoke(ArrayList(cameraScanVM.pictures.value ?: ArrayList()))
    }
}
