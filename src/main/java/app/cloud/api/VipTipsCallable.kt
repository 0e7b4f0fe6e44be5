/*
 * Callable that returns the wrapped data's needPopVipTips flag, read at call time rather than at
 * construction.
 */
package app.cloud.api

import com.cydafen.cloudinterface.bean.invitevip.ObtainedVipData
import java.util.concurrent.Callable

internal class VipTipsCallable<V>(val data: ObtainedVipData) : Callable<Boolean> {
    override fun call(): Boolean {
        return data.needPopVipTips
    }
}
