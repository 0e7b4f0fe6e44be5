/*
 * Builds the dialog texts for the certificate-save limit prompt and names the scene, ad key and
 * position id it belongs to. buildDialogBean first fills all four state blocks with resource
 * strings. It then formats only the block that matches the permission result, and the other blocks
 * keep their raw strings. The beans argument is not read here.
 */
package app.vip.dialog

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

open class CertificateSavePermission : VipDialogStrategy() {

    override fun buildDialogBean(
        result: PermissionResponse, beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        val strResource = VipPermissionDlgBean().apply {
            hasAdCountCfg.title = getString(R.string.certificate_save_title1)
            hasAdCountCfg.btnNegativeTxt = getString(R.string.ad_btn_text)
            hasAdCountCfg.btnPositiveText = getString(R.string.certificate_save_ok_btn)

            hasCountCfg.title = getString(R.string.certificate_save_title1)
            hasCountCfg.btnNegativeTxt = getString(R.string.certificate_save_cancel_btn1)
            hasCountCfg.btnPositiveText = getString(R.string.certificate_save_ok_btn)

            dayCountUseUp.title = getString(R.string.certificate_save_title2)
            dayCountUseUp.btnNegativeTxt = getString(R.string.certificate_save_cancel_btn2)
            dayCountUseUp.btnPositiveText = getString(R.string.certificate_save_ok_btn)

            noUseCount.title = getString(R.string.certificate_save_title3)
            // The no-count state gets an empty negative text, and no branch below formats this
            // block.
            noUseCount.btnNegativeTxt = ""
            noUseCount.btnPositiveText = getString(R.string.certificate_save_ok_btn)

            introduceText1 = getString(R.string.certificate_save_intro1)
            introduceText2 = getString(R.string.certificate_save_intro2)
            introduceText3 = getString(R.string.certificate_save_intro3)
        }

        // Branches are checked in order, so remaining ad views win over remaining uses:
        // remainAdCount 2 with remainCount 5 formats only hasAdCountCfg.
        if (result.remainAdCount > 0) {
            strResource.hasAdCountCfg.title =
                String.format(strResource.hasAdCountCfg.title, result.limitCount)
            strResource.hasAdCountCfg.btnNegativeTxt =
                String.format(strResource.hasAdCountCfg.btnNegativeTxt, getRemainCount(result))
        } else if (result.remainCount > 0) {
            // Reached only when no ad count is left; the negative text then gets the price string
            // and the remaining count, in that order.
            strResource.hasCountCfg.title =
                String.format(strResource.hasCountCfg.title, result.limitCount)
            val payPriceItem = getPayPriceItem()
            strResource.hasCountCfg.btnNegativeTxt = String.format(
                strResource.hasCountCfg.btnNegativeTxt, payPriceItem.priceStr.toString(),
                getRemainCount(result)
            )
        } else if (result.remainCount == 0 && result.limitType == 2) {
            // With 0 uses left and limitType 2, only the negative text is formatted, with
            // limitCount, and the title stays raw. Any other limitType, or a negative count,
            // formats nothing.
            strResource.dayCountUseUp.btnNegativeTxt =
                String.format(strResource.dayCountUseUp.btnNegativeTxt, result.limitCount)
        }

        return strResource
    }

    override fun getAdSceneKey(): String {
        // The ad key is the certificate-save scene value prefixed with ad_.
        return "ad_${VipPermission.VipScene.CERTIFICATE_SAVE.scene}"
    }

    override fun getScene(): String = VipPermission.VipScene.CERTIFICATE_SAVE.scene

    override fun getPosId(): String = "pos_id_video_certificate_save"
}
