package com.solrenix.util.validation.saripaar;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Saripaar annotation for a field that must repeat the {@link JumboPassword} field, validated by
 * {@link JumboConfirmPasswordRule}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@ValidateUsing(JumboConfirmPasswordRule.class)
public @interface JumboConfirmPassword {

    int messageResId() default -1;

    String message() default "Passwords don't match";

    int sequence() default -1;
}
