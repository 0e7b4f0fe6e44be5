/*
 * Handles the result of an invite share. On success it reads today's share count from the
 * invite_daily_share_times store and, when allowed, asks the cloud API for the share VIP reward on
 * a CloudExecutor thread. The result is delivered on the main thread to consumers that update the
 * given InviteVM. On failure it only shows a toast.
 */
package invite.share

import app.core.common.ToastUtil
import app.cloud.api.CloudAPIBuilder
import app.share.ShareCallback
import app.storage.KeyValueStore
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.RequestBaseBean
import com.cydafen.cloudinterface.cloudapi.CloudExecutor
import com.cydafen.pdfscan.funclist.invitevip.viewmode.InviteVM
import com.cydafen.pdfscan.funclist.invitevip.viewmode.InviteVMReceiveVipByShare
import invite.request.ReceiveVipConsumer
import invite.request.ReceiveVipErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InviteShareCallback(private val model: InviteVM) : ShareCallback {

    override fun onSuccess() {
        val storeName = "invite_daily_share_times"
        val keyName = "today_time"
        val keyValueStore = KeyValueStore(storeName)

        // A missing key reads as 0, so counts 0–2 always send the request; from 3 on, only a
        // random draw under 0.3 sends it, about 30% of calls.
        val todayCount = keyValueStore.getInt(keyName, 0)
        // After the first shares of the day, the VIP reward is only granted by chance
        if (todayCount > 2 && Math.random() < 0.3 || todayCount <= 2) {
            val callback = InviteVMReceiveVipByShare(model)
            val baseBean = RequestBaseBean().let {
                // The same RequestBaseBean instance both builds the API and is sent as the request
                // body.
                CloudAPIBuilder.build(it, true).receiveVipByShare(it)
            }

            val observable = baseBean
                    .subscribeOn(Schedulers.from(CloudExecutor.executor.value))
                    .observeOn(AndroidSchedulers.mainThread())

            // Both consumers wrap one InviteVMReceiveVipByShare, so success and error reach the
            // same handler.
            observable.subscribe(
                    ReceiveVipConsumer(callback),
                    ReceiveVipErrorConsumer(callback)
            )
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {
        ToastUtil.show(R.string.share_failure)
    }
}
