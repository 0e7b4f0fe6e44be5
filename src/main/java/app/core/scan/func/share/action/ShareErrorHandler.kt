/*
 * The error end of the share Rx chain. It hides the loading indicator first, then shows the
 * share-failure toast through the action's own helpers.
 */
package app.core.scan.func.share.action

import android.content.Context
import com.health666.converter.R
import io.reactivex.functions.Consumer

class ShareErrorHandler(private val ui: BaseShareAction, private val context: Context) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        ui.dismissLoading(context)
        ui.showToast(context, context.getString(R.string.share_failure))
    }
}
