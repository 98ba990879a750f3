/*
 * Sets the User-Agent header of every outgoing request to the fixed string given to the
 * constructor, replacing any existing value, then lets the chain proceed.
 */
package com.solrenix.util.networking

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .header("User-Agent", userAgent)
                .build()
        )
    }
}
