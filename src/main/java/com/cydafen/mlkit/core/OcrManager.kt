package com.cydafen.mlkit.core

import android.graphics.Bitmap
import com.cydafen.mlkit.core.bean.OcrResult
import io.reactivex.schedulers.Schedulers
import ocrengine.Tesseract

/**
 * Text recognition of pictures. The work runs on a background thread and the callback is
 * called there.
 */
object OcrManager {

    fun recognizeOneBitmap(bitmap: Bitmap, callback: (OcrResult) -> Unit) {
        Schedulers.io().scheduleDirect {
            callback(recognize(bitmap))
        }
    }

    fun recognize(bitmap: Bitmap): OcrResult {
        return try {
            val lines = Tesseract.recognizeLines(bitmap)
            OcrResult(lines.isNotEmpty(), lines, lines.joinToString("\n"))
        } catch (e: Exception) {
            e.printStackTrace()
            OcrResult(false, emptyList(), "")
        }
    }

    /** Table recognition: the rows of the table, each a list of its cells. */
    fun recognizeTable(bitmap: Bitmap): List<List<String>> {
        return try {
            Tesseract.recognizeTable(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
