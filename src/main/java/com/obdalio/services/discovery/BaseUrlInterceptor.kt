/*
 * Rewrites each outgoing request's URL, swapping the placeholder host prefix for the configured
 * discovery base URL. It also attaches the configured Authorization header when that value is
 * non-empty, then passes the request down the chain.
 */
package com.obdalio.services.discovery

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class BaseUrlInterceptor(private val baseUrl: DiscoveryConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val discoveryBaseUrl = baseUrl.discoveryBaseUrl

        val request = chain.request().newBuilder()

        if (discoveryBaseUrl.isNotEmpty()) {
            request.url(chain.request().url.toString().replace("https://discoveryapi", discoveryBaseUrl))
        } else {
            Timber.w("Discovery base url is null or empty. Request url is: %s", chain.request().url)
        }

        baseUrl.authorizationHeader?.let { authToken ->
            if (authToken.isNotEmpty()) {
                request.header("Authorization", authToken)
            }
        }

        return chain.proceed(request.build())
    }
}
