/*
 * Result callback for a multi-file share. On true it starts the intent with the
 * ShareSuccessHandler's context; on false it shows share_failure through that handler's ui.
 */
package com.cydafen.pdfscan.funclist.share.action

import androidx.core.content.ContextCompat
import app.core.scan.func.share.action.ShareSuccessHandler
import com.health666.converter.R

class ShareQQMultipleResultCallback(
    private val handler: ShareSuccessHandler<*>,
    private val intent: android.content.Intent
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ContextCompat.startActivity(handler.context, intent, null)
        } else {
            handler.ui.showToast(handler.context, handler.context.getString(R.string.share_failure))
        }
    }
}
