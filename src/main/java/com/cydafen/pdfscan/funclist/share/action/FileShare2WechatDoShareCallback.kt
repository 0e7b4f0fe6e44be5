/*
 * Result callback for a share attempt. On true it starts the held intent from the held context; on
 * false it shows share_failure through ToastUtil.
 */
package com.cydafen.pdfscan.funclist.share.action

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.core.common.ToastUtil
import com.health666.converter.R

internal class FileShare2WechatDoShareCallback(
    private val context: Context,
    private val intent: Intent
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ContextCompat.startActivity(context, intent, null)
        } else {
            ToastUtil.show(R.string.share_failure)
        }
    }
}
