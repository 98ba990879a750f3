/*
 * Redirects requests addressed to the placeholder resolver host to the base URL that
 * DiscoveryClient resolves for the request's path and X-Jumbo-Version header; other requests pass
 * through unchanged. On resolution failure the optional listener is notified before the exception
 * is rethrown. reset clears the client's cached discovery data so the next resolution refetches.
 */
package com.obdalio.services.discovery

import com.obdalio.services.discovery.resolver.ResolutionException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ResolverInterceptor(private val discovery: DiscoveryClient, private val listener: ResolutionListener?) : Interceptor {

    /**
     * A listener to notify of resolution failures.
     */
    interface ResolutionListener {
        fun onResolutionFailed(path: String, version: String?, error: String?)
    }

    fun reset() {
        discovery.reset()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Are we configured to intercept this request?
        if (!request.url.toString().contains("https://discoveryresolver")) {
            return chain.proceed(request)
        }

        val baseUrl: String?
        try {
            val originalPath = chain.request().url.encodedPath
            // A network failure while fetching discovery data arrives as a plain IOException,
            // which skips the listener below.
            baseUrl = discovery.resolvePath(originalPath, request.header("X-Jumbo-Version"))

            val newUrlString = request.url.toString().replace("https://discoveryresolver", baseUrl!!)
            val newRequest = request.newBuilder().url(newUrlString).build()

            Timber.d("Resolved path %s to %s", originalPath, baseUrl)

            return chain.proceed(newRequest)
        } catch (e: ResolutionException) {
            listener?.onResolutionFailed(e.path, e.version, "Unable to resolve path")
            throw e
        }
    }
}
