package app.okhttp

import okhttp3.OkHttpClient

/**
 * OkHttp client configuration hook; leaves the client unchanged.
 */
object OkHttpConfigurer {

    /**
     * The body is empty, so calling this has no effect on the client.
     */
    fun configure(client: OkHttpClient) {
    }
}
