/*
 * Consumer that casts each item to CommonCfgSetResp and passes its data string to the listener; an
 * item of another type throws ClassCastException.
 */
package app.cloud.api

import com.cydafen.cloudinterface.bean.commoncfg.CommonCfgSetResp
import io.reactivex.functions.Consumer

internal class CommonCfgSetConsumer<T>(private val listener: (String) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        t!!.let { t1 ->
            (t1 as CommonCfgSetResp).data.let { t2 ->
                listener(t2)
            }
        }
    }
}
