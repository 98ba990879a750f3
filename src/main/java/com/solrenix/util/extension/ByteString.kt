/*
 * Decodes an okio ByteString as UTF-8 and returns an empty string for null.
 */
package com.solrenix.util.extension

import java.nio.charset.Charset
import okio.ByteString

fun toUtf8String(string: ByteString?): String = string?.string(Charset.forName("UTF-8")).orEmpty()
