/*
 * Shows a guide overlay as soon as the scan starts and removes it the first time checkCount runs.
 * Automatic checking is on, and 1 to 50 pictures are allowed.
 */
package app.camera.takepicture.license

import android.content.Context
import android.view.LayoutInflater
import app.util2.AppUtil
import com.cydafen.camera.databinding.CameraScanBusinessLicenseGuide2Binding
import com.cydafen.camera.takepicture.base.BaseTakePic

/**
 * 营业执照拍照指南
 */
class BusinessLicenseGuidePic(context: Context) : BaseTakePic(context) {

    lateinit var guide2Binding: CameraScanBusinessLicenseGuide2Binding
    //-1 拍照完成 0 未开始显示指南，1 正在显示指南
    var step = 0

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    /**
     * At step 0 a press shows the guide rather than taking a picture.
     */
    override fun onShutter() {
        if (step == 0) {
            showGuide()
        } else {
            super.onShutter()
        }

    }

    override fun init() {
        super.init()
        step = 0

        cameraScanVM.minCount.value = 1
        cameraScanVM.maxCount.value = 50
        cameraScanVM.isAutoCheck.value = true
        cameraScanVM.isMultiShot.value = false

        showGuide()
    }

    override fun checkCount() {
        if (step == 1) {
            stopGuideShow()
            // At step -1, later checkCount calls do nothing and shutter presses go to the base
            // behaviour.
            step = -1
        }
    }

    fun showGuide() {
        guide2Binding = CameraScanBusinessLicenseGuide2Binding.inflate(LayoutInflater.from(AppUtil.app.context))
        startGuideShow(guide2Binding.root)
        step = 1
    }

}
