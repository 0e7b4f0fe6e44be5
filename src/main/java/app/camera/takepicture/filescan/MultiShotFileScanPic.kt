/*
 * Multi-shot document scan: after the base setup and mode toast, turns automatic checking off and
 * keeps the 50-picture limit.
 */
package app.camera.takepicture.filescan

import android.content.Context

/**
 * 多张图片
 */
open class MultiShotFileScanPic(context: Context) : FileScanPic(context) {

    override fun init() {
        super.init()

        cameraScanVM.maxCount.value = 50
        cameraScanVM.minCount.value = 1
        cameraScanVM.isAutoCheck.value = false
        cameraScanVM.isMultiShot.value = true

    }

}
