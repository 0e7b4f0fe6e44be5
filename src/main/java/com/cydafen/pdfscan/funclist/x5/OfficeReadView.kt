/*
 * Shows one file inside a FrameLayout: images go to an ImageView through ImageLoader, and anything
 * else goes to a TbsReaderView that is rebuilt for each file. The outcome is reported through
 * OpenCallback. Images report success at once. Other files report failure when the reader refuses
 * the file type, and report success only when the reader's callback later delivers action code
 * 5049. The hosting screen reads readerView so it can stop it when leaving.
 */
package com.cydafen.pdfscan.funclist.x5

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.common.ToastUtil
import app.imageload.ImageLoader
import app.util2.file.FileCleaner
import app.log.AppLog
import com.health666.converter.R
import com.cydafen.commonlib.DirsDefine
import com.cydafen.commonlib.imgloader.ScaleType
import com.tencent.smtt.sdk.TbsReaderView

class OfficeReadView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    TbsReaderView.ReaderCallback {

    internal var readerView = TbsReaderView(context, null)
    private val imageView = ImageView(context).apply {
        this.adjustViewBounds = true
    }
    var listener: OpenCallback? = null

    fun openFile(filePath: String, isImage: Boolean) {
        // Stops the previous reader and clears its view before showing the next file, so repeated
        // calls do not stack views.
        readerView.onStop()
        removeAllViews()

        //预览图片
        if (isImage) {
            addView(imageView)
            ImageLoader.load(
                filePath,
                imageView,
                ScaleType.NONE,
            )
            listener?.onOpenResult(true)
        } else {
            readerView = TbsReaderView(context, this)
            addView(readerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

            val bundle = Bundle()
            bundle.putString("filePath", filePath)
            bundle.putString("tempPath", DirsDefine.pdfConvertDir)
            // Asks the reader, by file extension, whether it can open the file; any exception
            // thrown by preOpen counts as unsupported.
            val result = try {
                readerView.preOpen(FileCleaner.fileType(filePath), false)
            } catch (ignore: Throwable) {
                false
            }
            if (result) {
                readerView.openFile(bundle)
            } else {
                AppLog.warn(TAG, "Type is not support")
                ToastUtil.show(R.string.file_preview_fail)
                listener?.onOpenResult(false)
            }
        }
    }

    companion object {
        private const val TAG = "TbsReaderView"
    }

    //Tbs回调
    override fun onCallBackAction(p0: Int?, p1: Any?, p2: Any?) {
        AppLog.debug(TAG, "p0 $p0 p1 $p1 p2 $p2")
        if (p0 == 5049) {
            listener?.onOpenResult(true)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        readerView.onSizeChanged(w, h)
    }

    fun interface OpenCallback {
        fun onOpenResult(success: Boolean)
    }

}
