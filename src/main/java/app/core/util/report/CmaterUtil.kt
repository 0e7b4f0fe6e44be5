package app.core.util.report

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts an app event on the event bus under its key ("token_expired", ...), where the screens observe it.
 */
object CmaterUtil {
    @JvmStatic
    fun reportEvent(key: String, value: Any) {
        LiveEventBus.get<Any>(key).post(value)
    }
}
