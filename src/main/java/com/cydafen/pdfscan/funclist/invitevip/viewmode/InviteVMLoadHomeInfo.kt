/*
 * Applies a home-info response to InviteVM: it sets the exchange code, marquee text, QR bitmap,
 * friend list, share flag and friend count, then posts the response. A null response skips every
 * update but is still posted, so observers see a failed load as null.
 */
package com.cydafen.pdfscan.funclist.invitevip.viewmode

import android.graphics.BitmapFactory
import com.health666.converter.R
import com.cydafen.cloudinterface.bean.invitevip.InviteFrdItem
import com.cydafen.cloudinterface.bean.invitevip.InviteVipHomeResponseBean
import app.util2.AppUtil
import com.cydafen.commonlib.util.Base64Utils

class InviteVMLoadHomeInfo(private val self: InviteVM) : (InviteVipHomeResponseBean?) -> Unit {
    override fun invoke(homeInfo: InviteVipHomeResponseBean?) {
        homeInfo?.run {
            self.exchangeCode.set(myExchangeCode)

            // An empty or missing list keeps the previous marquee text.
            if (receiveVipShowList?.isNotEmpty() == true) {
                // Each entry is followed by eight &nbsp; so marquee items stay apart, and the last
                // one keeps its trailing spacing.
                self.marqueeText.set(receiveVipShowList?.fold(StringBuffer()) { acc, item ->
                    acc.append(
                        String.format(
                            AppUtil.getContext().getString(R.string.invite_marquee_txt),
                            item.nickName,
                            item.year
                        )
                    )
                    acc.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
                    acc
                }.toString())
            }

            // An empty decode yields a null bitmap; BitmapFactory also returns null for bytes it
            // cannot decode.
            self.qrCodeBitmap = Base64Utils.decode(qrCodeBase64).let {
                if (it.isNotEmpty()) {
                    BitmapFactory.decodeByteArray(it, 0, it.size)
                } else {
                    null
                }
            }

            val friends = inviteFrdRecordList
            self.friendItems.clear()
            if (friends.size < 10) { // 好友数不足10时, 末位塞一个提示
                self.friendItems.addAll(friends)
                self.friendItems.add(
                    InviteFrdItem(AppUtil.getContext().getString(R.string.to_be_invite), "")
                )
            } else {
                // At ten or more friends, only the first ten are shown and no hint is added. For
                // example, 15 friends give 10 items and 3 friends give 4.
                self.friendItems.addAll(friends.subList(0, 10))
            }

            self.sharedToday.set(self.hasSharedToday())
            // This counts the full list, so it can exceed the ten items shown.
            self.inviteFrdCount = inviteFrdRecordList.size
        }
        self.homeInfoLiveData.postValue(homeInfo)
    }
}
