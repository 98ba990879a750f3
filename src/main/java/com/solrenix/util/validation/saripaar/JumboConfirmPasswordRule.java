/*
 * Confirm-password rule that passes the JumboPassword annotation class to SameValueContextualRule.
 * Since isValid only delegates, the superclass does the whole check.
 */
package com.solrenix.util.validation.saripaar;

import com.mobsandgeeks.saripaar.ValidationContext;

public class JumboConfirmPasswordRule extends SameValueContextualRule<JumboConfirmPassword, JumboPassword, String> {

    protected JumboConfirmPasswordRule(ValidationContext validationContext, JumboConfirmPassword annotation) {
        super(validationContext, annotation, JumboPassword.class);
    }

    @Override
    public boolean isValid(String password) {
        return super.isValid(password);
    }
}
