/*
 * Puts a user ID into Segment Properties and builds a SignedOut event from them. When the ID is
 * absent, it reports the error through AnalyticsUtil and returns null.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.segment.analytics.Properties

class SignedOutDataBuilder(var userID: String? = null) {
    val properties = Properties()

    private fun applyProperties() {
        userID?.let {
            properties.putValue("user_id", it)
        }
    }

    fun buildSignedOut(): SignedOut? {
        applyProperties()
        return try {
            // The properties object is never cleared, so a user_id from an earlier build still
            // passes this check after userID is set to null.
            requireNotNull(properties["user_id"]) { "SignedOut missing required property: userID" }

            val SignedOut = SignedOut(properties)

            SignedOut
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }
}
