/*
 * Receives the cleanup result, stores it in the view model's loadingState, and then asks the view
 * model to reload the cache size.
 */
package app.me.cleanup

import com.cydafen.pdfscan.funclist.tabme.viewmodel.MeViewModel
import io.reactivex.functions.Consumer

class ResultConsumer(private val viewModel: MeViewModel) : Consumer<Boolean> {
    override fun accept(isClear: Boolean) {
        viewModel.loadingState.value = isClear
        viewModel.loadCacheSize()
    }
}
