/*
 * Prepares the two payloads of an invite: a poster image for a Moment share, and the invite text
 * with its link. createWxMomentData builds the poster on the ThreadPools executor and hands the
 * result to the callback on the main thread. buildShareText runs synchronously and reads the cloud
 * config and the current user.
 */
package com.cydafen.pdfscan.funclist.invitevip.invitehome.share

import android.graphics.Bitmap
import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import app.util2.AppUtil
import com.cydafen.commonlib.util.ThreadPools
import app.agreement.WebUrls
import com.cydafen.pdfscan.funclist.cloudcfg.CloudCfgMgr
import invite.poster.createAppIcon
import invite.poster.createPoster
import com.cydafen.wxapi.model.WxMode
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

class ShareDataFactory {

    fun createWxMomentData(qrCodeBitmap: Bitmap, callBack: (WxMode) -> Unit) {
        Flowable
            .fromCallable {
                // Both fields start empty; only image is filled in below.
                val res = WxMode("", "")
                val drawable: Bitmap = createAppIcon(AppUtil.getContext())

                res.image = createPoster(qrCodeBitmap, drawable)

                // The icon is recycled once createPoster has returned, so it must not be touched
                // after this line.
                drawable.recycle()

                res
            }
            .subscribeOn(Schedulers.from(ThreadPools.executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callBack(it)
            }, {})
    }

    fun buildShareText(code: String): String {
        val cloudCfg = CloudCfgMgr.globalBean

        // A missing nickname becomes an empty name parameter; only the nickname is URL-encoded.
        val url = "${WebUrls.inviteUrl}?" +
                "name=${URLEncoder.encode(User.getInstance().basicInfo?.nickname ?: "")}&" +
                "code=${code}&" +
                "appname=${AppUtil.getAppName()}"

        val format = AppUtil.getContext().getString(R.string.invite_share_text)
        // The argument order must match the placeholders in invite_share_text: award, code, award
        // again, then the link.
        return String.format(format,
            cloudCfg.inviteOneAwardStr,
            code,
            cloudCfg.inviteOneAwardStr,
            url
        )
    }
}
