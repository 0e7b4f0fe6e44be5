package com.cydafen.commonlib.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The shared pool for background work. */
object ThreadPools {
    val executor: ExecutorService = Executors.newCachedThreadPool()
}
