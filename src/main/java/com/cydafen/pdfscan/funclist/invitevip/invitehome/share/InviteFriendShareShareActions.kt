/*
 * Supplies the invite share's action list; each call returns a new, empty list of share actions.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome.share

import app.core.scan.func.share.action.BaseShareAction as ShareAction

object InviteFriendShareShareActions : () -> ArrayList<ShareAction> {
    override fun invoke(): ArrayList<ShareAction> {
        return arrayListOf()
    }
}
