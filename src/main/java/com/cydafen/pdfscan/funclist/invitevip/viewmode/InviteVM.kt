/*
 * Holds the invite page's state as data-binding fields, plus two one-shot events. loadHomeInfo
 * fetches the home info on the cloud executor. On the main thread, both a success and a failure
 * (passed as null) go through InviteVMLoadHomeInfo, which fills the fields and then fires
 * homeInfoLiveData. Whether the user shared today is kept in key-value storage and read by
 * hasSharedToday.
 */
package com.cydafen.pdfscan.funclist.invitevip.viewmode

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.invitevip.InviteFrdItem
import com.cydafen.cloudinterface.bean.invitevip.InviteVipHomeResponseBean
import com.cydafen.cloudinterface.user.User
import app.cloud.api.CloudAPIBuilder
import app.storage.KeyValueStore
import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util2.AppUtil
import app.util2.TimeUtils
import com.cydafen.pdfscan.common.ui.basebinding.SingleLiveEvent

class InviteVM : ViewModel() {

    /**
     * A tourist always starts as not shared today, whatever storage holds.
     */
    var sharedToday = ObservableBoolean(
        !User.getInstance().isTourist() && hasSharedToday()
    )

    /**
     * This default stays until a response with a non-empty show list replaces it.
     */
    var marqueeText: ObservableField<String> = ObservableField("邀请好友，一起领取免费会员")
    var exchangeCode: ObservableField<String> =
        ObservableField(AppUtil.getContext().getString(R.string.invite_get_code))
    var qrCodeBitmap: Bitmap? = null
    var inviteFrdCount: Int = 0
    /**
     * The list starts with one placeholder entry, so the list is never empty before loading.
     */
    var friendItems: ArrayList<InviteFrdItem> = arrayListOf(
        InviteFrdItem(AppUtil.getContext().getString(R.string.to_be_invite), "")
    )

    val homeInfoLiveData = SingleLiveEvent<InviteVipHomeResponseBean?>()

    val shareVipLiveData = SingleLiveEvent<Boolean>()

    fun loadHomeInfo() {
        val req = RequestBaseBean()
        CloudAPIBuilder.build(req, true).getInviteVipHomeInfo(req)
            .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ InviteVMLoadHomeInfo(this).invoke(it) }, { InviteVMLoadHomeInfo(this).invoke(null) })
    }

    /**
     * Returns true only when the stored date equals today formatted as yyyy-MM-dd. A missing entry
     * yields the default, which never matches a formatted date.
     */
    fun hasSharedToday(): Boolean {
        return KeyValueStore("invite_daily_share").getString("today_time", "") == TimeUtils.format("yyyy-MM-dd")
    }
}
