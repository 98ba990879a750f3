package com.solrenix.util.text

import com.solrenix.util.text.Phrase

/**
 * Sets the [value] for [key] on this phrase.
 */
fun Phrase.optional(key: String, value: CharSequence) {
	l(key, value)
}
