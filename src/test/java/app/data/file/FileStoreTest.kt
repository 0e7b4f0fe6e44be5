/*
 * One Robolectric test drives FileController against a FileTabViewModel whose list feeds a
 * FileSortedListViewAdapter. It creates folders and checks their result codes, then moves a
 * document into one of them. It renames that folder and deletes it, checking the repository, the
 * disk and the shown list after each step. idle runs between each step and its checks so that work
 * posted to the main looper has run.
 */
package app.data.file

import android.app.Application
import app.util2.AppUtil
import com.cydafen.pdfscan.datarepo.filecore.FileType
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileSortedListViewAdapter
import com.cydafen.pdfscan.funclist.tabfile.controller.FileController
import com.cydafen.pdfscan.funclist.tabfile.viewmodel.FileTabViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.io.File

/** The file tab's store (FileBean rows over greenDAO) and the folder operations FileController runs on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileStoreTest {
    /**
     * Twenty rounds of a 20 ms sleep followed by a main-looper drain, about 400 ms in all, give
     * background work time to post results and let them run.
     */
    private fun idle() = repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun foldersAreCreatedRenamedMovedAndDeletedWithTheirContent() {
        AppUtil.appContext = RuntimeEnvironment.getApplication()
        val model = FileTabViewModel()
        val adapter = FileSortedListViewAdapter(null)
        // observeForever needs no lifecycle owner and keeps the adapter in step with every list
        // the model publishes; delete later finds rows through this adapter.
        model.fileListData.observeForever { adapter.replaceItems(it, true) }
        val controller = FileController(model, adapter)
        // Collects result codes in call order, as each create or rename callback reports them.
        val codes = mutableListOf<Int>()
        // Names are bound as values, so a quote and SQL in a name are kept as written.
        val odd = "Bob's notes; DROP TABLE FILE_BEAN"
        controller.createDir(odd) { codes += it }
        controller.createDir("Bills") { codes += it }
        controller.createDir("Bills") { codes += it }
        controller.createDir("a/b") { codes += it }
        idle()
        // The repeated name gives −1 and the name with a slash gives −2; only the first two
        // folders are created.
        assertEquals(listOf(0, 0, -1, -2), codes)
        val top = model.fileListData.value!!
        // Compared as sets, because the shown order is not fixed here.
        assertEquals(setOf(odd, "Bills"), top.map { it.entry.file.displayName }.toSet())

        // A document (a folder of one picture) is moved into Bills, then Bills is opened.
        val picture = File.createTempFile("page", ".jpg").apply { writeText("jpeg") }
        // The document is itself a folder row, and its page row points at it through parentId.
        val doc = FileBeanBuilder().withUserId("").withParentId("").withDisplayName("Receipt")
            .withFileType(FileType.RECEIPT).apply { isDir = true; access = 14 }.build()
        assertTrue(FileRepository.saveFile(doc))
        val page = FileBeanBuilder().withUserId("").withParentId(doc.fileId).withDisplayName("1")
            .apply { filePath = picture.path; extName = "jpg" }.build()
        // importFile stores the picture for the page row; resolvePath later returns where it was
        // stored.
        assertTrue(FileRepository.importFile(picture.path, page))
        // The rows were written straight to the repository, so refresh reloads the list before
        // Bills is looked up.
        controller.refresh(null)
        idle()
        val bills = model.fileListData.value!!.first { it.entry.file.displayName == "Bills" }
        // moveFile takes the target folder id and the rows to move, here only the document's row.
        controller.moveFile(bills.entry.file.fileId, model.fileListData.value!!.filter { it.entry.file.fileId == doc.fileId })
        idle()
        // The document has left the top level, so only the two folders are still shown.
        assertEquals(setOf(odd, "Bills"), model.fileListData.value!!.map { it.entry.file.displayName }.toSet())

        controller.rename("Home bills", bills) { codes += it }
        idle()
        // rename reports 0 on success, and the stored row takes the new name.
        assertEquals(0, codes.last())
        assertEquals("Home bills", FileRepository.getFileInfo(bills.entry.file.fileId).displayName)

        // Deleting the folder takes the document, its rows and its picture with it.
        val pagePath = FileRepository.fileDao.resolvePath(doc.fileId, page.fileId)
        // The picture exists before deletion, so its absence afterwards comes from delete.
        assertTrue(File(pagePath).isFile)
        // delete takes an adapter position, so the Bills row's index is found in the adapter
        // filled by the observer.
        controller.delete((0 until adapter.itemCount).first { adapter.getItem(it)!!.entry.file.fileId == bills.entry.file.fileId })
        idle()
        assertFalse(File(pagePath).exists())
        // Nested rows go with the folder: the document has no page rows left.
        assertTrue(FileRepository.getFilesByParent(doc.fileId).isEmpty())
        // Only the oddly named folder remains, with its name exactly as written.
        assertEquals(listOf(odd), model.fileListData.value!!.map { it.entry.file.displayName })
    }
}
