/*
 * A Saripaar rule for IsInteger fields that passes only for text Integer.parseInt accepts after
 * trimming.
 */
package com.solrenix.util.validation.saripaar;

import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * Passes for text that parses as an {@code int}.
 */
public class IsIntegerRule extends AnnotationRule<IsInteger, String> {

    protected IsIntegerRule(IsInteger annotation) {
        super(annotation);
    }

    @Override
    public boolean isValid(String data) {
        if (data == null) {
            return false;
        }
        try {
            // Trimming lets " 42 " pass, while "3000000000" overflows int, throws and fails.
            Integer.parseInt(data.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
