/*
 * Sets up a document scan: init marks capture as under way, fills the shared scan view model with
 * count limits and flags, shows a single- or multi-shot mode toast, and shows a guide overlay only
 * for four picture modes. checkCount then takes the guide down once enough pictures have been
 * counted.
 */
package app.camera.takepicture.filescan

import android.content.Context
import android.view.LayoutInflater
import com.health666.converter.R.string as CameraStringIds
import app.core.common.ToastUtil
import app.util2.AppUtil
import com.cydafen.camera.bean.CameraPicMode
import com.cydafen.camera.databinding.CameraScanFileScanGuideBinding
import com.cydafen.camera.takepicture.base.BaseTakePic

/**
 * 文件扫描
 */
open class FileScanPic(context: Context) : BaseTakePic(context) {

    //0：准备 1:拍照中 -1 拍照完成
    var step = 0

    /**
     * Inflated only for the four guided picture modes; in any other mode init returns first and
     * this stays unset.
     */
    lateinit var guideBinding: CameraScanFileScanGuideBinding

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    override fun init() {
        super.init()
        step = 1

        cameraScanVM.maxCount.value = 50
        cameraScanVM.minCount.value = 1
        cameraScanVM.isAutoCheck.value = true
        cameraScanVM.isMultiShot.value = this is MultiShotFileScanPic

        // This reads isMultiShot as set just above, so a multi-shot scan is told its own mode.
        if (cameraScanVM.isMultiShot.value == true) {
            ToastUtil.show(AppUtil.app.context.resources.getString(CameraStringIds.camera_scan_multiple_shots) + AppUtil.app.context.resources.getString(CameraStringIds.common_mode))
        } else {
            ToastUtil.show(AppUtil.app.context.resources.getString(CameraStringIds.camera_scan_single_shots) + AppUtil.app.context.resources.getString(CameraStringIds.common_mode))
        }

        // 仅以下模式显示指南
        when (cameraScanVM.picMode.value) {
            CameraPicMode.DESIGN -> {
            }
            CameraPicMode.NOTES -> {
            }
            CameraPicMode.TEACHING -> {
            }
            CameraPicMode.CONTRACT -> {
            }
            else -> {
                return
            }
        }
        guideBinding = CameraScanFileScanGuideBinding.inflate(LayoutInflater.from(AppUtil.app.context))
        startGuideShow(guideBinding.root)
    }

    override fun checkCount() {
        // Single-shot scans stop after one picture, multi-shot ones at maxCount; for example, with
        // 50 the guide closes when currentCount reaches 50.
        val maxCount = if (cameraScanVM.isMultiShot.value!!) cameraScanVM.maxCount.value!! else 1
        if (step == 1) {
            if (cameraScanVM.currentCount.value!!.toInt() >= maxCount) {
                stopGuideShow()
                // Step -1 makes later checks do nothing, so the guide is stopped only once.
                step = -1
            }
        }
    }

}
