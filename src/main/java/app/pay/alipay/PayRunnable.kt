/*
 * Runs one payment for the given order string and posts the returned map to the helper's handler,
 * tagged with requestCode, so the outcome is delivered there.
 */
package app.pay.alipay

import android.os.Message
import com.alipay.sdk.app.PayTask

/**
 *
 * 支付宝支付业务
 *
 *
 */
class PayRunnable(private val helper: AliPayHelper, private val orderInfo: String) : Runnable {
    override fun run() {
        // 构造PayTask 对象
        val alipay = PayTask(helper.activity)
        // 调用支付接口，获取支付结果
        val result = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = helper.requestCode
        msg.obj = result
        helper.handler.sendMessage(msg)
    }
}
