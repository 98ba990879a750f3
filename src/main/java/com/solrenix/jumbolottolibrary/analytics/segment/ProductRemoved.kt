/*
 * Holds a finished Properties map for the product-removed event and returns it unchanged.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

class ProductRemoved(private val properties: Properties) {

    fun toProperties(): Properties {
        return properties
    }
}
