/*
 * Turns picture files into a spreadsheet. The first picture is shown under a sweeping scan line
 * while a background task runs table recognition on every picture, writes an .xlsx workbook, and
 * then, on the UI thread, stops the animation, draws the cells and shows the saved path. Data has
 * the shape picture → row → cell, and the same list feeds both the file writer and the on-screen
 * table.
 */
package com.cydafen.mlkit.excelocr

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.base.common.util.RenameFileRequest as ThreadUtils
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.mlkit.R
import com.cydafen.mlkit.core.OcrManager
import lib.app.mlkit.anim.ScanAnimHelper
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import java.io.File
import java.io.FileOutputStream

/**
 * Table OCR: each picture's table is recognised into rows of cells, shown as a table and saved
 * as one sheet of an Excel workbook in the Excel OCR folder.
 */
class ExcelOcrScanActivity : BaseActivity() {

    companion object {
        private const val KEY_PIC_LIST = "key_excel_ocr_pic_list"

        @JvmStatic
        fun startActivity(activity: Activity, paths: ArrayList<String>) {
            val intent = Intent(activity, ExcelOcrScanActivity::class.java)
            intent.putStringArrayListExtra(KEY_PIC_LIST, paths)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.excel_ocr_scan_activity)
        // A missing extra counts as an empty list, and with nothing to scan the screen closes at
        // once, which also keeps paths[0] below in range.
        val paths = intent.getStringArrayListExtra(KEY_PIC_LIST) ?: arrayListOf()
        if (paths.isEmpty()) {
            finish()
            return
        }
        requireViewById<ImageView>(R.id.ocr_scan_image).setImageBitmap(File(paths[0]).inputStream().use { BitmapFactory.decodeStream(it) })
        val scanLine = requireViewById<View>(R.id.scan_anim_view)
        ScanAnimHelper.playScanAnim(scanLine, 1000L)
        ThreadUtils.runInBackground {
            val tables = paths.map { path ->
                val bitmap = File(path).inputStream().use { BitmapFactory.decodeStream(it) }
                // A file that does not decode into a bitmap still yields an empty table, so sheet
                // numbers stay aligned with picture order.
                if (bitmap == null) emptyList() else OcrManager.recognizeTable(bitmap)
            }
            // The workbook is named after the first picture, e.g. /x/IMG_1.jpg becomes IMG_1.xlsx
            // in the Excel OCR folder, so scanning with the same first picture again overwrites
            // the earlier file.
            val file = File(DirsDefine.excelOcrDir, File(paths[0]).nameWithoutExtension + ".xlsx")
            saveWorkbook(tables, file)
            ThreadUtils.runOnUiThread {
                // The task can finish after the user has left, so touching the views of a
                // finishing or destroyed activity is skipped.
                if (isFinishing || isDestroyed) return@runOnUiThread
                scanLine.clearAnimation()
                scanLine.visibility = View.GONE
                showTables(tables)
                requireViewById<TextView>(R.id.excel_file_path).text = file.absolutePath
                requireViewById<View>(R.id.excel_result_root).visibility = View.VISIBLE
            }
        }
    }

    private fun saveWorkbook(tables: List<List<List<String>>>, file: File) {
        file.parentFile?.mkdirs()
        // Sheets are named Sheet1, Sheet2 and so on by picture index, and row and cell indices are
        // the list positions, so short rows just leave their trailing cells empty.
        XSSFWorkbook().use { workbook ->
            tables.forEachIndexed { index, rows ->
                val sheet = workbook.createSheet("Sheet${index + 1}")
                rows.forEachIndexed { r, cells ->
                    val row = sheet.createRow(r)
                    cells.forEachIndexed { c, text -> row.createCell(c).setCellValue(text) }
                }
            }
            FileOutputStream(file).use { workbook.write(it) }
        }
    }

    private fun showTables(tables: List<List<List<String>>>) {
        val table = requireViewById<TableLayout>(R.id.excel_table)
        // Every picture's rows go into the same TableLayout one after another with no separator,
        // one TableRow per recognised row.
        for (rows in tables) {
            for (cells in rows) {
                val row = TableRow(this)
                for (text in cells) {
                    row.addView(TextView(this).apply { this.text = text })
                }
                table.addView(row)
            }
        }
    }
}
