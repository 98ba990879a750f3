/*
 * Filters card number input so that it keeps only digits and Unicode space characters. A
 * SpannableStringBuilder source is edited in place, and any other source is copied without the
 * rejected characters. A non-null result is always returned, and it replaces the inserted text.
 */
package com.solrenix.util.creditcard

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Input filter to disallow non-digit and non-space characters from being entered into a credit card number field
 */
class CardNumberInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        return if (source is SpannableStringBuilder) {
            // Going backwards keeps the indices still to be checked valid after each deletion.
            for (i in end - 1 downTo start) {
                val c = source[i]
                if (!Character.isDigit(c) && !Character.isSpaceChar(c)) {
                    source.delete(i, i + 1)
                }
            }
            source
        } else {
            val filteredStringBuilder = StringBuilder()
            (start until end)
                    .asSequence()
                    .map { source[it] }
                    .filter { Character.isDigit(it) || Character.isSpaceChar(it) }
                    .forEach { filteredStringBuilder.append(it) }
            filteredStringBuilder.toString()
        }
    }
}
