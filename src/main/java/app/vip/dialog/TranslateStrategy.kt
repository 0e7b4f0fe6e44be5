/*
 * Supplies the dialog text for the translate scene. For each text it prefers the ocrTranslate part
 * of the cloud beans and falls back to local string resources. It then formats the placeholders of
 * the one state picked by the server's counts, in the same order showDialog uses to choose which
 * state to show. The scene, ad scene key and reward-ad position id feed the base class's
 * permission fetch and reward ad.
 */
package app.vip.dialog

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

class TranslateStrategy : VipDialogStrategy() {
    override fun buildDialogBean(
        result: PermissionResponse,
        beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        // showDialog calls buildDialogBean with null beans. On that path cloudBean is null and
        // every text below comes from local resources.
        val cloudBean = beans?.ocrTranslate

        return VipPermissionDlgBean().apply {
            // The ad-state texts fall back when the cloud value is null or blank. The other states
            // fall back only on null. A cloud title of "" gives the local title here but stays ""
            // in hasCountCfg.
            hasAdCountCfg.title =
                cloudBean?.hasAdCountCfg?.title
                    .firstNonBlankOr(getString(R.string.func_permissiton_title1))
            hasAdCountCfg.btnNegativeTxt =
                cloudBean?.hasAdCountCfg?.btnNegativeTxt
                    .firstNonBlankOr(getString(R.string.ad_btn_text))
            hasAdCountCfg.btnPositiveText =
                cloudBean?.hasAdCountCfg?.btnPositiveText
                    .firstNonBlankOr(getString(R.string.open_vip))

            hasCountCfg.title = cloudBean?.hasCountCfg?.title
                ?: getString(R.string.func_permissiton_title1)
            hasCountCfg.btnNegativeTxt =
                cloudBean?.hasCountCfg?.btnNegativeTxt
                    ?: getString(R.string.ocr_try_out_txt)
            hasCountCfg.btnPositiveText =
                cloudBean?.hasCountCfg?.btnPositiveText
                    ?: getString(R.string.open_vip)

            dayCountUseUp.title = cloudBean?.dayCountUseUp?.title
                ?: getString(R.string.translate_day_use_out_of_tip)
            dayCountUseUp.btnNegativeTxt =
                cloudBean?.dayCountUseUp?.btnNegativeTxt
                    ?: getString(R.string.next_day_try_out)
            dayCountUseUp.btnPositiveText =
                cloudBean?.dayCountUseUp?.btnPositiveText
                    ?: getString(R.string.open_vip)

            noUseCount.title = cloudBean?.noUseCount?.title
                ?: getString(R.string.translate_use_out_of_tip)
            // With no cloud value this defaults to empty, which makes showDialog leave out the
            // negative button in the none-left state.
            noUseCount.btnNegativeTxt =
                cloudBean?.noUseCount?.btnNegativeTxt
                    ?: ""
            noUseCount.btnPositiveText =
                cloudBean?.noUseCount?.btnPositiveText
                    ?: getString(R.string.open_vip)

            introduceText1 = cloudBean?.introduceText1 ?: getString(R.string.ocr_vip_translate_tip1)
            introduceText2 = cloudBean?.introduceText2 ?: getString(R.string.ocr_vip_translate_tip2)
            introduceText3 = cloudBean?.introduceText3 ?: getString(R.string.ocr_vip_translate_tip3)

            // A value of 1 makes showDialog pass true as the year-VIP flag of the upsell dialog
            // info. Any other value, including the default 0, passes false.
            yearVipFlag = cloudBean?.yearVipFlag ?: 0

            // Ad uses win over try uses. A remainCount of 0 with a limitType other than 2 matches
            // no branch, so noUseCount is shown unformatted.
            when {
                result.remainAdCount > 0 -> { //剩余广告次数大于0
                    // Cloud templates are formatted too. String.format ignores extra arguments, so
                    // a cloud title without a placeholder is shown as given.
                    hasAdCountCfg.title = hasAdCountCfg.title!!.format(result.limitCount)
                    hasAdCountCfg.btnNegativeTxt =
                        hasAdCountCfg.btnNegativeTxt!!.format(getRemainCount(result))
                }
                result.remainCount > 0 -> {   //剩余试用次数大于0
                    hasCountCfg.title = hasCountCfg.title!!.format(result.limitCount)
                    val priceItem = getPayPriceItem()
                    // The price string fills the first placeholder and the remaining try count the
                    // second.
                    hasCountCfg.btnNegativeTxt =
                        hasCountCfg.btnNegativeTxt!!.format(
                            priceItem.priceStr.toString(),
                            getRemainCount(result)
                        )
                }
                result.remainCount == 0 && result.limitType == 2 -> { //剩余试用次数为0, 限定类型是按天
                    // Only the negative button takes limitCount. The day-used-up title is left
                    // unformatted.
                    dayCountUseUp.btnNegativeTxt =
                        dayCountUseUp.btnNegativeTxt!!.format(result.limitCount)
                }
            }
        }
    }

    /**
     * 场景key
     */
    override fun getAdSceneKey(): String? {
        return "ad_${VipPermission.VipScene.TRANSLATE.scene}"
    }

    override fun getScene(): String = VipPermission.VipScene.TRANSLATE.scene

    override fun getPosId(): String = "pos_id_video_translate"

}
