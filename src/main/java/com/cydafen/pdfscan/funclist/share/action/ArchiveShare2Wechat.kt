package com.cydafen.pdfscan.funclist.share.action

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.core.scan.func.share.action.BaseShareAction
import app.core.scan.func.share.action.ShareErrorHandler
import app.core.scan.func.share.action.ShareFileFlatten
import app.core.scan.func.share.action.ShareFileMapper
import app.core.scan.func.share.action.ShareWechatSuccessHandler
import g.j.c.f
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/** A scanned document's pictures to WeChat, as ArchiveShare2QQ does for QQ. */
class ArchiveShare2Wechat : BaseShareAction() {

    fun shareSingle(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, f.getFileProviderUri(File(path), "com.tencent.mm"))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startShare(context, intent) { result: Boolean ->
            if (result) {
                ContextCompat.startActivity(context, intent, null)
            } else {
                showToast(context, context.getString(R.string.share_failure))
            }
        }
    }

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        if (data.isEmpty()) {
            showToast(context, context.getString(R.string.share_fail_tip))
            return
        }
        if (data.size <= 1) {
            shareSingle(context, getSharePath(data[0]))
        } else {
            showLoading(context)
            Observable.fromArray(data)
                .subscribeOn(Schedulers.io())
                .map(ShareFileMapper(this, context))
                .map(ShareFileFlatten)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ShareWechatSuccessHandler(this, context),
                    ShareErrorHandler(this, context)
                )
        }
    }
}
