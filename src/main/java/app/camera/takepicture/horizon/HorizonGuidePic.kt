/*
 * Guides a two-picture landscape shot with a front overlay and a back overlay. step goes from 0 to
 * 1 when the front guide shows, from 1 to 2 when checkCount swaps in the back guide, and from 2 to
 * -1 when it removes the guide. Exactly two pictures are required.
 */
package app.camera.takepicture.horizon

import android.content.Context
import android.view.LayoutInflater
import com.health666.converter.R.string as CameraStringIds
import app.core.common.ToastUtil
import app.util2.AppUtil
import com.cydafen.camera.databinding.CameraScanCommonGuideHorizonBinding
import com.cydafen.camera.takepicture.base.BaseTakePic

/**
 * 横版拍摄指南
 */
class HorizonGuidePic(context: Context) : BaseTakePic(context) {

    var step = 0

    lateinit var cardFrontBinding: CameraScanCommonGuideHorizonBinding
    lateinit var cardBackBinding: CameraScanCommonGuideHorizonBinding

    override fun isFirstStep(): Boolean {
        return step == 0
    }


    /**
     * While no guide has been shown yet, a press opens the front guide instead of taking a
     * picture.
     */
    override fun onShutter() {
        if (step == 0) {
            showFrontGuide()
        } else {
            super.onShutter()
        }

    }

    override fun init() {
        super.init()
        step = 0

        cameraScanVM.maxCount.value = 2
        cameraScanVM.minCount.value = 2
        cameraScanVM.isAutoCheck.value = false
        cameraScanVM.isMultiShot.value = false

        showFrontGuide()
    }

    override fun isEvenCount(): Boolean {
        // For example, 2 pictures gives true and 3 gives false.
        return cameraScanVM.currentCount.value!!.toInt() % 2 == 0
    }

    override fun checkCount() {
        if (step == 1) {
            // Each checkCount advances one step, so the first counted picture brings up the back
            // guide.
            cardBackBinding = CameraScanCommonGuideHorizonBinding.inflate(LayoutInflater.from(AppUtil.app.context))
            startGuideShow(cardBackBinding.root)
            step = 2
        } else if (step == 2) {
            stopGuideShow()
            step = -1
        }
    }

    override fun showDoubleNumTip() {
        ToastUtil.show(CameraStringIds.camera_double_num_tip)
    }

    fun showFrontGuide() {
        cardFrontBinding = CameraScanCommonGuideHorizonBinding.inflate(LayoutInflater.from(AppUtil.app.context))
        startGuideShow(cardFrontBinding.root)
        step = 1
    }


}
