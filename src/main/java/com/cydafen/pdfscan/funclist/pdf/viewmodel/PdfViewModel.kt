package com.cydafen.pdfscan.funclist.pdf.viewmodel

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.base.main.func.convert.scaledialog.listener.ResultListener
import app.core.feature.document.viewer.scaledialog.PdfDocument
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.runAsync
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.file.data.ArchiveResponse
import com.cydafen.pdfscan.funclist.imgprocess.dispose.ImgDisposeUtil
import com.cydafen.pdfscan.funclist.pdf.core.PdfClient
import com.cydafen.pdfscan.funclist.pdf.core.PdfUtils
import g.a.a.a.p.pdf.PDFOptions
import g.a.a.a.p.pdf.PDFResult
import java.io.File

/**
 * The viewer's state: the open file, its password, the changes waiting for a save (compression,
 * encryption), search progress and full screen.
 */
class PdfViewModel : ViewModel() {
    var filePath: String? = null
    var fileName: String? = null
    /** The password that opens the file. */
    var password: String? = null
    /** The password the file gets on the next save; empty for none. */
    var encryptPassword = ""
    var isTempFile = false
    var isModified = false
    var needCompress = false
    var isSearching = false
    var searchPageIndex = -1
    var searchNeedle = ""
    var document: PdfDocument? = null
    val fullScreen = MutableLiveData(false)
    private val loading = MutableLiveData<Boolean>()
    val catalogPage = MutableLiveData<Int?>()
    val reloadPath = MutableLiveData<String>()

    fun observeFullScreen(owner: LifecycleOwner, observer: Observer<Boolean>) = fullScreen.observe(owner, observer)

    fun observeLoading(owner: LifecycleOwner, observer: Observer<Boolean>) = loading.observe(owner, observer)

    /** Takes the file from the intent's data; a content URI is first copied to the temp dir. */
    fun handleIntent(activity: Activity, intent: Intent) {
        val uri = intent.data
        filePath = if (uri == null || uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) uri?.path else try {
            val copy = File(DirsDefine.cacheTempDirPath, uri.lastPathSegment?.substringAfterLast('/') ?: "document.pdf")
            activity.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) }; copy.path }
        } catch (e: Exception) {
            null
        }
        fileName = filePath?.let { File(it).name }
        isTempFile = intent.getBooleanExtra("is_temp_file", false)
        document = null
        password = null
        encryptPassword = ""
        isModified = false
        needCompress = false
        searchPageIndex = -1
    }

    /** Opens the file; [callback] gets true while it needs a password that [password] does not give. */
    fun openDocument(callback: (Boolean) -> Unit) {
        val path = filePath ?: return callback(false)
        runAsync({ (document ?: PdfDocument(path).also { document = it }).isLocked(password) }, callback) { callback(false) }
    }

    /** The viewer now shows [path], a new file written by a tool. */
    fun onFileReplaced(path: String) {
        document?.close()
        document = PdfDocument(path).apply { isLocked(password) }
        filePath = path
        fileName = File(path).name
    }

    /** Writes the file over itself with the waiting compression and encryption. */
    fun save() {
        saveTo(filePath ?: return)
    }

    private fun saveTo(path: String) {
        val doc = document ?: return
        PdfUtils.save(doc.pdfDocument, path, PDFOptions(encryptPassword, compress = needCompress))
        isModified = false
    }

    /** Keeps the (temporary) file under [name] in its folder, with the waiting changes. */
    fun saveAs(name: String) {
        val old = File(filePath ?: return)
        val target = File(old.parentFile, "$name.pdf")
        if (isModified) {
            saveTo(target.path)
            old.delete()
        } else {
            old.renameTo(target)
        }
        filePath = target.path
        fileName = target.name
        isTempFile = false
    }

    fun saveForShare(callback: (String) -> Unit) {
        if (isModified) save()
        callback(filePath ?: return)
    }

    /** Every page to a picture, kept as a new scanned document. */
    fun convertToPicture(callback: (ArchiveResponse) -> Unit) {
        loading.value = true
        PdfClient().convertPdfToImage(filePath ?: "", object : ResultListener<List<String>> {
            override fun onResult(result: PDFResult<List<String>>) {
                if (!result.isSuccess) return run { loading.value = false }
                runAsync({ ImgDisposeUtil.archivePaths(FileType.PDF_2_PIC, "", result.data!!)?.archive!! }, {
                    loading.value = false
                    callback(it)
                }) { loading.value = false }
            }
        })
    }

    /**
     * The first page from [fromPage] on, in [direction], on which [text] occurs, or -1. The text
     * becomes the one the highlights show.
     */
    fun searchContainPageIndex(text: String, direction: SearchDirection, fromPage: Int, callback: (Int) -> Unit) {
        searchNeedle = text
        val doc = document?.pdfDocument ?: return callback(-1)
        runAsync({
            val pages = if (direction == SearchDirection.Forward) fromPage until doc.countPages() else fromPage downTo 0
            pages.firstOrNull { it in 0 until doc.countPages() && doc.loadPage(it).let { page -> try { page.search(text).isNotEmpty() } finally { page.destroy() } } } ?: -1
        }, callback)
    }
}
