/*
 * Read-only prediction entry: place id, description, constraint and helper flag.
 */
package com.solrenix.jumbolottolibrary.utils

interface PlacePrediction {

    val isHelperItem: Boolean

    val placeId: String?

    val description: CharSequence?

    val constraint: String?

}
