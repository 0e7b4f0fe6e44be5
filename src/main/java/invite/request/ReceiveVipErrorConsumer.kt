package invite.request

import io.reactivex.functions.Consumer

/**
 * A failed request to receive VIP by sharing: the callback hears that none was given.
 */
class ReceiveVipErrorConsumer(private val callback: (Boolean) -> Unit) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback(false)
    }
}
