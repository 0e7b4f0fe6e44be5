/*
 * Receives shared images for ActivitySplicePic. The paths go as a String array under
 * "extra_file_path_list", with FileType.NORMAL's value under "extra_file_type". The intent is
 * launched immediately, and the count is reported.
 */
package com.cydafen.pdfscan.funclist.fileshare

import android.content.Intent
import app.stats.EventReporter
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.splicepic.ActivitySplicePic

class Images2SplicePic : AcceptFileBaseActivity() {
    override fun getTargetActivityName(): String {
        return ActivitySplicePic::class.java.name
    }

    override fun handleFiles(intent: Intent, pathList: ArrayList<String>, intentCallBack: (Intent) -> Unit) {
        // toTypedArray turns the list into a String array extra rather than an ArrayList extra.
        intent.putExtra("extra_file_path_list", pathList.toTypedArray())
        intent.putExtra("extra_file_type", FileType.NORMAL.value)
        intentCallBack(intent)
        EventReporter.report("pic", pathList.size, "拼图")
    }
}
