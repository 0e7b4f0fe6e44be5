/*
 * Supplies the invite share's action-to-description mapping; each call returns a new, empty
 * mutable map.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome.share

import com.cydafen.share.model.ActionName

object InviteFriendShareShareDescMapping : () -> Map<ActionName, String> {
    override fun invoke(): Map<ActionName, String> {
        return mutableMapOf<ActionName, String>()
    }
}
