/*
 * Receives a payment's outcome: success, cancellation, or error with status and text.
 */
package app.pay.alipay

interface PayCallback {

    fun onSuccess()
    fun onError(resultStatus: String, result: String)
    fun onCancel()
}
