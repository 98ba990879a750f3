package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

/**
 * The product stub
 *
 * This is a small descriptor of a product at checkout.
 */
class CheckoutStartedProduct(private val properties: Properties) {
    /**
     * Returns the wrapped Properties itself, not a copy.
     */
    fun toProperties(): Properties = properties
}
