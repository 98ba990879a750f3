package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

/**
 * CheckoutStarted represents a CheckoutStarted object
 */
class CheckoutStarted(private val properties: Properties) {
    /**
     * Returns the builder's Properties itself, not a copy.
     */
    fun toProperties(): Properties = properties
}
