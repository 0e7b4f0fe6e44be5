/*
 * Picks a handler by the file's lowercased extension: PDFs go to PDFActivity, the listed office,
 * text, HTML and EPUB types go to X5OpenFileActivity, and anything else goes to a system chooser
 * with read access to a FileProvider URI.
 */
package app.util

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import app.docutil.DocTypeUtils
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.pdf.PDFActivity
import com.cydafen.pdfscan.funclist.x5.X5OpenFileActivity
import java.io.File
import java.util.Locale

/** Opens a file where the app reads it: PDFs in the viewer, office and text files in the reader, others in another app. */
object FileOpener {
    private val readerSuffixes = listOf(
        DocSuffix.DOC, DocSuffix.DOCX, DocSuffix.XLS, DocSuffix.XLSX, DocSuffix.PPT, DocSuffix.PPTX,
        DocSuffix.TXT, DocSuffix.HTML, DocSuffix.EPUB,
    )

    fun open(activity: Activity, bean: FileItemBean) = openPath(activity, bean.filePath)

    fun openPath(activity: Activity, path: String) {
        // Lowercasing first means "A.PDF" is matched like "a.pdf".
        val suffix = DocTypeUtils.parseSuffix(File(path).extension.lowercase(Locale.ROOT))
        when {
            suffix == DocSuffix.PDF -> PDFActivity.openPdf(activity, path, false)
            suffix in readerSuffixes ->
                activity.startActivity(Intent(activity, X5OpenFileActivity::class.java).putExtra("extra_file_path", path))
            else -> {
                // The authority is the package name plus ".fileprovider", which must match a
                // declared provider covering this path, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
                // The MIME type is asked of the content resolver for the provider URI.
                val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, activity.contentResolver.getType(uri))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(view, null))
            }
        }
    }
}
