package com.cydafen.androidftp

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.cydafen.androidftp.ui.FtpMainActivity
import com.health666.converter.R
import com.health666.converter.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.cydafen.pdfscan.AppSetup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.net.URL

/** PC access: with the FTP service on, a client on this machine lists the documents and downloads one; off, it is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PcAccessTest {
    @Test
    fun anFtpClientListsAndDownloadsADocumentWhilePcAccessIsOn() {
        val app = AppSetup.init()
        FsSettings.getSharedPreferences().edit().putInt("portNum", 0).commit()
        File(FsSettings.getChrootDir(), "report.txt").writeText("quarterly figures")
        val device = Device.launch(Intent(app, FtpMainActivity::class.java))
        val toggle = device.top().findViewById<Button>(R.id.ftp_toggle)!!
        toggle.performClick()
        device.waitFor("the FTP server", 10000) { FsService.port.value != 0 }
        val base = "ftp://anonymous:me@localhost:${FsService.port.value}/"
        val status = device.top().findViewById<TextView>(R.id.ftp_status)!!.text.toString()
        assertTrue(status, status.contains(":${FsService.port.value}/"))
        val listing = URL("$base;type=d").readText()
        assertTrue(listing, listing.lines().any { it.trim().endsWith(" report.txt") })
        assertEquals("quarterly figures", URL(base + "report.txt").readText())

        toggle.performClick()
        assertEquals(0, FsService.port.value)
        assertEquals(app.getString(R.string.ftp_start), toggle.text.toString())
        try {
            URL(base + "report.txt").readText()
            throw AssertionError("still served after PC access was turned off")
        } catch (expected: IOException) {
        }
    }
}
