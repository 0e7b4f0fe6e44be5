/*
 * Builds the long-picture-save limit dialog texts and names the scene, ad key and position id. It
 * shares the general permission titles and buttons. It uses its own first introduction line with
 * the certificate-save second and third lines, and it ignores the beans argument. Only the block
 * that matches the permission result is then formatted.
 */
package app.vip.dialog

import com.health666.converter.R
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean
import com.cydafen.pdfscan.funclist.vippermission.VipPermission

class LongPicSavePermission : VipDialogStrategy() {

    override fun buildDialogBean(
        result: PermissionResponse, beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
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
            // The no-count state gets an empty negative text, and this block is never formatted.
            noUseCount.btnPositiveText = getString(R.string.certificate_save_ok_btn)

            introduceText1 = getString(R.string.long_pic_save_intro1)
            introduceText2 = getString(R.string.certificate_save_intro2)
            introduceText3 = getString(R.string.certificate_save_intro3)
        }

        // Branch order decides the state: any remaining ad count wins, then remaining uses, then
        // an exhausted limit of type 2. For example, remainAdCount 0, remainCount 0 and limitType
        // 1 formats nothing.
        if (result.remainAdCount > 0) {
            strResource.hasAdCountCfg.title =
                String.format(strResource.hasAdCountCfg.title, result.limitCount)
            strResource.hasAdCountCfg.btnNegativeTxt =
                String.format(strResource.hasAdCountCfg.btnNegativeTxt, getRemainCount(result))
        } else if (result.remainCount > 0) {
            strResource.hasCountCfg.title =
                String.format(strResource.hasCountCfg.title, result.limitCount)
            // The price string and the remaining count fill the negative text in that order, so
            // the template has to take two values or String.format throws.
            val payPriceItem = getPayPriceItem()
            strResource.hasCountCfg.btnNegativeTxt = String.format(
                strResource.hasCountCfg.btnNegativeTxt, payPriceItem.priceStr.toString(),
                getRemainCount(result)
            )
        } else if (result.remainCount == 0 && result.limitType == 2) {
            // Only the negative text is formatted here, with limitCount; the title stays as
            // loaded.
            strResource.dayCountUseUp.btnNegativeTxt =
                String.format(strResource.dayCountUseUp.btnNegativeTxt, result.limitCount)
        }

        return strResource
    }

    override fun getAdSceneKey(): String {
        // The ad key is the scene value with an ad_ prefix.
        return "ad_${VipPermission.VipScene.LONG_PIC_SAVE.scene}"
    }

    override fun getScene(): String = VipPermission.VipScene.LONG_PIC_SAVE.scene

    override fun getPosId(): String = "pos_id_video_long_img_save"
}
