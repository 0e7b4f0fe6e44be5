/*
 * Turns the result map posted by a payment worker into one PayCallback call on the main thread.
 * The handler matches only messages tagged with requestCode. It pulls the status and result text
 * from the map, then picks success, cancel or error.
 */
package app.pay.alipay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

class AliPayHelper(val activity: Activity, val aliPayCallBack: PayCallback) {
    /**
     * Tag shared with PayRunnable; the handler ignores messages with any other what value.
     */
    val requestCode = 1001
    val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                requestCode -> {
                    val rawResult = msg.obj as Map<String, String>
                    var resultStatus: String? = null
                    var resultInfo: String? = null
                    // 从支付宝返回的结果中取出状态和结果信息
                    for (key in rawResult.keys) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = rawResult[key]
                        } else if (TextUtils.equals(key, "result")) {
                            resultInfo = rawResult[key]
                        } else if (TextUtils.equals(key, "memo")) {
                            val memo = rawResult[key]
                        }
                    }
                    //判断resultStatus 为9000则代表支付成功
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "6001"代表用户中途取消支付
                    when {
                        TextUtils.equals(resultStatus, "9000") -> {
                            aliPayCallBack.onSuccess()
                        }
                        TextUtils.equals(resultStatus, "6001") -> {
                            aliPayCallBack.onCancel()
                        }
                        else -> {
                            // Any other status, or none at all, reports an error: a map holding
                            // only resultStatus 4000 gives onError("4000", "error"), and a map
                            // without resultStatus gives "-1".
                            aliPayCallBack.onError(resultStatus ?: "-1", resultInfo ?: "error")
                        }
                    }
                }
                else -> {
                }
            }
        }
    }


}
