package com.cydafen.pdfscan.funclist.invitevip

import android.app.Activity
import app.cloud.api.CloudAPIBuilder
import app.storage.KeyValueStore
import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.cydafen.cloudinterface.user.User
import com.cydafen.commonlib.ui.dialog.ActionType
import com.cydafen.commonlib.ui.dialog.CommonDialog
import com.health666.converter.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The VIP days received through invited friends: told once for each new award. */
object InviteVipUtil {
    private const val KEY_POPPED_DAYS = "key_invite_vip_popped_days"

    fun try2Pop(activity: Activity) {
        if (User.getInstance().isTourist()) return
        val bean = RequestBaseBean()
        CloudAPIBuilder.build(bean, true).getFreeVipData(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                val kv = KeyValueStore.getDefault()
                if (data.totalVipDays <= kv.getInt(KEY_POPPED_DAYS, 0) || activity.isFinishing) return@subscribe
                kv.putInt(KEY_POPPED_DAYS, data.totalVipDays)
                CommonDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.invite_vip_received, data.totalInvited, data.totalVipDays))
                    .addAction(R.string.confirm, ActionType.POSITIVE) { it.dismiss() }
                    .build().show()
            }, {})
    }
}
