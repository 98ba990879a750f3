/*
 * Pairs a card type with two optional regexes compiled once. matchesNumber uses only the full
 * pattern, and a null pattern never matches.
 */
package com.solrenix.util.creditcard

import java.util.regex.Pattern

internal class CardTypePattern(val cardType: CardType, prefixPattern: String?, fullPattern: String?) {
    private val prefixPattern: Pattern?
    private val pattern: Pattern?

    init {
        this.prefixPattern = prefixPattern?.let { Pattern.compile(it) }
        this.pattern = fullPattern?.let { Pattern.compile(it) }
    }

    fun matchesNumber(number: String): Boolean {
        return pattern?.matcher(number)?.matches() ?: false
    }
}
