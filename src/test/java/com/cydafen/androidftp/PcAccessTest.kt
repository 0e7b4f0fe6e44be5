/*
 * Drives PC access end to end, from the launcher's Tools tab to a real FTP client on this machine.
 * The test sets the port setting to 0, then reads the port the service actually uses from
 * FsService.port and waits for it to become non-zero before connecting. A file is written into the
 * served root first, so both the listing and the download can be checked against it. A second tap
 * on the toggle must stop the service, reset the port to 0, restore the ftp_start label and make
 * any further download fail.
 */
package com.cydafen.androidftp

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.cydafen.androidftp.ui.FtpMainActivity
import com.cydafen.pdfscan.appmain.LaunchTest.Companion.startMain
import com.cydafen.pdfscan.funclist.filebrowser.Screens
import com.health666.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.net.URL

/** I6: PC access, from the Tools tab: with the FTP service on, a client on this machine lists the documents and downloads one; off, it is refused. */
@RunWith(RobolectricTestRunner::class)
class PcAccessTest {
    @Test
    fun anFtpClientListsAndDownloadsADocumentWhilePcAccessIsOn() {
        val (device, main) = startMain()
        val app = device.app
        // Port 0 here means the fixed address is not used; the test reads the port the service
        // reports once it is running.
        FsSettings.getSharedPreferences().edit().putInt("portNum", 0).commit()
        // The chroot dir is the root the FTP clients see, so report.txt shows up at the top level.
        File(FsSettings.getChrootDir(), "report.txt").writeText("quarterly figures")
        // Child 2 of the tab bar opens the Tools tab, which the next wait confirms by its
        // rv_pdf_tool list.
        main.findViewById<ViewGroup>(R.id.home_tab_container)!!.getChildAt(2).performClick()
        val name = app.getString(R.string.access_from_pc)
        device.waitFor("the Tools tab", 5000) { Screens.shown().any { it.id == R.id.rv_pdf_tool } }
        val tools = Screens.shown().first { it.id == R.id.rv_pdf_tool } as RecyclerView
        // If the tool's name is not shown yet, the list scrolls 400 px; `== Unit && false` keeps
        // the condition false, so each poll scrolls again until the name appears or 10 s pass.
        device.waitFor(name, 10000) { name in Screens.texts() || tools.scrollBy(0, 400) == Unit && false }
        Screens.tap(device, name)
        device.waitFor("PC access", 5000) { device.top() is FtpMainActivity }
        val toggle = device.top().findViewById<Button>(R.id.ftp_toggle)!!
        toggle.performClick()
        // A non-zero port means the server has bound its socket and can accept clients.
        device.waitFor("the FTP server", 10000) { FsService.port.value != 0 }
        // Anonymous login; any password is accepted as "me".
        val base = "ftp://anonymous:me@localhost:${FsService.port.value}/"
        val status = device.top().findViewById<TextView>(R.id.ftp_status)!!.text.toString()
        // The status view must show the address with the port that is actually in use.
        assertTrue(status, status.contains(":${FsService.port.value}/"))
        // In an ftp URL, ";type=d" asks for a directory listing rather than a file.
        val listing = URL("$base;type=d").readText()
        assertTrue(listing, listing.lines().any { it.trim().endsWith(" report.txt") })
        // The download must return the exact text written into the served root.
        assertEquals("quarterly figures", URL(base + "report.txt").readText())

        // The second tap stops the service, so the port drops back to 0 at once.
        toggle.performClick()
        assertEquals(0, FsService.port.value)
        assertEquals(app.getString(R.string.ftp_start), toggle.text.toString())
        // A connection to the stopped server must throw IOException; the AssertionError is not an
        // IOException, so if the file is still served, the test fails.
        try {
            URL(base + "report.txt").readText()
            throw AssertionError("still served after PC access was turned off")
        } catch (expected: IOException) {
        }
    }
}
