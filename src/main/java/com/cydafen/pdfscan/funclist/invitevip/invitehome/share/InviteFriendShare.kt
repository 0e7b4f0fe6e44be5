package com.cydafen.pdfscan.funclist.invitevip.invitehome.share

import android.content.Context

/** The invite poster's share: its loading dialog is built on first use and closed before WeChat opens. */
class InviteFriendShare(val context: Context) {
    val dialog = lazy(InviteFriendShareLoadDialog(this))
}
