/*
 * Limits how many digits may be typed after a decimal separator in a text field and keeps a second
 * separator out. It scans the current text for a separator. Once one is present, it rejects
 * another separator and any input after the separator when the fraction part is already full.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    private final String decimalSeparatorString;

    private final char decimalSeparator;

    public DecimalDigitsInputFilter(int decimalDigits, char decimalSeparator) {
        this.decimalDigits = decimalDigits;
        this.decimalSeparator = decimalSeparator;
        this.decimalSeparatorString = String.valueOf(decimalSeparator);
    }

    @Override
    public CharSequence filter(
            CharSequence source, int start, int end, Spanned dest, int dstart, int dend
    ) {
        // Position of the first separator in the current text, or -1 if there is none; with no
        // separator, all input is accepted.
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == decimalSeparator) {
                dotPos = i;
                break;
            }
        }
        if (dotPos >= 0) {

            // protects against many decimal separators
            if (source.equals(decimalSeparatorString)) {
                return "";
            }

            // if the cursor is positioned before separator do nothing
            if (dend <= dotPos) {
                // Returning null accepts the input unchanged, so digits typed before the separator
                // are never limited.
                return null;
            }

            // if decimal separator present check input length against allowed decimal digits
            if (len - dotPos > decimalDigits) {
                // len - dotPos counts the separator plus the digits after it, so input is rejected
                // once those digits reach the limit. Example: with 2 decimal digits, "12.3" gives
                // 4 - 2 = 2 and the next digit is accepted, while "12.34" gives 3 and is rejected.
                return "";
            }
        }

        return null;
    }
}
