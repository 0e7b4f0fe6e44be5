package com.cydafen.commonlib.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.util2.AppUtil

object ProcessUtil {
    /** The main process is named after the package; a host that reports no name runs only that one. */
    fun isCurrentProcess(name: String) = name == currentProcessName()

    private fun currentProcessName(): String {
        val context = AppUtil.getContext()
        val name = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
        else (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }?.processName
        return if (name.isNullOrEmpty()) context.packageName else name
    }
}
