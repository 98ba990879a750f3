/*
 * Wraps the given logging URL as the single URL analytics parameter.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.URL

class DeepLinkData(loggingUrl: String) : HashMap<String, String?>() {
    init {
        put(URL.toString(), loggingUrl)
    }
}
