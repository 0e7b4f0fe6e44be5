/*
 * Receives shared images for the watermark screen. Each path is wrapped in a PictureBean, and the
 * whole list goes under "arguments_data" without any count limit. The intent is launched at once,
 * and the full image count is reported.
 */
package com.cydafen.pdfscan.funclist.fileshare

import android.content.Intent
import app.stats.EventReporter
import com.cydafen.pdfscan.funclist.photograph.PictureBean

class ImageWatermarkActivity : AcceptFileBaseActivity() {
    override fun getTargetActivityName(): String {
        return ImgAddWatermarkActivity::class.java.name
    }

    override fun handleFiles(intent: Intent, pathList: ArrayList<String>, intentCallBack: (Intent) -> Unit) {
        val list = ArrayList<PictureBean>()
        for (i in pathList) {
            val bean = PictureBean()
            bean.setPath(i)
            list.add(bean)
        }

        intent.putExtra("arguments_data", list)
        intentCallBack(intent)
        EventReporter.report("pic", pathList.size, "图片加水印")
    }
}
