package com.cydafen.commonlib.util

object TimeUtil {
    fun now() = System.currentTimeMillis()
}
