/*
 * Common contract of the payment channels. pay starts a payment and reports through callback.
 */
package app.pay.channel

import android.app.Activity
import com.cydafen.pdfscan.funclist.vippay.pay.bean.PayReqParam
import java.lang.ref.SoftReference

interface PayChannel {
    fun pay(activity: SoftReference<Activity>, param: PayReqParam, callback: ((Boolean) -> Unit)?): String

    fun getPayChannel(): Int
}
