/*
 * Takes a ready WxMode for the invite share, closes the share's dialog, then sends the WxMode to
 * Moment as an image share.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome.share

import com.cydafen.wxapi.WXApi
import com.cydafen.wxapi.model.WxMode
import com.cydafen.wxapi.share.WXShareTo
import com.cydafen.wxapi.share.WXShareType

class InviteFriendShareWxMomentLambda(private val self: InviteFriendShare) : (WxMode) -> Unit {
    override fun invoke(wxMode: WxMode) {
        self.dialog.value.dismiss()
        val api = WXApi.getInstance()
        val curWxMode = wxMode
        // No result callback is passed here, unlike InviteVMShare2Moment.
        api.share(WXShareType.IMAGE, WXShareTo.Moment, curWxMode)
    }
}
