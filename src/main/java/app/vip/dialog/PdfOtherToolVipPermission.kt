/*
 * Builds the VIP permission dialog model for the remaining PDF tools scene, along with the scene,
 * ad scene key and ad position id used by VipDialogStrategy. Every text comes from local string
 * resources. vipBeans is accepted to match the shared signature but is never read, so cloud config
 * cannot change this dialog. The counts in the PermissionResponse then pick which single layout
 * gets its placeholders filled.
 */
package app.vip.dialog

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

class PdfOtherToolVipPermission : VipDialogStrategy() {

    override fun buildDialogBean(
        permissionResponse: PermissionResponse,
        vipBeans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        // yearVipFlag is never assigned in this method, so it keeps whatever VipPermissionDlgBean
        // sets by default, unlike in the OCR strategies.
        val vipDlgBean = VipPermissionDlgBean()
        // 每天次数用完，看广告布局
        vipDlgBean.hasAdCountCfg.apply {
            this.title = R.string.func_permissiton_title1.getString()
            this.btnNegativeTxt = R.string.ad_btn_text.getString()
            this.btnPositiveText = R.string.certificate_save_ok_btn.getString()
        }
        // 每天次数未用完，体验布局
        vipDlgBean.hasCountCfg.apply {
            this.title = R.string.func_permissiton_title1.getString()
            this.btnNegativeTxt = R.string.certificate_save_cancel_btn1.getString()
            this.btnPositiveText = R.string.certificate_save_ok_btn.getString()
        }
        // 次数全部用完，数量不足，开通vip（每天次数限制）
        vipDlgBean.dayCountUseUp.apply {
            this.title = R.string.func_permissiton_title2.getString()
            this.btnNegativeTxt = R.string.certificate_save_cancel_btn2.getString()
            this.btnPositiveText = R.string.certificate_save_ok_btn.getString()
        }
        // 次数全部用完，数量不足，开通vip（总次数限制）
        vipDlgBean.noUseCount.apply {
            this.title = R.string.func_permissiton_title3.getString()
            this.btnNegativeTxt = ""
            this.btnPositiveText = R.string.certificate_save_ok_btn.getString()
        }
        // Intro texts are set directly with no cloud override, so changing them requires changing
        // the resources.
        vipDlgBean.introduceText1 = R.string.pdf_other_tool_intro1.getString()
        vipDlgBean.introduceText2 = R.string.pdf_other_tool_intro2.getString()
        vipDlgBean.introduceText3 = R.string.pdf_other_tool_intro3.getString()
        vipDlgBean.introduceText4 = R.string.pdf_other_tool_intro4.getString()

        // remainAdCount is checked before remainCount, so any remaining ad view selects the ad
        // layout even when free uses remain. Only that layout's title and button are formatted.
        if (permissionResponse.remainAdCount > 0) {
            vipDlgBean.hasAdCountCfg.title =
                String.format(vipDlgBean.hasAdCountCfg.title, permissionResponse.limitCount)
            vipDlgBean.hasAdCountCfg.btnNegativeTxt =
                String.format(vipDlgBean.hasAdCountCfg.btnNegativeTxt, getRemainCount(permissionResponse))
        } else if (permissionResponse.remainCount > 0) {
            vipDlgBean.hasCountCfg.title =
                String.format(vipDlgBean.hasCountCfg.title, permissionResponse.limitCount)
            // The price string and the remaining count fill the trial button in that order, so the
            // template needs two placeholders in the same order.
            val price = getPayPriceItem()
            vipDlgBean.hasCountCfg.btnNegativeTxt = String.format(
                vipDlgBean.hasCountCfg.btnNegativeTxt,
                price.priceStr.toString(),
                getRemainCount(permissionResponse)
            )
        } else if (permissionResponse.remainCount == 0) {
            // With limitType 2 and no remaining uses, limitCount fills the daily-limit button.
            // Other limit types leave every template raw.
            if (permissionResponse.limitType == 2) {
                vipDlgBean.dayCountUseUp.btnNegativeTxt =
                    String.format(vipDlgBean.dayCountUseUp.btnNegativeTxt, permissionResponse.limitCount)
            }
        }
        return vipDlgBean
    }

    override fun getScene(): String = VipPermission.VipScene.PDF_OTHER_TOOL.scene

    override fun getAdSceneKey(): String = "ad_${VipPermission.VipScene.PDF_OTHER_TOOL.scene}"

    override fun getPosId(): String = "pos_id_video_pdf_other_tool"

}
