/*
 * Builds the VIP permission dialog model for the Excel OCR scene, and supplies the scene, ad scene
 * key and ad position id that the base VipDialogStrategy needs. buildDialogBean first fills all
 * four dialog layouts with fixed string resources. It then takes the intro texts and the year VIP
 * flag from the cloud ocrExcel config, falling back to resources. Finally, the counts in the
 * PermissionResponse decide which single layout gets its format placeholders filled.
 */
package app.vip.dialog

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

class ExcelOcrVipPermission : VipDialogStrategy() {

    override fun buildDialogBean(
        permissionResponse: PermissionResponse,
        vipBeans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        // A null vipBeans or a missing ocrExcel gives null here, and each ?: below then falls back
        // to a local resource. The four layout texts never read this value.
        val content = vipBeans?.ocrExcel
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
        vipDlgBean.introduceText1 =
            content?.introduceText1 ?: R.string.excel_ocr_vip_dlg_txt1.getString()
        vipDlgBean.introduceText2 =
            content?.introduceText2 ?: R.string.excel_ocr_vip_dlg_txt2.getString()
        vipDlgBean.introduceText3 =
            content?.introduceText3 ?: R.string.excel_ocr_vip_dlg_txt3.getString()
        vipDlgBean.introduceText4 =
            content?.introduceText4 ?: R.string.excel_ocr_vip_dlg_txt4.getString()
        vipDlgBean.yearVipFlag = content?.yearVipFlag ?: 0

        // Branches are tried in order, so remaining ad views win: with remainAdCount 1 and
        // remainCount 2, only the ad layout is formatted. Layouts that are not picked keep their
        // raw templates, and a negative remainCount formats nothing.
        if (permissionResponse.remainAdCount > 0) {
            vipDlgBean.hasAdCountCfg.title =
                String.format(vipDlgBean.hasAdCountCfg.title, permissionResponse.limitCount)
            vipDlgBean.hasAdCountCfg.btnNegativeTxt =
                String.format(vipDlgBean.hasAdCountCfg.btnNegativeTxt, getRemainCount(permissionResponse))
        } else if (permissionResponse.remainCount > 0) {
            vipDlgBean.hasCountCfg.title =
                String.format(vipDlgBean.hasCountCfg.title, permissionResponse.limitCount)
            val price = getPayPriceItem()
            // The template takes the price string first and the remaining count second, both from
            // helpers inherited from VipDialogStrategy.
            vipDlgBean.hasCountCfg.btnNegativeTxt = String.format(
                vipDlgBean.hasCountCfg.btnNegativeTxt,
                price.priceStr.toString(),
                getRemainCount(permissionResponse)
            )
        } else if (permissionResponse.remainCount == 0) {
            // Only the daily-limit layout is formatted here, with limitCount filling its button.
            // Any other limitType leaves dayCountUseUp and noUseCount exactly as set above.
            if (permissionResponse.limitType == 2) {
                vipDlgBean.dayCountUseUp.btnNegativeTxt =
                    String.format(vipDlgBean.dayCountUseUp.btnNegativeTxt, permissionResponse.limitCount)
            }
        }

        return vipDlgBean
    }

    override fun getScene(): String = VipPermission.VipScene.EXCEL_OCR.scene

    /**
     * The ad key is the scene string prefixed with ad_, built the same way as in the other
     * strategies.
     */
    override fun getAdSceneKey(): String = "ad_${VipPermission.VipScene.EXCEL_OCR.scene}"

    override fun getPosId(): String = "pos_id_video_excel_ocr"

}
