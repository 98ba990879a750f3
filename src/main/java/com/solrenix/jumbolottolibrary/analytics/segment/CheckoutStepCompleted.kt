/*
 * Holds the Properties for a completed checkout step and returns them unchanged.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

class CheckoutStepCompleted(private val properties: Properties) {
    fun toProperties(): Properties = properties
}
