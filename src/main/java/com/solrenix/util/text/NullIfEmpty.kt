package com.solrenix.util.text

/**
 * Null when this text is null or empty, otherwise the text itself.
 */
fun String?.nullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this
