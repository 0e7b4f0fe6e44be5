/*
 * Supplies the dialog text for the spliced-picture save scene from local string resources only.
 * The beans argument is ignored. buildDialogBean fills all four states (uses left through ads, try
 * uses left, the day's uses spent, none left). It then fills in the placeholders of only the state
 * the server's counts select, following the same order showDialog in the base class uses to pick
 * the state. The scene key, ad scene key and reward-ad position id feed the base class's fetch and
 * ad calls.
 */
package app.vip.dialog

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

class SplicePicSaveStrategy : VipDialogStrategy() {
    override fun buildDialogBean(
        result: PermissionResponse,
        beans: VipPermissionBeans?
    ): VipPermissionDlgBean = VipPermissionDlgBean().apply {
        hasAdCountCfg.title = getString(R.string.func_permissiton_title1)
        hasAdCountCfg.btnNegativeTxt = getString(R.string.ad_btn_text)
        hasAdCountCfg.btnPositiveText = getString(R.string.certificate_save_ok_btn)

        hasCountCfg.title = getString(R.string.func_permissiton_title1)
        hasCountCfg.btnNegativeTxt = getString(R.string.certificate_save_cancel_btn1)
        hasCountCfg.btnPositiveText = getString(R.string.certificate_save_ok_btn)

        dayCountUseUp.title = getString(R.string.func_permissiton_title2)
        dayCountUseUp.btnNegativeTxt = getString(R.string.certificate_save_cancel_btn2)
        dayCountUseUp.btnPositiveText = getString(R.string.certificate_save_ok_btn)

        noUseCount.title = getString(R.string.func_permissiton_title3)
        // An empty negative text makes showDialog leave out the negative button, so the none-left
        // state offers only the VIP and cancel actions.
        noUseCount.btnNegativeTxt = ""
        noUseCount.btnPositiveText = getString(R.string.certificate_save_ok_btn)

        introduceText1 = getString(R.string.splice_pic_save_intro1)
        introduceText2 = getString(R.string.certificate_save_intro2)
        introduceText3 = getString(R.string.certificate_save_intro3)

        // Order matters. Ad uses are checked first, so a response with remainAdCount 2 and
        // remainCount 3 formats only the ad state. A remainCount of 0 with a limitType other than
        // 2 matches no branch, and noUseCount keeps its text as is.
        when {
            result.remainAdCount > 0 -> {
                hasAdCountCfg.title = hasAdCountCfg.title!!.format(result.limitCount)
                // getRemainCount returns result.remainCount, so this branch also shows the try
                // count, not remainAdCount.
                hasAdCountCfg.btnNegativeTxt =
                    hasAdCountCfg.btnNegativeTxt!!.format(getRemainCount(result))
            }
            result.remainCount > 0 -> {
                hasCountCfg.title = hasCountCfg.title!!.format(result.limitCount)
                val priceItem = getPayPriceItem()
                // The template takes the scene's price string first and the remaining count
                // second.
                hasCountCfg.btnNegativeTxt =
                    hasCountCfg.btnNegativeTxt!!.format(
                        priceItem.priceStr.toString(),
                        getRemainCount(result)
                    )
            }
            // Only the negative button is formatted here, with limitCount. The day-used-up title
            // keeps its text as is.
            result.remainCount == 0 && result.limitType == 2 -> {
                dayCountUseUp.btnNegativeTxt =
                    dayCountUseUp.btnNegativeTxt!!.format(result.limitCount)
            }
        }
    }

    /**
     * 场景key
     */
    override fun getAdSceneKey(): String? {
        // For example, a scene value of "x" gives "ad_x". showDialog passes this key to the
        // permission fetch and back to the caller after a reward ad.
        return "ad_${VipPermission.VipScene.SPLICE_PIC_SAVE.scene}"
    }

    override fun getScene(): String = VipPermission.VipScene.SPLICE_PIC_SAVE.scene

    /**
     * The base class passes this position id to the reward ad it shows in the ad state.
     */
    override fun getPosId(): String = "pos_id_video_splice_pic_save"
}
