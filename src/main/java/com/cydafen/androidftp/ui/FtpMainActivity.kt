package com.cydafen.androidftp.ui

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.cydafen.androidftp.FsService
import com.cydafen.commonlib.BaseActivity
import com.health666.converter.R
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/** PC access: starts and stops the FTP service and shows the address a computer opens. */
class FtpMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ftp_main_activity)
        val status = findViewById<TextView>(R.id.ftp_status)!!
        val toggle = findViewById<Button>(R.id.ftp_toggle)!!
        // observe is tied to this activity, so updates stop once it is destroyed.
        FsService.port.observe(this) { port ->
            status.text = if (port == 0) getString(R.string.ftp_stopped) else getString(R.string.ftp_running, "ftp://${address()}:$port/")
            toggle.setText(if (port == 0) R.string.ftp_start else R.string.ftp_stop)
        }
        toggle.setOnClickListener { if (FsService.port.value == 0) FsService.start(this) else FsService.stop() }
    }

    /**
     * First non-loopback IPv4 address over all interfaces, or the loopback address when there is
     * none.
     */
    private fun address() = NetworkInterface.getNetworkInterfaces().asSequence()
        .flatMap { it.inetAddresses.asSequence() }
        .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
        ?: InetAddress.getLoopbackAddress().hostAddress
}
