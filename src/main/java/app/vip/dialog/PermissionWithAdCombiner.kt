/*
 * RxJava BiFunction that joins a permission response with an ad config response by storing the ad
 * config in the permission bean's adSceneCfg field.
 */
package app.vip.dialog

import com.cydafen.cloudinterface.bean.adcfg.AdCfgResp
import com.cydafen.cloudinterface.bean.permission.response.GetPermissionResponseBean
import io.reactivex.functions.BiFunction

internal object PermissionWithAdCombiner :
    BiFunction<GetPermissionResponseBean, AdCfgResp, GetPermissionResponseBean> {
    override fun apply(permissionResp: GetPermissionResponseBean, adCfgResp: AdCfgResp): GetPermissionResponseBean {
        // apply returns permissionResp itself, mutated, so the combined result is the same object
        // that came in.
        return permissionResp.apply {
            adSceneCfg = adCfgResp
        }
    }
}
