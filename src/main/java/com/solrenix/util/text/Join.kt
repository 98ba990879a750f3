package com.solrenix.util.text

/**
 * Join [strings] with this [String] delimeter. If any of the [strings] is empty, such entry is omitted
 */
fun String.join(vararg strings: String): String = strings
	.filter { it.isNotEmpty() }
	.joinToString(this)
