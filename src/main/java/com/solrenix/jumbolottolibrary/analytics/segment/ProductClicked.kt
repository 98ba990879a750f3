/*
 * Wraps a Segment Properties object and hands it back unchanged.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

class ProductClicked(private val properties: Properties) {

    fun toProperties(): Properties = properties
}
