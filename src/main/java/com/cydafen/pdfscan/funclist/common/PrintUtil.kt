/*
 * Sends a PDF file to Android's print framework. printFile names the job after the file and passes
 * an adapter that reports one document with no page count, then copies the file's bytes unchanged
 * into the descriptor the framework gives when it asks for output.
 */
package com.cydafen.pdfscan.funclist.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import java.io.File
import java.io.FileOutputStream

/** Prints a PDF through Android's print service: the job hands the file to the printer as it is. */
object PrintUtil {
    fun printFile(activity: Activity, path: String) {
        val name = File(path).name
        (activity.getSystemService(Context.PRINT_SERVICE) as PrintManager).print(name, object : PrintDocumentAdapter() {
            override fun onLayout(
                oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal,
                callback: LayoutResultCallback, extras: Bundle?,
            ) {
                // A cancelled layout must be reported through the callback. Passing true to
                // onLayoutFinished says the layout changed, so the framework requests a new write.
                if (cancellationSignal.isCanceled) return callback.onLayoutCancelled()
                callback.onLayoutFinished(
                    PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true
                )
            }

            override fun onWrite(
                pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal,
                callback: WriteResultCallback,
            ) {
                // The requested page ranges are not used: the whole file is copied, and the
                // callback then reports every page as written.
                File(path).inputStream().use { input -> FileOutputStream(destination.fileDescriptor).use { input.copyTo(it) } }
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        }, null)
    }
}
