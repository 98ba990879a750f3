package com.solrenix.util.validation.saripaar;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Saripaar annotation for password fields, validated by {@link JumboPasswordRule}: at least
 * {@link #min()} characters, matching the {@link #scheme()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(JumboPasswordRule.class)
public @interface JumboPassword {

    int min() default 6;

    Scheme scheme() default Scheme.ANY;

    int messageResId() default -1;

    String message() default "Invalid password";

    int sequence() default -1;

    /**
     * The kinds of characters a password must contain.
     */
    enum Scheme {
        ANY,
        ALPHA,
        ALPHA_MIXED_CASE,
        NUMERIC,
        ALPHA_NUMERIC,
        ALPHA_NUMERIC_MIXED_CASE,
        ALPHA_NUMERIC_SYMBOLS,
        ALPHA_NUMERIC_MIXED_CASE_SYMBOLS
    }
}
