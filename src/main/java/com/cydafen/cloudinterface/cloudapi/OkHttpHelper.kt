package com.cydafen.cloudinterface.cloudapi

import app.cloud.api.CloudLogger
import com.app.cloud.api.MoveFilesRequest

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpHelper {

    @JvmStatic
    val okHttpClient by lazy {
        val builder = OkHttpClient.Builder()

        // This is added before the logger, so the logged request is the one this interceptor
        // passes on. BASIC logs only request lines and response status, not headers or bodies.
        builder.addInterceptor(MoveFilesRequest.requestInterceptor)

        val logInterceptor = HttpLoggingInterceptor(CloudLogger.INSTANCE).setLevel(
            HttpLoggingInterceptor.Level.BASIC
        )
        builder.addInterceptor(logInterceptor)

        return@lazy builder.build()
    }
}
