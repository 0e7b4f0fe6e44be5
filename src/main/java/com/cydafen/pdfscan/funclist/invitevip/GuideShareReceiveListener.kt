package com.cydafen.pdfscan.funclist.invitevip

import com.cydafen.pdfscan.funclist.invitevip.dialog.ReceiveFreeVip
import com.cydafen.pdfscan.funclist.invitevip.invitehome.ActivityInviteFrd

/**
 * "Receive" in the share guide on leaving the pay page: the guide closes, the invite screen (where
 * sharing earns the free VIP) opens, and the caller goes on.
 */
class GuideShareReceiveListener(
    private val shareVip: ReceiveFreeVip,
    private val toNext: ((Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        shareVip.dialog.value.dismiss()
        ActivityInviteFrd.start(shareVip.activity)
        toNext?.invoke(true)
    }
}
