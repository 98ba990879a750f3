/*
 * Reads a required string from a Bundle and throws IllegalArgumentException naming the key when it
 * is missing or null.
 */
package com.solrenix.jumbolotto.utils

import android.os.Bundle

fun Bundle.requireString(key: String): String {
    return getString(key) ?: throw IllegalArgumentException("Argument with key $key is required")
}
