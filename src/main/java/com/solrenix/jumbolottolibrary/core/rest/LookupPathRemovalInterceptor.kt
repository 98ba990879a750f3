/*
 * Strips a leading "segment" path segment from outgoing requests and forwards every other request
 * unchanged.
 */
package com.solrenix.jumbolottolibrary.core.rest

import okhttp3.Interceptor
import okhttp3.Response

object LookupPathRemovalInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response

        if (request.url.pathSegments.first() == "segment") {
            val newRequest = request.newBuilder()

            val newUrl = request.url.newBuilder()
            // The prefix is cut from the encoded path while host and query stay, so
            // "/segment/v1/events" is sent as "/v1/events".
            newUrl.encodedPath(request.url.encodedPath.removePrefix("/segment"))

            newRequest.url(newUrl.build())
            response = chain.proceed(newRequest.build())
        } else {
            response = chain.proceed(request)
        }

        return response
    }
}
