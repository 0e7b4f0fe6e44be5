package com.cydafen.pdfscan.funclist.vippay

/**
 * Hears how getting VIP ready went; as the operation of ActivityPay.guideTouristLogin it runs
 * onPreparedVip once the tourist has been sent to log in.
 */
interface PrepareListener : () -> Unit {
    fun onPreparedVip(): Boolean

    fun onPrepareFailed()

    override fun invoke() {
        onPreparedVip()
    }
}
