/*
 * Mapper that turns an ObtainedVipData item into a deferred Observable emitting its needPopVipTips
 * flag; the result is typed Any, so callers must cast it.
 */
package app.cloud.api

import com.cydafen.cloudinterface.bean.invitevip.ObtainedVipData
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ObtainedVipMapper<T : Any, R> : Function<T, Any> {
    companion object {
        val INSTANCE = ObtainedVipMapper<Any, Any>()
    }

    override fun apply(t: T): Any {
        return t!!.let { t1 ->
            t1 as ObtainedVipData
            Observable.fromCallable(VipTipsCallable<Any>(t1))
        }
    }
}
