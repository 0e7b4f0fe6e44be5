package com.cydafen.pdfscan.funclist.invitevip.viewmode

import invite.share.InviteShareCallback
import com.cydafen.wxapi.WXApi
import com.cydafen.wxapi.model.WxMode
import com.cydafen.wxapi.share.WXShareTo
import com.cydafen.wxapi.share.WXShareType

/**
 * Sends a ready WxMode to Moment as an image share, with an InviteShareCallback that holds the
 * view model.
 */
class InviteVMShare2Moment(private val self: InviteVM) : (WxMode) -> Unit {
    override fun invoke(wxMode: WxMode) {
        WXApi.getInstance().share(
            WXShareType.IMAGE,
            WXShareTo.Moment,
            wxMode,
            InviteShareCallback(self)
        )
    }
}
