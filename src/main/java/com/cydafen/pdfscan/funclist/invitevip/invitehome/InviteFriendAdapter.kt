/*
 * Binds the invite-friend grid. items may be null, in which case no rows appear. Each row is an
 * InviteFriendListItemBinding whose item variable is an InviteItemHolder wrapping that friend.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydafen.cloudinterface.bean.invitevip.InviteFrdItem
import com.cydafen.pdfscan.databinding.InviteFriendListItemBinding

import invite.share.InviteItemHolder

class InviteFriendAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: java.util.ArrayList<InviteFrdItem>? = null

    class ViewHolder(val binding: InviteFriendListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A null list counts as zero rows, so onBindViewHolder is never reached with null items.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InviteFriendListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.run {
            items!![position].let { item ->
                setItem(
                    InviteItemHolder(
                        item
                    )
                )
            }
            // Applies the binding now, so a recycled row never shows its previous friend for a
            // frame.
            executePendingBindings()
        }
    }

}
