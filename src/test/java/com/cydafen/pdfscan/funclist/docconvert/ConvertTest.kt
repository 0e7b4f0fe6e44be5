package com.cydafen.pdfscan.funclist.docconvert

import com.cydafen.pdfscan.AppSetup
import android.app.Application
import android.os.Looper
import app.base.common.CommonLib
import app.base.common.CommonLibConfig
import app.convert.record.RecordStore
import app.docutil.DocTypeUtils
import app.storage.KeyValueStore
import app.util2.AppUtil
import cloudserver.CloudServer
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ResultViewModel
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import com.tencent.mmkv.MMKV
import org.apache.poi.extractor.ExtractorFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** F1/F2 over the cloud server stand-in, through the conversion screen's view model (the screen waits on the VIP gate). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertTest {
    private lateinit var dir: File

    @Before
    fun setUp() {
        val app = AppSetup.init() // what ApplicationMain sets up
        CloudServer.start(0)
        dir = File(app.filesDir, "docs").apply { mkdirs() }
    }

    /** Converts [src] as the conversion screen does; the status the screen observes, and the result's path. */
    private fun convert(src: File, type: ConvertType): Pair<Int, String> {
        val vm = ResultViewModel()
        vm.fileBeans = arrayListOf(FileItemBean(src.path, FileType.FILE))
        vm.targetFileType = DocTypeUtils.getTargetSuffix(type)
        vm.convertType = type
        vm.startConvert()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = vm.statusLiveData.value!!
            if (status >= 100 || status < 0 || status == 4) return status to vm.placeholder
            Thread.sleep(20)
        }
        fail("no answer from the conversion")
        throw IllegalStateException()
    }

    private fun text(path: String) =
        if (path.endsWith(".pdf")) PdfFiles.text(path) else ExtractorFactory.createExtractor(File(path)).use { it.text }

    @Test
    fun aPdfConvertsToEveryFormatAndBackAndTheRecordsListThem() {
        val pdf = File(PdfFiles.make(File(dir, "report.pdf"), "Quarterly report 42"))
        val outputs = listOf(ConvertType.PDF_2_WORD, ConvertType.PDF_2_EXCEL, ConvertType.PDF_2_PPT, ConvertType.PDF_2_TXT,
            ConvertType.PDF_2_HTML).map { type ->
            val (status, out) = convert(pdf, type)
            assertEquals(type.name, 100, status)
            assertTrue(out.endsWith("report." + DocTypeUtils.getTargetSuffix(type).string))
            val content = if (type == ConvertType.PDF_2_TXT || type == ConvertType.PDF_2_HTML) File(out).readText() else text(out)
            assertTrue("$type: $content", content.contains("Quarterly report 42"))
            File(out)
        }
        val txt = File(dir, "notes.txt").apply { writeText("Cloud notes 7") }
        for (src in outputs.take(3) + txt) {
            val type = ConvertType.values().first { DocTypeUtils.getTargetSuffix(it).string == "pdf" && DocTypeUtils.isSourceSuffix(it, DocTypeUtils.parseSuffix(src.extension)) }
            val moved = File(dir, "from-" + src.name).also { src.copyTo(it, true) }
            val (status, out) = convert(moved, type)
            assertEquals(type.name, 100, status)
            assertTrue(text(out).contains(if (src == txt) "Cloud notes 7" else "Quarterly report 42"))
        }
        val listed = GCoreWrapper.instance.convertDataMgr.getFileItems(DirsDefine.convertInnerDirPath).map { it.fileFullName }
        assertTrue(listed.toString(), listed.containsAll(listOf("report.docx", "from-report.pdf", "from-notes.pdf")))
        assertTrue(RecordStore.loadRecords()!!.filter { it.status == 3 }.size >= 9)
    }

    @Test
    fun aCadDrawingFailsAsTheServerReportsIt() {
        val dwg = File(dir, "plan.dwg").apply { writeText("not a drawing any package reads") }
        assertEquals(4, convert(dwg, ConvertType.CAD_2_PDF).first)
        assertEquals(4, RecordStore.loadRecords()!!.last().status)
    }
}
