package com.solrenix.util.networking

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Sends OkHttp's log lines to Timber under the given [tag].
 */
class HttpLogger(private val tag: String) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Timber.tag(tag).d("%s", message)
    }
}
