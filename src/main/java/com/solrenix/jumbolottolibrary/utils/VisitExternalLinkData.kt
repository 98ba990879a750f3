/*
 * Parameter map storing the link under TARGET_URL, constructible only within this module.
 */
package com.solrenix.jumbolottolibrary.utils

class VisitExternalLinkData internal constructor(externalLink: String) :
    HashMap<String, String?>() {
    init {
        put(AnalyticsUtil.Parameter.TARGET_URL.toString(), externalLink)
    }
}
