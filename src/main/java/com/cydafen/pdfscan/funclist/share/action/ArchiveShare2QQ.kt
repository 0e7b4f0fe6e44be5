/*
 * Shares a list of files to one explicitly targeted activity, using different paths for one file
 * and for several. One file goes through shareSingle, which builds an ACTION_SEND image intent
 * here and lets startShare's boolean result choose between launching it and showing a failure
 * toast. Several files go through an Rx chain instead. ShareFileMapper and ShareFileFlatten run on
 * the io scheduler and turn the list into an ArrayList of Uris. That list then reaches
 * successHandler on the main thread, and any error goes to ShareErrorHandler. showLoading is
 * called before the chain starts and is not undone in this file.
 */
package com.cydafen.pdfscan.funclist.share.action

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.core.scan.func.share.action.BaseShareAction
import app.core.scan.func.share.action.ShareErrorHandler
import app.core.scan.func.share.action.ShareFileFlatten
import app.core.scan.func.share.action.ShareFileMapper
import app.core.scan.func.share.action.ShareSuccessHandler
import g.j.c.f
import com.health666.converter.R
import com.cydafen.pdfscan.funclist.file.data.ResponseFileInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

/** Shares to target's app (QQ unless given, e.g. WeChat's ShareImgUI with ShareWechatSuccessHandler); successHandler sends several files. */
class ArchiveShare2QQ(
    private val target: ComponentName = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"),
    private val successHandler: (BaseShareAction, Context) -> Consumer<ArrayList<Uri>> = ::ShareSuccessHandler
) : BaseShareAction() {

    /**
     * Sets the intent's component to target so that no chooser appears. The send happens only if
     * startShare reports true to the callback.
     */
    fun shareSingle(context: Context, path: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.component = target //打开QQ的activity控件
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_TITLE, "Share images to...")
        val file = File(path)
        val uri = f.getFileProviderUri(file, target.packageName)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag, the receiving app could not read the content Uri passed in
        // EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startShare(context, intent) { result: Boolean ->
            if (result) {
                ContextCompat.startActivity(context, intent, null)
            } else {
                showToast(context, context.getString(R.string.share_failure))
            }
        }
    }


    /**
     * An empty list shows share_fail_tip and returns early, so the data[0] access below always has
     * an element.
     */
    override fun share(context: Context, data: List<ResponseFileInfo>) {
        if (data.isEmpty()) {
            showToast(context, context.getString(R.string.share_fail_tip))
            return
        }

        // The empty case has already returned, so this branch handles exactly one file.
        if (data.size <= 1) {
            shareSingle(context, getSharePath(data[0]))
        } else {
            showLoading(context)
            // fromArray is given the whole List as a single argument, so it emits one item. For
            // example, three files emit one three-element list, which the mappers turn into one
            // ArrayList<Uri> for the handler.
            Observable.fromArray(data)
                .subscribeOn(Schedulers.io())
                .map(ShareFileMapper(this, context))
                .map(ShareFileFlatten)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    successHandler(this, context),
                    ShareErrorHandler(this, context)
                )
        }
    }
}
