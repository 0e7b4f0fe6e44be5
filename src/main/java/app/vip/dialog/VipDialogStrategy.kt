/*
 * Base strategy for VIP-gated features. showDialog asks VipPermission for the scene's counts, has
 * a subclass build the four state texts with buildDialogBean, and picks one state by the same
 * order the subclasses use. It then builds a CommonDialog whose negative action starts a reward ad
 * or a free try, whose positive action opens the VIP upsell, and whose neutral action cancels.
 * Subclasses override getScene, getAdSceneKey, getPosId and buildDialogBean. The helpers for
 * strings, prices and remaining counts serve their text building.
 */
package app.vip.dialog

import android.app.Activity
import androidx.annotation.StringRes
import com.cydafen.ad.AdUtil
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.cydafen.pdfscan.funclist.docconvert.view.VipDlgContentView
import com.cydafen.pdfscan.funclist.vippermission.CommVipDialogHelper
import com.cydafen.pdfscan.funclist.vippermission.VipPermission
import com.health666.converter.R
import app.util2.AppUtil
import com.cydafen.cloudinterface.bean.commoncfg.PayPriceItemBean
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionBeans
import com.cydafen.pdfscan.funclist.cloudcfg.beans.vippermission.VipPermissionDlgBean

open class VipDialogStrategy {

    /**
     * Set to true when a reward ad starts and back to false on a free try or after the upsell
     * closes. Nothing in this class reads it.
     */
    var adEnabled: Boolean = false

    open fun buildDialogBean(
        result: PermissionResponse,
        beans: VipPermissionBeans?
    ): VipPermissionDlgBean {
        // The default bean has no texts filled in, so only the fallback button label and the
        // cancel action are sure to have text.
        return VipPermissionDlgBean()
    }

    /**
     * Looks up the price by getScene(), so subclasses get their own scene's price.
     */
    fun getPayPriceItem(): PayPriceItemBean = CloudCfgMgr.globalBean.getPayPriceItem(getScene())

    fun getString(@StringRes resId: Int): String = AppUtil.getContext().getString(resId)

    /**
     * Without this JvmName, the extension would compile to the same JVM signature, getString(int),
     * as the member above it.
     */
    @JvmName("getStringOf")
    fun Int.getString(): String = AppUtil.getContext().getString(this)

    /**
     * 云端文案为空时使用本地文案
     */
    fun String?.firstNonBlankOr(local: String): String {
        // Both null and "  " return local. Any other text is returned unchanged.
        return if (this.isNullOrBlank()) local else this
    }

    fun getRemainCount(result: PermissionResponse) = result.remainCount

    open fun getPosId(): String {
        return "pos_id_video_common"
    }

    /**
     * 获取广告场景key
     */
    open fun getAdSceneKey(): String? {
        return null
    }

    /**
     * An empty scene goes to the fetch and to the price lookup when a subclass does not override
     * this.
     */
    open fun getScene(): String = ""

    /**
     * Asks the server for this scene's uses and shows the state's dialog: watch an ad (uses left
     * through ads), try (uses left), the day's uses spent, or none left. The callback hears the
     * server's answer and the ad scene when an ad was watched, the answer alone for a try, or null
     * when the feature may not be used. "Open VIP" shows the upsell sheet; a payment there allows it.
     */
    fun showDialog(activity: Activity, callback: (PermissionResponse?, String?) -> Unit) {
        VipPermission.fetchPermission(getScene(), getAdSceneKey()) { result ->
            if (result == null) {
                callback(null, null)
                return@fetchPermission
            }
            // The beans are always null here, so strategies that read cloud text fall back to
            // local text on this path.
            val bean = buildDialogBean(result, null)
            val state = when {
                result.remainAdCount > 0 -> bean.hasAdCountCfg
                result.remainCount > 0 -> bean.hasCountCfg
                // Reaching this branch means remainCount is not above 0, so a limitType of 2 means
                // the day's uses are spent.
                result.limitType == 2 -> bean.dayCountUseUp
                else -> bean.noUseCount
            }
            // Null entries become "", so the list always has four entries for intro[0] to intro[3]
            // below. The message drops the empty ones.
            val intro = listOf(bean.introduceText1, bean.introduceText2, bean.introduceText3, bean.introduceText4)
                .map { it ?: "" }
            val builder = CommonDialog.Builder(activity)
                .setTitle(state.title ?: "")
                .setMessage(intro.filter { it.isNotEmpty() }.joinToString("\n"))
                .setContentCancelable(false)
                .setTouchOutside(false)
            // States whose negative text is null or empty get no negative button.
            if (!state.btnNegativeTxt.isNullOrEmpty()) {
                builder.addAction(state.btnNegativeTxt, ActionType.NEGATIVE) {
                    it.dismiss()
                    when {
                        result.remainAdCount > 0 -> {
                            adEnabled = true
                            // The callback gets result only if the ad was watched, but it gets the
                            // ad scene key either way.
                            AdUtil.showRewardAd(activity, getPosId(), 1) { watched ->
                                callback(if (watched) result else null, getAdSceneKey())
                            }
                        }
                        result.remainCount > 0 -> {
                            adEnabled = false
                            callback(result, null)
                        }
                        else -> callback(null, null)
                    }
                }
            }
            // If the state has no positive text, the button falls back to the open-VIP string.
            builder.addAction(state.btnPositiveText ?: getString(R.string.open_vip), ActionType.POSITIVE) {
                it.dismiss()
                val info = VipDlgContentView.DialogInfo(
                    state.title ?: "", getString(R.string.open_vip_rightnow), "", getScene(),
                    intro[0], intro[1], intro[2], intro[3], bean.yearVipFlag == 1
                )
                CommVipDialogHelper.showVipDialog(activity, info, getScene()) { status, _, dismiss ->
                    dismiss()
                    adEnabled = false
                    // Only status 1 passes the server's answer on. Any other status reports null.
                    callback(if (status == 1) result else null, null)
                }
            }
            // The neutral action always reports null, so every button ends in exactly one callback
            // call.
            builder.addAction(R.string.common_cancel, ActionType.NEUTRAL) {
                it.dismiss()
                callback(null, null)
            }
            builder.build().show()
        }
    }

}
