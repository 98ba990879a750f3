/*
 * Reports discovery resolution failures to analytics as one formatted error string.
 */
package com.solrenix.jumbolottolibrary.di

import com.obdalio.services.discovery.ResolverInterceptor
import com.solrenix.jumbolottolibrary.utils.AnalyticsDispatcher
import java.util.Locale

class MappingErrorListener(
    private val lazyAnalyticsDispatcher: dagger.Lazy<AnalyticsDispatcher>
) : ResolverInterceptor.ResolutionListener {

    override fun onResolutionFailed(path: String, endpoint: String?, reason: String?) {
        // The dispatcher is fetched only when a failure occurs; a null endpoint or reason prints
        // as "null", e.g. "Error mapping /a null (timeout)".
        val analyticsDispatcher = lazyAnalyticsDispatcher.get()
        val errorString = String.format(Locale.US, "Error mapping %s %s (%s)", path, endpoint, reason)
        analyticsDispatcher.sendGoogleAnalyticsError(errorString, false)
    }
}
