/*
 * Wraps a built Properties map and returns that same instance, unchanged, from toProperties.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

class CheckoutStepViewed(private val properties: Properties) {
    /**
     * @return properties
     */
    fun toProperties(): Properties {
        return properties
    }
}
