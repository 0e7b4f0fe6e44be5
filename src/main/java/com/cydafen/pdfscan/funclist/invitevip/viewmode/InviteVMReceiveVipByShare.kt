/*
 * Handles the result of claiming VIP by sharing. The result is always posted. On success, today is
 * marked as shared both in memory and in the storage that hasSharedToday reads, and a stored share
 * counter goes up by one.
 */
package com.cydafen.pdfscan.funclist.invitevip.viewmode

import app.storage.KeyValueStore
import app.util2.TimeUtils

class InviteVMReceiveVipByShare(private val self: InviteVM) : (Boolean) -> Unit {
    override fun invoke(succ: Boolean) {//成功表示领取会员成功
        self.shareVipLiveData.postValue(succ)
        if (succ) {
            self.sharedToday.set(true)
            KeyValueStore("invite_daily_share").run {
                putString("today_time", TimeUtils.format("yyyy-MM-dd"))
                ensureOpen()
            }

            val time = KeyValueStore("invite_daily_share_times").getInt("today_time", 0)
            KeyValueStore("invite_daily_share_times").let { store ->
                store.putInt("today_time", time + 1)
            }
        }
    }
}
