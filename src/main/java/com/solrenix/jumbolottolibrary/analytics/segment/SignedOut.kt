/*
 * Wraps a Properties object and returns that same instance.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

class SignedOut(private val properties: Properties) {
    fun toProperties(): Properties {
        return properties
    }
}
