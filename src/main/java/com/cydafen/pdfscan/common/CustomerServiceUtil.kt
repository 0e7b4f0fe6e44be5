/*
 * Opens two customer-support channels. openQqAgent fires a deep-link intent carrying the agent key
 * and reports whether an activity started. feedbackOnline collects the logged-in user's profile,
 * the app channel and device details into a query string. It then opens a web feedback page in
 * WebJSActivity.
 */
package com.cydafen.pdfscan.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.util2.AppUtil
import g.j.c.f
import com.health666.converter.R
import com.cydafen.cloudinterface.user.User
import com.cydafen.pdfscan.funclist.webview.WebJSActivity

object CustomerServiceUtil {
    /** The QQ customer service agent's key (the k of its qm.qq.com link). */
    const val QQ_AGENT_KEY = "AGENT_KEY"

    // QQ客服
    fun openQqAgent(context: Context, key: String): Boolean {
        // The intent has no action, only a data URI, so it resolves only if an installed app
        // handles this scheme.
        val intent = Intent()
        // The nested http link is already percent-encoded so it travels as one url parameter. key
        // is appended after k= unchanged.
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            // No handler installed, or any other launch failure, yields false instead of crashing
            // the caller.
            false
        }
    }

    // 在线反馈投诉
    fun feedbackOnline(context: Context) {
        val openId = User.getInstance().loginInfo?.uid
        val nickname = User.getInstance().basicInfo?.nickname
        val avatar = User.getInstance().basicInfo?.avatar
        // The channel is read with AppUtil's global context, not the context passed in.
        val clientInfo = "channel: ${AppUtil.AppConfig.getChannel(AppUtil.AppConfig.getContext())} model: ${Build.MODEL}"
        val os = "Android"
        val osVersion = Build.VERSION.SDK_INT.toString()
        val clientVersion = "3.12.1"

        // Values are URL-encoded; a null uid, nickname or avatar appears as the text "null".
        val postData = "nickname=${Uri.encode(nickname)}&avatar=${Uri.encode(avatar)}&openid=${Uri.encode(openId)}&clientInfo=${Uri.encode(clientInfo)}&clientVersion=${Uri.encode(clientVersion)}&os=${Uri.encode(os)}&osVersion=${Uri.encode(osVersion)}"

        val params = f.buildWebParams {
            // postData is sent as the query string of this URL, not as a request body.
            it.url = "https://support.qq.com/product/PRODUCT_ID?$postData"
            it.title = context.getString(R.string.complain_text)
            it.showProgressBar = true
        }
        WebJSActivity.start(context, params)
    }
}
