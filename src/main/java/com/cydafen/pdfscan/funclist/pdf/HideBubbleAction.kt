package com.cydafen.pdfscan.funclist.pdf

import android.view.View
import app.tools.scan.features.pdf.PreviewLoadStateObserver
import u1.a.k
import java.util.concurrent.TimeUnit

/**
 * The loading indicator is hidden right away. The hint bubble is hidden only when the timer fires.
 */
internal class HideBubbleAction(val owner: PreviewLoadStateObserver) : Function0<Unit> {
    override fun invoke() {
        owner.activity.hideLoading()
        // hide the hint bubble after three seconds
        k.timer(3, TimeUnit.SECONDS)
            .subscribeOn(u1.a.d0.a.c)
            .observeOn(u1.a.w.a.a.a())
            .subscribe {
                owner.activity.binding.txtBubble.visibility = View.GONE
            }
    }
}
