package com.cydafen.pdfscan.funclist.tabpdftool

import android.app.Activity
import android.content.Intent
import android.view.View
import com.cydafen.commonlib.BaseActivity
import com.cydafen.commonlib.DirsDefine
import com.cydafen.pdfscan.VipUser
import com.cydafen.pdfscan.funclist.common.GCoreWrapper
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.cydafen.pdfscan.funclist.filebrowser.selectfile.SelectFileActivity
import com.cydafen.pdfscan.funclist.pdf.PdfFiles
import org.apache.pdfbox.pdfwriter.compress.CompressParameters
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import com.health666.converter.R
import com.health666.converter.host.Device
import java.io.File

/** The Tools tab as the home screen hosts it, with test PDFs in the device's Download folder for the tools' file picker. */
object ToolsTab {
    /** The device storage as the app's start leaves it (context, stores, toasts). */
    fun storage(): File {
        Screens.app()
        return DirsDefine.externalStorageDir
    }

    /** A PDF in the device's Download folder, one page per text. */
    fun pdf(name: String, vararg texts: String): String = PdfFiles.make(File(storage(), "Download/$name"), *texts)

    /** A PDF in the Download folder written without compression: [pages] pages of many lines each. */
    fun loosePdf(name: String, pages: Int): String {
        val file = File(storage(), "Download/$name")
        PDDocument().use { doc ->
            repeat(pages) { p ->
                val page = PDPage().also { doc.addPage(it) }
                PDPageContentStream(doc, page, PDPageContentStream.AppendMode.OVERWRITE, false).use {
                    it.beginText()
                    it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 8f)
                    it.newLineAtOffset(20f, 760f)
                    repeat(80) { l -> it.showText("Page $p line $l of a long report"); it.newLineAtOffset(0f, -9f) }
                    it.endText()
                }
            }
            doc.save(file, CompressParameters.NO_COMPRESSION)
        }
        return file.path
    }

    /** Starts the tab in a home-screen host after the home screen's start (VIP sign-in, the documents scan); the files must be in place first. */
    fun open(): Device {
        val app = Screens.app()
        GCoreWrapper.instance.dataManager.initData()
        val device = Device.launch(Intent(app, BaseActivity::class.java))
        VipUser.signIn() // the tools' VIP gate passes
        (device.top() as BaseActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ToolFragment()).commitNow()
        device.waitFor("the scan of the documents", 10000) { GCoreWrapper.instance.dataManager.categoryCache.categoryMap.isNotEmpty() }
        device.settle(100)
        return device
    }

    /** Taps the tool [name] and picks [files] in the file picker it opens (several: checked, then confirmed). */
    fun use(device: Device, name: String, vararg files: String) {
        Screens.tap(device, name)
        device.waitFor("the file picker", 5000) { device.top() is SelectFileActivity }
        files.forEach { Screens.tap(device, File(it).name) }
        if (files.size > 1) Screens.tap(device, device.app.getString(R.string.common_confirm))
        device.waitFor("the tool", 5000) { device.top() !is SelectFileActivity }
    }

    fun <T : Activity> await(device: Device, type: Class<T>): T {
        try {
            device.waitFor(type.simpleName, 20000) { type.isInstance(device.top()) }
        } catch (e: AssertionError) {
            throw AssertionError(e.message + " over " + device.top() + " showing " + Screens.texts())
        }
        return type.cast(device.top())!!
    }

    /** The file the PDF viewer on top shows. */
    fun shownPdf(device: Device): String = device.top().intent.data!!.path!!

    fun tap(activity: Activity, id: Int) = activity.requireViewById<View>(id).performClick()
}
