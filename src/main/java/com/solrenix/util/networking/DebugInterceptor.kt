package com.solrenix.util.networking

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Debug-build interceptor: logs each call's method, url, status code and time taken.
 */
class DebugInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Timber.tag("DebugInterceptor").d("%s %s -> %d (%d ms)", request.method, request.url, response.code, tookMs)
        return response
    }
}
