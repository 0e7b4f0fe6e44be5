/*
 * Builds the document-conversion limit dialog texts and names its scene, ad key and position id.
 * Unlike the fixed-text strategies, it takes the four introduction texts and the year-VIP flag
 * from the server-side docConvert settings when they are present. Otherwise it falls back to
 * resource strings. Afterwards the one block that matches the permission result is formatted.
 */
package app.vip.dialog

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

class DocConvertPermission : VipDialogStrategy() {

    override fun buildDialogBean(
        result: PermissionResponse, info: VipPermissionBeans?
    ): VipPermissionDlgBean {
        // Null when info or its docConvert entry is absent; each field below then falls back on
        // its own.
        val serverCfg = info?.docConvert

        val strResource = VipPermissionDlgBean().apply {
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
            noUseCount.btnNegativeTxt = ""
            noUseCount.btnPositiveText = getString(R.string.certificate_save_ok_btn)

            // Each text falls back separately: a server config that sets only introduceText1 keeps
            // that one and uses resources for the other three.
            introduceText1 = serverCfg?.introduceText1 ?: getString(R.string.doc_convert_text1)
            introduceText2 = serverCfg?.introduceText2 ?: getString(R.string.doc_convert_text2)
            introduceText3 = serverCfg?.introduceText3 ?: getString(R.string.doc_convert_text3)
            introduceText4 = serverCfg?.introduceText4 ?: getString(R.string.doc_convert_text4)

            // Defaults to 0 when there is no server value.
            yearVipFlag = serverCfg?.yearVipFlag ?: 0
        }

        // The ad count is tested first. With remainAdCount 0 and remainCount 3, the second branch
        // formats the title with limitCount and the negative text with the price and the remaining
        // count.
        if (result.remainAdCount > 0) {
            strResource.hasAdCountCfg.title =
                String.format(strResource.hasAdCountCfg.title, result.limitCount)
            strResource.hasAdCountCfg.btnNegativeTxt =
                String.format(strResource.hasAdCountCfg.btnNegativeTxt, getRemainCount(result))
        } else if (result.remainCount > 0) {
            strResource.hasCountCfg.title =
                String.format(strResource.hasCountCfg.title, result.limitCount)
            val payPriceItem = getPayPriceItem()
            strResource.hasCountCfg.btnNegativeTxt = String.format(
                strResource.hasCountCfg.btnNegativeTxt, payPriceItem.priceStr.toString(),
                getRemainCount(result)
            )
        } else if (result.remainCount == 0 && result.limitType == 2) {
            // Runs only when no uses remain and limitType is 2, and formats the negative text
            // alone; any other case leaves every block unformatted.
            strResource.dayCountUseUp.btnNegativeTxt =
                String.format(strResource.dayCountUseUp.btnNegativeTxt, result.limitCount)
        }

        return strResource
    }

    override fun getAdSceneKey(): String {
        return "ad_${VipPermission.VipScene.DOC_CONVERT.scene}"
    }

    override fun getScene(): String = VipPermission.VipScene.DOC_CONVERT.scene

    override fun getPosId(): String = "pos_id_video_pdf_2_word"
}
