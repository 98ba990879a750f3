package com.solrenix.util.text

import androidx.core.text.HtmlCompat

/**
 * This text as plain text: markup is dropped, entities are decoded and surrounding whitespace is
 * trimmed.
 */
fun String.sanitize(): String =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
