package com.app.cloud.api

import app.cloud.user.UserAccount
import okhttp3.Interceptor

/**
 * Holds the cloud client's request interceptor: it adds the device build version UserAccount reads from the
 * "bv" file, as header "bv", when there is one.
 */
object MoveFilesRequest {
    @JvmStatic
    val requestInterceptor = Interceptor { chain ->
        val version = UserAccount.deviceVersion
        chain.proceed(if (version.isEmpty()) chain.request() else chain.request().newBuilder().header("bv", version).build())
    }
}
