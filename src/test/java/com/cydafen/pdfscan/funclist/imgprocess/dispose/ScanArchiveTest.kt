package com.cydafen.pdfscan.funclist.imgprocess.dispose

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import app.data.file.FileRepository
import app.filetype.config.request.ImgDisposeResult
import app.util2.AppUtil
import com.cydafen.pdfscan.await
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.photograph.PictureBean
import com.cydafen.scan.core.Scanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** G2 save side: edited scans are cut to the page found in them, filtered and saved as a scanned document. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanArchiveTest {

    /** A photo of a white page (120 x 100 at 40, 30) with a line of ink, on a dark desk. */
    private fun photo(name: String): PictureBean {
        val bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(40, 40, 40))
        for (y in 30 until 130) for (x in 40 until 160) bitmap.setPixel(x, y, if (y in 70..75 && x in 60..140) Color.BLACK else Color.rgb(235, 230, 220))
        val file = File(RuntimeEnvironment.getApplication().filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // As the editor has them: the picture taken, with the black-and-white filter chosen.
        return PictureBean().apply { path = file.absolutePath; editInfo.filterType = Scanner.FilterType.FILTER_DOC_BW }
    }

    /** Saves as ModePreviewVM.saveToArchive does: processPictures run by executeTask, the result on the main thread. */
    private fun save(pictures: ArrayList<PictureBean>, archiveId: String?): ImgDisposeResult.Result {
        var result: ImgDisposeResult.Result? = null
        val progress = ArrayList<Int>()
        var error: Any? = null
        ImgDisposeUtil.executeTask({ ImgDisposeUtil.processPictures(pictures, archiveId, FileType.RECEIPT) { progress.add(it) } }, { result = it }, { error = it })
        (await(1000) { result ?: error } as? Throwable)?.let { throw it }
        assertEquals(pictures.indices.map { 100 * (it + 1) / pictures.size }, progress)
        return result!!
    }

    @Test
    fun editedScansAreSavedAsAScannedDocumentAndAddedTo() {
        AppUtil.appContext = RuntimeEnvironment.getApplication()
        val first = photo("scan1.png")
        val created = save(arrayListOf(first), "")
        assertTrue(created.success)
        val doc = created.archive!!
        assertEquals(FileType.RECEIPT, doc.fileType)
        assertTrue(FileRepository.getFileInfo(doc.archiveId!!).isDir)

        // The page keeps the picture as taken, with its edits: the page's frame and the filter.
        val page = doc.fileInfoList.single()
        assertEquals(File(first.path).readBytes().toList(), File(page.path).readBytes().toList())
        assertEquals(listOf(40f, 30f, 160f, 30f, 40f, 130f, 160f, 130f), page.shape.points.toList())
        assertEquals(Scanner.FilterType.FILTER_DOC_BW, page.shape.filterType)

        // The edited copy is the page alone, in black and white: white paper, black ink.
        val edited = app.bitmap.BitmapLoader.decodeFile(page.shape.editPath)!!
        assertEquals(120, edited.width)
        assertEquals(100, edited.height)
        assertTrue(Color.red(edited.getPixel(5, 5)) > 200 && Color.red(edited.getPixel(114, 94)) > 200)
        assertTrue(Color.red(edited.getPixel(60, 42)) < 60)

        // Saving into the document adds the next page to it.
        val added = save(arrayListOf(photo("scan2.png")), doc.archiveId)
        assertTrue(added.success)
        assertEquals(doc.archiveId, added.response!!.archiveId)
        assertEquals(2, FileRepository.getFilesByParent(doc.archiveId!!).size)
    }
}
