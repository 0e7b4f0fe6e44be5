/*
 * Receives shared images for text recognition. All paths go as a string list under
 * "key_ocr_ori_pic_list", and the intent is launched immediately.
 */
package com.cydafen.pdfscan.funclist.fileshare

import android.content.Intent
import app.core.common.ToastUtil
import app.stats.EventReporter
import com.health666.converter.R
import com.cydafen.mlkit.ocr.OcrScanActivity

class Images2OcrActivity : AcceptFileBaseActivity() {
    override fun getTargetActivityName(): String {
        return OcrScanActivity::class.java.name
    }

    override fun handleFiles(intent: Intent, picPathList: ArrayList<String>, intentCallBack: (Intent) -> Unit) {
        // Only a toast is shown; the list is not trimmed, so 60 images produce the toast and all
        // 60 paths are passed.
        if (picPathList.size > 50) {
            ToastUtil.showToast(getString(R.string.select_pic_over_20, 50))
        }
        intent.putStringArrayListExtra("key_ocr_ori_pic_list", picPathList)
        intentCallBack(intent)
        EventReporter.report("pic", picPathList.size, "文字识别")
    }
}
