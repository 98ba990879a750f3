/*
 * Reformats a card number field as the user types. After each edit it removes every space, detects
 * the card type, tells the optional callback when the type changes, and inserts spaces at
 * positions set by that type. beforeTextChanged stores a count that afterTextChanged compares
 * against before it does anything.
 */
package com.solrenix.util.creditcard

import android.text.Editable
import android.text.TextWatcher

class CardNumberFormatWatcher(private val onCardTypeChanged: ((CardType) -> Unit)?) : TextWatcher {

    private var formatting: Boolean = false
    private var cardType = CardType.UNKNOWN
    private var previousNonSpaceLength = -1

    /**
     * Returns the number of spaces in s, found by comparing its length before and after removing
     * them; for example, "4111 1111" gives 1.
     */
    private fun countNonSpaceChars(s: String): Int {
        return s.length - s.replace(" ", "").length
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousNonSpaceLength = countNonSpaceChars(s.toString())
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // The formatting flag stops the watcher from reacting to its own delete and insert edits,
        // which fire it again. The method also stops when the count stored before the edit is
        // greater than the current one.
        if (formatting || previousNonSpaceLength > countNonSpaceChars(s.toString())) return

        val getNewCardType = CardNumberUtils.detectCardType(s.toString())
        if (getNewCardType != cardType) {
            cardType = getNewCardType
            onCardTypeChanged?.invoke(cardType)
        }
        if (!s.isEmpty()) {
            formatting = true

            // Positions index the string as it grows, so each one counts the spaces already
            // inserted. For 16 digits, inserting at 4, 9 and 14 gives "4111 1111 1111 1111".
            val dividerPositions: List<Int> = when (cardType) {
                CardType.AMERICAN_EXPRESS -> listOf(4, 11, 17)
                CardType.DINERS_CLUB -> listOf(4, 11)
                CardType.VISA,
                CardType.MASTERCARD,
                CardType.DISCOVER,
                CardType.JCB,
                CardType.UNKNOWN -> listOf(4, 9, 14)
            }

            // Remove all possible dividers which are now incorrect
            for (i in s.length downTo 1) {
                // Going from the end backwards means a deletion never shifts a character that is
                // still to be checked.
                if (s[i - 1] == ' ') {
                    s.delete(i - 1, i)
                }
            }
            // The sequence is lazy, so each filter test sees the length after the earlier inserts.
            // No space is added at the very end.
            dividerPositions.asSequence().filter { it < s.length }.forEach { s.insert(it, " ") }

            formatting = false
        }
    }
}
