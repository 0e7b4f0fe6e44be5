package invite.request

import com.cydafen.cloudinterface.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

/**
 * The server's answer to receiving VIP by sharing: the callback hears whether it was given.
 */
class ReceiveVipConsumer(private val callback: (Boolean) -> Unit) : Consumer<ResponseBaseBean> {
    override fun accept(response: ResponseBaseBean) {
        callback(response.common.ret == 0)
    }
}
