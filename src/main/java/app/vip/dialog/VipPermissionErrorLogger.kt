/*
 * RxJava error consumer that logs a failed VIP permission fetch under the VipPermissions tag,
 * using the throwable's string form.
 */
package app.vip.dialog

import app.log.AppLog
import io.reactivex.functions.Consumer

internal object VipPermissionErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        AppLog.logger.log("VipPermissions", "failed to fetch vip permission state: $t")
    }
}
