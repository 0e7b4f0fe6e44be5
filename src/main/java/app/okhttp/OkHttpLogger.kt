package app.okhttp

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Custom OkHttp logger that writes to Android Log.
 */
object OkHttpLogger : HttpLoggingInterceptor.Logger {
    /**
     * Every line goes to logcat at debug level under the tag "OkHttpUtil".
     */
    override fun log(message: String) {
        Log.d("OkHttpUtil", message)
    }
}
