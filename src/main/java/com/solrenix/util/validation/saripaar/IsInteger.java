/*
 * Declares a field annotation, kept at runtime, that Saripaar checks with IsIntegerRule. Its
 * members are the message and sequence attributes that Saripaar expects on rule annotations.
 */
package com.solrenix.util.validation.saripaar;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Saripaar annotation for fields that are validated by {@link IsIntegerRule}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(IsIntegerRule.class)
public @interface IsInteger {
    int messageResId() default -1;

    String message() default "Invalid number";

    int sequence() default -1;
}
