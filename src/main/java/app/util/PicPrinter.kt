package app.util

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.print.PrintHelper
import java.io.File

/** Prints a picture through Android's print service, fitted to the page. */
object PicPrinter {
    fun printPic(activity: Activity, path: String) {
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        PrintHelper(activity).apply { scaleMode = PrintHelper.SCALE_MODE_FIT }.printBitmap(File(path).name, bitmap)
    }
}
