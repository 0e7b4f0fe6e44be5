/*
 * RxJava consumer that turns a permission response into the onResult callback. A missing or
 * nonzero common.ret gives null.
 */
package app.vip.dialog

import com.cydafen.cloudinterface.bean.permission.response.GetPermissionResponseBean
import com.cydafen.cloudinterface.bean.permission.response.PermissionResponse
import io.reactivex.functions.Consumer

internal class VipPermissionResultConsumer(private val onResult: ((result: PermissionResponse?) -> Unit)?) :
    Consumer<GetPermissionResponseBean> {
    override fun accept(t: GetPermissionResponseBean) {
        val ret = t.common?.ret
        if (ret == null || ret != 0) {
            onResult?.invoke(null)
        } else {
            // Otherwise remainAdCount is copied from the merged ad config's remainCount,
            // defaulting to 0 when there is no ad config.
            t.permission.remainAdCount = t.adSceneCfg?.remainCount ?: 0
            onResult?.invoke(t.permission)
        }
    }
}
