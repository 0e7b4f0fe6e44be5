package app.vip.dialog

import androidx.annotation.StringRes
import app.util2.AppUtil
import com.cydafen.cloudinterface.bean.commoncfg.PayPriceItemBean
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean

/**
 * Defaults are an empty dialog bean, no ad scene key and an empty scene. Subclasses override what
 * they use.
 */
open class VipDialogStrategy {

    var adEnabled: Boolean = false

    open fun buildDialogBean(
        result: PermissionResponse,
        beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        return VipPermissionDlgBean()
    }

    /**
     * This depends on getScene(), which subclasses override to select their price.
     */
    fun getPayPriceItem(): PayPriceItemBean = CloudCfgMgr.globalBean.getPayPriceItem(getScene())

    fun getString3(@StringRes resId: Int): String = AppUtil.getContext().getString(resId)

    /**
     * 云端文案为空时使用本地文案
     */
    fun String?.orLocal(local: String): String {
        return if (this.isNullOrBlank()) local else this
    }

    fun remainCount(result: PermissionResponse) = result.remainCount

    open fun getPosId(): String {
        return "pos_id_video_common"
    }

    /**
     * 获取广告场景key
     */
    open fun getAdSceneKey(): String? {
        return null
    }

    open fun getScene(): String = ""

}
