/*
 * Hosts an Apache FtpServer in an Android service. onStartCommand builds and starts it once, with
 * an anonymous user that may write and whose home is FsSettings' folder. The companion holds the
 * server and the live port, so start, stop and any observer share one state. stop ends the server,
 * sets port to 0 and stops the service.
 */
package com.cydafen.androidftp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import app.util2.AppUtil
import org.apache.ftpserver.ConnectionConfigFactory
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.impl.DefaultFtpServer
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission

/** Serves FsSettings' folder over FTP (Apache FtpServer) to anonymous clients while it runs. */
class FsService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeat start while running skips setup, keeping the same server and port.
        if (server == null) {
            val factory = FtpServerFactory()
            factory.addListener("default", ListenerFactory().apply { port = FsSettings.getPortNumber() }.createListener())
            factory.connectionConfig = ConnectionConfigFactory().apply { isAnonymousLoginEnabled = true }.createConnectionConfig()
            factory.userManager.save(BaseUser().apply {
                name = "anonymous"
                homeDirectory = FsSettings.getChrootDir().absolutePath
                authorities = listOf(WritePermission())
            })
            server = factory.createServer().also { it.start() }
            // Reads the listener's bound port back, so observers get the port actually in use.
            port.value = (server as DefaultFtpServer).listeners.getValue("default").port
        }
        return START_STICKY
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    companion object {
        private var server: FtpServer? = null

        /** The port being served, 0 while stopped. */
        val port = MutableLiveData(0)

        fun start(context: Context) {
            context.startService(Intent(context, FsService::class.java))
        }

        /**
         * onDestroy calls this as well; by then server is already null, so the second pass only
         * resets port and repeats stopService.
         */
        fun stop() {
            server?.stop()
            server = null
            port.value = 0
            AppUtil.getContext().let { it.stopService(Intent(it, FsService::class.java)) }
        }
    }
}
