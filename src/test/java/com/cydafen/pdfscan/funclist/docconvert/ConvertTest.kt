package com.cydafen.pdfscan.funclist.docconvert

import com.cydafen.pdfscan.AppSetup
import com.cydafen.pdfscan.await
import android.app.Application
import app.convert.record.RecordStore
import app.docutil.DocTypeUtils
import cloudserver.CloudServer
import com.cydafen.pdfscan.common.ConvertType
import com.cydafen.pdfscan.common.FileType
import com.cydafen.pdfscan.funclist.docconvert.convertpage.ResultViewModel
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** F1's failure path over the cloud server stand-in, through the conversion screen's view model (ConvertPageTest runs the screens). */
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
        return await(1000) { vm.statusLiveData.value!!.takeIf { it >= 100 || it < 0 || it == 4 } } to vm.placeholder
    }

    @Test
    fun aCadDrawingFailsAsTheServerReportsIt() {
        val dwg = File(dir, "plan.dwg").apply { writeText("not a drawing any package reads") }
        assertEquals(4, convert(dwg, ConvertType.CAD_2_PDF).first)
        assertEquals(4, RecordStore.loadRecords()!!.last().status)
    }
}
