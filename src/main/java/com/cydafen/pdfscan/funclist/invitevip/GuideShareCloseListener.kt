package com.cydafen.pdfscan.funclist.invitevip

/**
 * Closing the share guide: the caller goes on without a share.
 */
class GuideShareCloseListener(private val toNext: ((Boolean) -> Unit)?) : () -> Unit {
    override fun invoke() {
        toNext?.invoke(false)
    }
}
