/*
 * Runs the OCR screens on pictures drawn by OcrPictures. Each test calls AppSetup.init in place of
 * the app's own start-up, writes a picture into the files dir and launches the screen with its
 * path in an intent extra. NATIVE graphics mode draws the text as real pixels, so it can be
 * recognised. Recognition is waited for up to 60 s. The tests then check the text, the table and
 * workbook, the translate screen and which text the copy action takes.
 */
package com.cydafen.mlkit

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.AppSetup
import com.cydafen.mlkit.excelocr.ExcelOcrScanActivity
import com.cydafen.mlkit.ocr.OcrScanActivity
import com.cydafen.mlkit.translate.TranslateActivity
import android.view.View
import android.widget.TableLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TableRow
import android.widget.TextView
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** H1–H3: a picture of printed text is recognised into that text, which is copied, shared and exported as .txt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrScanTest {
    @Test
    fun pictureTextIsRecognisedCopiedSharedAndExported() {
        val app = AppSetup.init()
        // Two rows of one cell each are drawn as two lines, which come back joined by "\n".
        val picture = OcrPictures.draw(File(app.filesDir, "note.png"), listOf("HELLO WORLD"), listOf("Paper scanner"))
        val device = Device.launch(Intent(app, OcrScanActivity::class.java).putStringArrayListExtra("key_ocr_ori_pic_list", arrayListOf(picture)))
        val activity = device.top(OcrScanActivity::class.java)
        // findViewById returns null until the result view exists, so the wait ends once
        // recognition has filled the screen.
        device.waitFor("the recognised text", 60000) { activity.findViewById<EditText?>(R.id.auto_typesetting_content) != null }
        val content = activity.requireViewById<EditText>(R.id.auto_typesetting_content)
        assertEquals("HELLO WORLD\nPaper scanner", content.text.toString())

        activity.requireViewById<android.view.View>(R.id.img_txt_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO WORLD\nPaper scanner", clipboard.primaryClip!!.getItemAt(0).text)

        // Share opens the chooser; the recognised text is in the wrapped intent's EXTRA_TEXT.
        activity.requireViewById<android.view.View>(R.id.img_txt_share).performClick()
        val sheet = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("HELLO WORLD\nPaper scanner", sheet.getStringExtra(Intent.EXTRA_TEXT))

        activity.requireViewById<android.view.View>(R.id.ocr_export_as_txt).performClick()
        // The export file takes the picture's name with .txt, so note.png becomes note.txt in
        // DirsDefine.txtDir.
        assertEquals("HELLO WORLD\nPaper scanner", File(DirsDefine.txtDir, "note.txt").readText())
    }

    @Test
    fun ruledTablePictureBecomesRowsAndCellsInAWorkbook() {
        val app = AppSetup.init()
        // A ruled 3x3 grid: a header row and two data rows, one of them with a two-word cell.
        val picture = OcrPictures.draw(File(app.filesDir, "prices.png"), listOf("Product", "Count", "Cost"), listOf("Coffee beans", "2", "14.50"), listOf("Oat milk", "4", "3.90"), ruled = true)
        val device = Device.launch(Intent(app, ExcelOcrScanActivity::class.java).putStringArrayListExtra("key_excel_ocr_pic_list", arrayListOf(picture)))
        val activity = device.top(ExcelOcrScanActivity::class.java)
        val table = activity.requireViewById<TableLayout>(R.id.excel_table)
        device.waitFor("the table", 60000) { table.childCount > 0 }
        // Reads every TableRow's TextViews into a list of rows of cell strings.
        val shown = (0 until table.childCount).map { r -> (table.getChildAt(r) as TableRow).let { row -> (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() } } }
        // a cell's words close to the next cell's (less than twice the text height apart) stay in their own column
        val rows = listOf(listOf("Product", "Count", "Cost"), listOf("Coffee beans", "2", "14.50"), listOf("Oat milk", "4", "3.90"))
        assertEquals(rows, shown)
        // The workbook is named after the picture, so prices.png becomes prices.xlsx; its first
        // sheet is read row by row as string cells.
        val saved = XSSFWorkbook(File(DirsDefine.excelOcrDir, "prices.xlsx")).use { book ->
            book.getSheetAt(0).map { row -> row.map { it.stringCellValue } }
        }
        assertEquals(rows, saved)
    }

    @Test
    fun recognisedTextGoesToTheTranslatorStandIn() {
        val app = AppSetup.init()
        val picture = OcrPictures.draw(File(app.filesDir, "sign.png"), listOf("GOOD MORNING"))
        // key_ocr_translate sends the recognised text on to TranslateActivity instead of leaving
        // it on the result screen.
        val device = Device.launch(Intent(app, OcrScanActivity::class.java).putStringArrayListExtra("key_ocr_ori_pic_list", arrayListOf(picture)).putExtra("key_ocr_translate", true))
        device.waitFor("the translate screen", 60000) { device.top() is TranslateActivity }
        val activity = device.top(TranslateActivity::class.java)
        device.waitFor("the translation", 10000) { activity.findViewById<TextView?>(R.id.translate_dest_content)?.text?.isNotEmpty() == true }
        assertEquals("GOOD MORNING", activity.requireViewById<EditText>(R.id.translate_src_content).text.toString())
        // The translation comes back identical to the source text, so both fields read the
        // recognised line.
        assertEquals("GOOD MORNING", activity.requireViewById<TextView>(R.id.translate_dest_content).text.toString())
    }

    @Test
    fun actionsTakeThePickedLinesOrTheEditedText() {
        val app = AppSetup.init()
        val picture = OcrPictures.draw(File(app.filesDir, "two.png"), listOf("FIRST LINE"), listOf("SECOND LINE"))
        val device = Device.launch(Intent(app, OcrScanActivity::class.java).putStringArrayListExtra("key_ocr_ori_pic_list", arrayListOf(picture)))
        val activity = device.top(OcrScanActivity::class.java)
        // Each recognised line is one row in auto_split_words_content, so two rows means both
        // lines are ready.
        device.waitFor("the recognised text", 60000) { activity.findViewById<RecyclerView?>(R.id.auto_split_words_content)?.childCount == 2 }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Taps copy and returns what landed on the clipboard.
        fun copied(): String {
            activity.requireViewById<View>(R.id.img_txt_copy).performClick()
            return clipboard.primaryClip!!.getItemAt(0).text.toString()
        }
        val words = activity.requireViewById<RecyclerView>(R.id.auto_split_words_content)
        // Picking only the second line makes copy take just that line.
        words.getChildAt(1).performClick()
        assertEquals("SECOND LINE", copied())
        // A second tap unpicks it; with nothing picked, copy takes all lines joined by "\n".
        words.getChildAt(1).performClick()
        assertEquals("FIRST LINE\nSECOND LINE", copied())

        // Switching to the typesetting view makes copy take the edited text in place of the
        // recognised lines.
        activity.requireViewById<View>(R.id.auto_typesetting).performClick()
        activity.requireViewById<EditText>(R.id.auto_typesetting_content).setText("FIRST LINE edited")
        assertEquals("FIRST LINE edited", copied())
    }
}
