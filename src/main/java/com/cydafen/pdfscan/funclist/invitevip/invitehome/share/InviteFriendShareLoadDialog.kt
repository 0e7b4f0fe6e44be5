/*
 * Each call builds a new CommonDialog on the invite share's context, with no builder options set.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome.share

import com.cydafen.commonlib.ui.dialog.CommonDialog

class InviteFriendShareLoadDialog(private val self: InviteFriendShare) : () -> CommonDialog {
    override fun invoke(): CommonDialog {
        val Common = CommonDialog.Builder(self.context)
        return Common.build()
    }
}
