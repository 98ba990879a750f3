package com.solrenix.util.validation.saripaar;

import org.apache.commons.validator.routines.DoubleValidator;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Helpers for validating numeric text input.
 */
public class Validators {

    private Validators() {

    }

    /**
     * Parses the input with the default locale's {@link NumberFormat} and checks it against a maximum.
     *
     * @param input the text to parse
     * @param max   the maximum allowed value
     * @return true if the parsed value does not exceed max; false otherwise or if the input cannot be parsed
     * @throws IllegalArgumentException If "input" is null
     * @see DoubleValidator#maxValue(double, double)
     */
    public static boolean isValidDoubleMax(String input, double max) {
        if (input == null) {
            throw new IllegalArgumentException("'Double' cannot be null.");
        }

        // Uses the default locale's separators, and parse reads only a leading number. So "12abc"
        // is taken as 12 and can pass.
        NumberFormat number = NumberFormat.getInstance();
        try {
            // Input whose start is not a number, including "", throws ParseException and ends in
            // false.
            final double aDouble = number.parse(input).doubleValue();
            // Inclusive: a value equal to max passes.
            return DoubleValidator.getInstance().maxValue(aDouble, max);

        }
        catch (ParseException e) {
        }

        return false;
    }

    /**
     * Parses the input with the default locale's {@link NumberFormat} and checks it against a minimum.
     *
     * @param input the text to parse
     * @param min   the minimum allowed value
     * @return true if the parsed value is not below min; false otherwise or if the input cannot be parsed
     * @throws IllegalArgumentException If "input" is null
     * @see DoubleValidator#minValue(double, double)
     */
    public static boolean isValidDoubleMin(String input, double min) {
        if (input == null) {
            throw new IllegalArgumentException("'Double' cannot be null.");
        }

        NumberFormat number = NumberFormat.getInstance();
        try {
            // Same leading-number parsing as above, so "5kg" is checked as 5.
            final double aDouble = number.parse(input).doubleValue();
            // Inclusive: a value equal to min passes.
            return DoubleValidator.getInstance().minValue(aDouble, min);

        }
        catch (ParseException e) {
        }

        return false;
    }

}
