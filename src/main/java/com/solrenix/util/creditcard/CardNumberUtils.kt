package com.solrenix.util.creditcard

object CardNumberUtils {

    private val cardPatterns: Array<CardTypePattern>

    init {
        // UNKNOWN comes first but has no pattern, so find never matches it. The first matching
        // entry wins, so order matters where ranges overlap.
        cardPatterns = arrayOf(
            CardTypePattern(CardType.UNKNOWN, null, null),
            CardTypePattern(CardType.VISA, "^4[0-9]{12}(?:[0-9]{3})?$", "^4[0-9]*$"),
            CardTypePattern(CardType.MASTERCARD, "^5[1-5][0-9]{14}$", "^5[1-5][0-9]*$"),
            CardTypePattern(CardType.AMERICAN_EXPRESS, "^3[47][0-9]{13}$", "^3[47][0-9]*$"),
            CardTypePattern(CardType.DINERS_CLUB, "^3(?:0[0-5]|[68][0-9])[0-9]{11}$", "^3(?:0[0-5]|[68][0-9])[0-9]*$"),
            CardTypePattern(CardType.DISCOVER, "^6(?:011|5[0-9]{2})[0-9]{12}$", "^6(?:011|5[0-9]{2})[0-9]*$"),
            CardTypePattern(CardType.JCB, "^(?:2131|1800|35\\d{3})\\d{11}\$", "^(?:2131|1800|35\\d{3})\\d*$")
        )
    }

    /**
     * Checks to see if a given credit card number is valid numerically.
     *
     * @param ccNumber the credit card number
     * @return `boolean` indicating whether or not the number is valid
     */
    fun isValidLuhn(ccNumber: String): Boolean {
        // remove any non-digit characters from the number entered
        val number = removeNonDigits(ccNumber)

        // Counted after stripping non-digits. Empty or too-short input fails even when the sum is
        // a multiple of ten.
        val validNumber = number.length in 13..19
        // toggle the check bit
        var check = false

        // check total
        var total = 0

        // go through all digits and work out the check total
        for (i in number.length - 1 downTo 0) {
            val string = number.substring(i, i + 1)
            var multiple = Integer.parseInt(string)
            // Every second digit counting from the rightmost is doubled. The check digit itself is
            // never doubled.
            if (check) {
                val x = multiple * 2
                multiple = if (x > 9) {
                    // Same as summing the two digits of the product: 8 doubles to 16, and 16 % 10
                    // + 1 = 7 = 1 + 6.
                    x % 10 + 1
                } else {
                    x
                }
            }
            total += multiple
            check = !check
        }

        return validNumber && total % 10 == 0
    }

    /**
     * Attempts to detect the type of the credit card based on the card number.
     * If no known card type is found for the number the result will be [CardType.UNKNOWN]
     */
    fun detectCardType(cardNumber: String): CardType {
        val ccNumber = removeNonDigits(cardNumber)
        // Matches the stripped digits against full-length patterns only, so a partly typed number
        // stays UNKNOWN.
        return cardPatterns.find { it.matchesNumber(ccNumber) }?.cardType ?: CardType.UNKNOWN
    }

    private fun removeNonDigits(s: String): String {
        return s.replace("[^0-9]".toRegex(), "")
    }
}
