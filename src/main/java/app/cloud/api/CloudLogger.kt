/*
 * Sends OkHttp logging interceptor output to the app log under the CloudAPI tag, through one
 * shared INSTANCE.
 */
package app.cloud.api

import app.log.AppLog
import okhttp3.logging.HttpLoggingInterceptor

internal class CloudLogger : HttpLoggingInterceptor.Logger {
    companion object {
        val INSTANCE = CloudLogger()
    }

    override fun log(message: String) {
        AppLog.i("CloudAPI", message)
    }
}
