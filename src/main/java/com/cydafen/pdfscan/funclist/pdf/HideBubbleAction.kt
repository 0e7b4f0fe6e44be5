package com.cydafen.pdfscan.funclist.pdf

import android.view.View
import app.tools.scan.features.pdf.PreviewLoadStateObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The loading indicator is hidden right away. The hint bubble is hidden only when the timer fires.
 */
internal class HideBubbleAction(val owner: PreviewLoadStateObserver) : Function0<Unit> {
    override fun invoke() {
        owner.activity.hideLoading()
        // hide the hint bubble after three seconds
        Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                owner.activity.binding.txtBubble.visibility = View.GONE
            }
    }
}
