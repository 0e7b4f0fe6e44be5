/*
 * Supplies the invite share's action-to-resource-id mapping; each call returns a new, empty
 * mutable map.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome.share

import com.cydafen.share.model.ActionName

object InviteFriendShareShareResMapping : () -> Map<ActionName, Int> {
    override fun invoke(): Map<ActionName, Int> {
        return mutableMapOf<ActionName, Int>()
    }
}
