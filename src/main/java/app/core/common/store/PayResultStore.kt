package app.core.common.store

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts the pay result on the event bus under its key ("pay_result"), where the pay page observes it.
 */
object PayResultStore {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        LiveEventBus.get(key, Boolean::class.javaObjectType).post(value)
    }
}
