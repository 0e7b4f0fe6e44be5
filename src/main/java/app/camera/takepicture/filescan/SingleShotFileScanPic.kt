/*
 * Single-shot document scan: runs the base setup, then caps the count at one picture and turns
 * automatic checking off.
 */
package app.camera.takepicture.filescan

import android.content.Context

/**
 * 一张图片
 */
open class SingleShotFileScanPic(context: Context) : FileScanPic(context) {

    override fun init() {
        super.init()

        cameraScanVM.maxCount.value = 1
        cameraScanVM.minCount.value = 1
        cameraScanVM.isAutoCheck.value = false
        cameraScanVM.isMultiShot.value = false

    }

}
