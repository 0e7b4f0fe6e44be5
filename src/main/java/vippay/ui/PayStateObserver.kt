/*
 * Passes each change to ActivityPay.guideTouristLogin as a Boolean, with a listener whose
 * onPreparedVip returns false and whose failure callback does nothing; a non-Boolean value throws.
 */
package vippay.ui

import androidx.lifecycle.Observer
import com.cydafen.pdfscan.funclist.vippay.ActivityPay
import com.cydafen.pdfscan.funclist.vippay.PrepareListener

class PayStateObserver<T>(private val payAc: ActivityPay) : Observer<T> {
    override fun onChanged(t: T) {
        ActivityPay.guideTouristLogin(payAc, t as Boolean, object : PrepareListener {
            override fun onPreparedVip(): Boolean {
                return false
            }

            override fun onPrepareFailed() {
            }

        })
    }

}
