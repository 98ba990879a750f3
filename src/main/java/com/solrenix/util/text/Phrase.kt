package com.solrenix.util.text

import com.squareup.phrase.Phrase

/**
 * Sets the [value] for [key] on this phrase.
 */
fun Phrase.optional(key: String, value: CharSequence) {
	putOptional(key, value)
}
