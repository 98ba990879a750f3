/*
 * Factories that return validation rules for card numbers, each wrapping a validator class around
 * a string-resource message.
 */
package com.solrenix.util.creditcard;

import app.validation.ValidationMessage;
import app.validation.ValidationRule;

/** Matchers that are specific to a credit card */
public final class CreditCardMatchersKt {

    /**
     * The length argument reaches only the message; the validator itself receives no length.
     */
    public static ValidationRule<CharSequence> maxLength(int length) {
        return new LuhnValidator(new ValidationMessage.StringResourceMessage(length));
    }

    public static ValidationRule<CharSequence> fixedLength(int length) {
        return new InvertedLuhnValidator(new ValidationMessage.StringResourceMessage(length));
    }

}
