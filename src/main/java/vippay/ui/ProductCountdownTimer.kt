/*
 * Counts down for a product's header tip on a VipPayViewHolder. Each tick writes the remaining
 * time as HH:mm:ss, prefixed with the day count when at least one full day remains, and stores the
 * remaining millis on the holder. On finish it cancels and clears the holder's timer, then
 * restores the header tip for the bean.
 */
package vippay.ui

import android.os.CountDownTimer
import com.cydafen.cloudinterface.bean.vip.payproducts.ProductBean
import com.cydafen.pdfscan.funclist.vippay.VipPayViewHolder

class ProductCountdownTimer(private val payHolder: VipPayViewHolder, private val bean: ProductBean, millisInFuture: Long,
                            countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        payHolder.countDownTimer?.let {
            it.cancel()
            payHolder.countDownTimer = null
        }
        payHolder.updateHeaderTip(bean)
    }

    override fun onTick(millisUntilFinished: Long) {
        val tmp = millisUntilFinished
        val t24 = 24L * 60 * 60 * 1000
        // Example: 90,061,000 ms gives d1=1, leaving 3,661,000 ms, which splits into 1 h, 1 min
        // and 1 s and is shown as "1 天 01:01:01".
        val d1 = tmp / t24
        val rm24 = tmp - t24 * d1
        val t1 = 60L * 60 * 1000
        val s1 = rm24 / t1
        val rs1 = (rm24 - s1 * t1)
        val s2 = 60L * 1000
        val f2 = rs1 / s2
        val rf2 = (rs1 - f2 * s2)
        val m3 = 1000L
        val s3 = rf2 / m3

        var ts = s1.toString()
        // Padding adds one zero to single digits; hours stay under 24 and minutes and seconds
        // under 60, so each part is exactly two digits.
        ts = if (ts.length < 2) "0$ts" else ts
        var ts1 = f2.toString()
        ts1 = if (ts1.length < 2) "0$ts1" else ts1
        var ts2 = s3.toString()
        ts2 = if (ts2.length < 2) "0$ts2" else ts2
        var formatStr = "$ts:$ts1:$ts2"
        if (d1 > 0) {
            formatStr = "$d1 天 $formatStr"
        }

        payHolder.binding.headerTip.text = formatStr
        payHolder.remainMillis = millisUntilFinished
    }
}
