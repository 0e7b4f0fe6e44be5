package invite.share

import com.cydafen.cloudinterface.bean.invitevip.InviteFrdItem

/**
 * Invite page 邀请好友的条目
 */
class InviteItemHolder(val model: InviteFrdItem)
