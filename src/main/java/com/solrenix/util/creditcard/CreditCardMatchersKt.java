package com.solrenix.util.creditcard;

import app.validation.i_2;

/** Matchers that are specific to a credit card */
public final class CreditCardMatchersKt {

    /**
     * Each call builds a new validator, and the length is passed through unchanged.
     */
    public static i_2<CharSequence> maxLength(int length) {
        return new LuhnValidator(new g.c.c.x.f_2.a(length));
    }

    public static i_2<CharSequence> fixedLength(int length) {
        return new InvertedLuhnValidator(new g.c.c.x.f_2.a(length));
    }

}
