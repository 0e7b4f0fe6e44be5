package com.cydafen.androidftp

import android.content.Context
import android.content.SharedPreferences
import app.util2.AppUtil
import com.cydafen.commonlib.DirsDefine
import java.io.File

/** The PC access settings: port (key "portNum", 0 = any free one), stop on leaving the app ("close_on_exit"). */
object FsSettings {
    fun getSharedPreferences(): SharedPreferences =
        AppUtil.getContext().getSharedPreferences("ftp_settings", Context.MODE_PRIVATE)

    fun getPortNumber() = getSharedPreferences().getInt("portNum", 2121)

    /** The folder the computer sees: the app's documents. */
    fun getChrootDir() = File(DirsDefine.pdfConvertDir).apply { mkdirs() }
}
