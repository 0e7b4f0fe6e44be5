/*
 * Builds the VIP permission dialog model for the multi-page OCR scene, along with the scene, ad
 * scene key and ad position id used by VipDialogStrategy. Unlike the fixed layouts of the Excel
 * variant, any title and button text of the four layouts may come from the cloud ocrDefault
 * config, each falling back to an OCR string resource. Intro texts and yearVipFlag follow the same
 * pattern. The counts in the PermissionResponse then decide which single layout gets its
 * placeholders filled.
 */
package app.vip.dialog

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

class MultiOcrVipPermission : VipDialogStrategy() {

    override fun buildDialogBean(
        permissionResponse: PermissionResponse,
        vipBeans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        val content = vipBeans?.ocrDefault
        val vipDlgBean = VipPermissionDlgBean()
        // 每天次数用完，看广告布局
        vipDlgBean.hasAdCountCfg.apply {
            // Only this layout resolves through firstNonBlankOr. The other layouts use ?:, which
            // replaces only null, so an empty cloud string there is kept as is.
            this.title = content?.hasAdCountCfg?.title.firstNonBlankOr(R.string.ocr_try_out.getString())
            this.btnNegativeTxt =
                content?.hasAdCountCfg?.btnNegativeTxt.firstNonBlankOr(R.string.ad_btn_text.getString())
            this.btnPositiveText =
                content?.hasAdCountCfg?.btnPositiveText.firstNonBlankOr(R.string.open_vip.getString())
        }
        // 每天次数未用完，体验布局
        vipDlgBean.hasCountCfg.apply {
            // A cloud-supplied text replaces the resource template, and String.format later runs
            // on it. Java's formatter ignores extra arguments, so a template without a placeholder
            // comes back unchanged.
            this.title = content?.hasCountCfg?.title
                ?: R.string.ocr_try_out.getString()
            this.btnNegativeTxt = content?.hasCountCfg?.btnNegativeTxt ?: R.string.ocr_try_out_txt.getString()
            this.btnPositiveText = content?.hasCountCfg?.btnPositiveText
                ?: R.string.open_vip.getString()
        }
        // 次数全部用完，数量不足，开通vip（每天次数限制）
        vipDlgBean.dayCountUseUp.apply {
            this.title = content?.dayCountUseUp?.title ?: R.string.ocr_day_use_out_of_tip.getString()
            this.btnNegativeTxt = content?.dayCountUseUp?.btnNegativeTxt
                ?: R.string.next_day_try_out.getString()
            this.btnPositiveText =
                content?.dayCountUseUp?.btnPositiveText ?: R.string.open_vip.getString()
        }
        // 次数全部用完，数量不足，开通vip（总次数限制）
        vipDlgBean.noUseCount.apply {
            this.title = content?.noUseCount?.title ?: R.string.ocr_use_out_of_tip.getString()
            this.btnNegativeTxt = content?.noUseCount?.btnNegativeTxt ?: ""
            this.btnPositiveText = content?.noUseCount?.btnPositiveText ?: R.string.open_vip.getString()
        }

        vipDlgBean.introduceText1 =
            content?.introduceText1 ?: R.string.ocr_vip_default_tip1.getString()
        vipDlgBean.introduceText2 =
            content?.introduceText2 ?: R.string.ocr_vip_default_tip2.getString()
        vipDlgBean.introduceText3 =
            content?.introduceText3 ?: R.string.ocr_vip_default_tip3.getString()
        vipDlgBean.introduceText4 =
            content?.introduceText4 ?: R.string.ocr_vip_default_tip4.getString()
        vipDlgBean.yearVipFlag = content?.yearVipFlag ?: 0

  		// The order matches the other strategies: ad count first, then trial count, then the
  		// exhausted daily limit. Example: with remainAdCount 0, remainCount 2, limitCount 3 and a
  		// title template holding one placeholder, the trial title shows 3 and its button shows the
  		// price and the remaining count.
  		if (permissionResponse.remainAdCount > 0) {
            vipDlgBean.hasAdCountCfg.title =
                String.format(vipDlgBean.hasAdCountCfg.title, permissionResponse.limitCount)
            vipDlgBean.hasAdCountCfg.btnNegativeTxt =
                String.format(vipDlgBean.hasAdCountCfg.btnNegativeTxt, getRemainCount(permissionResponse))
        } else if (permissionResponse.remainCount > 0) {
            vipDlgBean.hasCountCfg.title =
                String.format(vipDlgBean.hasCountCfg.title, permissionResponse.limitCount)
            val price = getPayPriceItem()
            vipDlgBean.hasCountCfg.btnNegativeTxt = String.format(
                vipDlgBean.hasCountCfg.btnNegativeTxt,
                price.priceStr.toString(),
                getRemainCount(permissionResponse)
            )
        } else if (permissionResponse.remainCount == 0) {
      			// limitType 2 is the only exhausted case whose button is formatted. The
      			// total-limit layout noUseCount is never formatted.
      			if (permissionResponse.limitType == 2) {
                vipDlgBean.dayCountUseUp.btnNegativeTxt =
                    String.format(vipDlgBean.dayCountUseUp.btnNegativeTxt, permissionResponse.limitCount)
            }
        }

        return vipDlgBean
    }

    override fun getScene(): String = VipPermission.VipScene.MULTI_OCR.scene

    override fun getAdSceneKey(): String = "ad_${VipPermission.VipScene.MULTI_OCR.scene}"

    override fun getPosId(): String = "pos_id_video_ocr"
}
