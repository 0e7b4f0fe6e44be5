/*
 * Runs text recognition over a list of picture files in one background pass while the first
 * picture is shown under a scan line, collecting every recognised line in picture order. On the UI
 * thread it then either forwards the joined text to the translate screen and closes, or shows the
 * lines in a result fragment tied to the first picture.
 */
package com.cydafen.mlkit.ocr

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.base.common.util.RenameFileRequest as ThreadUtils
import com.cydafen.commonlib.BaseActivity
import com.cydafen.mlkit.R
import com.cydafen.mlkit.core.OcrManager
import com.cydafen.mlkit.ocr.resultpage.OcrResultFragment
import com.cydafen.mlkit.translate.TranslateActivity
import lib.app.mlkit.anim.ScanAnimHelper
import java.io.File

/**
 * Recognises the text of the pictures in `key_ocr_ori_pic_list`, one after the other, while the
 * scan line sweeps over the first; then shows the text of all of them, or, for a translation,
 * hands it to the translate screen.
 */
class OcrScanActivity : BaseActivity() {

    companion object {
        const val KEY_PIC_LIST = "key_ocr_ori_pic_list"
        const val KEY_TRANSLATE = "key_ocr_translate"

        @JvmStatic
        fun startActivity(activity: Activity, paths: ArrayList<String>, translate: Boolean) {
            val intent = Intent(activity, OcrScanActivity::class.java)
            intent.putStringArrayListExtra(KEY_PIC_LIST, paths)
            intent.putExtra(KEY_TRANSLATE, translate)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ocr_scan_activity)
        val paths = intent.getStringArrayListExtra(KEY_PIC_LIST) ?: arrayListOf()
        if (paths.isEmpty()) {
            finish()
            return
        }
        requireViewById<ImageView>(R.id.ocr_scan_image).setImageBitmap(File(paths[0]).inputStream().use { BitmapFactory.decodeStream(it) })
        val scanLine = requireViewById<View>(R.id.scan_anim_view)
        ScanAnimHelper.playScanAnim(scanLine, 1000L)
        ThreadUtils.runInBackground {
            val lines = ArrayList<String>()
            var suc = false
            for (path in paths) {
                // Pictures that fail to decode are skipped outright, so they add no lines and
                // leave the success flag unchanged.
                val bitmap = File(path).inputStream().use { BitmapFactory.decodeStream(it) } ?: continue
                val result = OcrManager.recognize(bitmap)
                // Success is an OR over the pictures, so one recognised picture is enough; e.g.
                // results false, true, false give true.
                suc = suc || result.recognizeSuc
                lines.addAll(result.wordsList)
            }
            ThreadUtils.runOnUiThread {
                if (isFinishing || isDestroyed) return@runOnUiThread
                scanLine.clearAnimation()
                scanLine.visibility = View.GONE
                if (intent.getBooleanExtra(KEY_TRANSLATE, false)) {
                    // Lines are joined with newlines, so lines a, b, c arrive as one three-line
                    // string, and this screen finishes so going back skips it.
                    TranslateActivity.startActivity(this, lines.joinToString("\n"))
                    finish()
                    return@runOnUiThread
                }
                requireViewById<View>(R.id.ocr_result_container).visibility = View.VISIBLE
                // commitAllowingStateLoss lets the fragment be added even if the result arrives
                // after the activity's state was saved, where a plain commit would throw.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.ocr_result_container, OcrResultFragment.newInstance(paths[0], suc, lines))
                    .commitAllowingStateLoss()
            }
        }
    }
}
