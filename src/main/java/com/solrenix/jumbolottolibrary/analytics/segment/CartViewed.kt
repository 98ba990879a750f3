package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

/**
 * Wraps the cart [Properties] built by [CartDataBuilder], including all products in the cart.
 */
class CartViewed(private val properties: Properties) {
    /**
     * Returns the builder's Properties itself, so later builds on that builder change it.
     */
    fun toProperties(): Properties = properties
}
