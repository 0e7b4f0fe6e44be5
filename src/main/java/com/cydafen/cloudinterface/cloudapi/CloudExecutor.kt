/*
 * Holds one lazily built thread pool, shared by its callers and sized from the CPU count.
 */
package com.cydafen.cloudinterface.cloudapi

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object CloudExecutor {

    @JvmStatic
    val executor = lazy {
        val cpuNums = Runtime.getRuntime().availableProcessors()
        // one thread fewer than the CPU count, but never below one
        val numberOfThreads = if (cpuNums > 1) {
            cpuNums - 1
        } else {
            cpuNums
        }
        // Core equals max with an unbounded queue, so surplus tasks wait; idle threads exit after
        // 10 seconds.
        ThreadPoolExecutor(
            numberOfThreads,
            numberOfThreads, 10, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }
}
