/*
 * Checks a password against the annotation's minimum length and a regular expression chosen by its
 * scheme. The static check is shared with isValid and can be called without an annotation.
 */
package com.solrenix.util.validation.saripaar;

import com.mobsandgeeks.saripaar.AnnotationRule;

import java.util.HashMap;
import java.util.Map;

/**
 * Validates password strings against a minimum length and a {@link JumboPassword.Scheme}.
 */
@SuppressWarnings("WeakerAccess")
public class JumboPasswordRule extends AnnotationRule<JumboPassword, String> {


    /**
     * Each pattern is used with String.matches, so it must cover the whole string. Each lookahead
     * requires at least one character of its class, and the final .+ rejects empty input.
     */
    private static final Map<JumboPassword.Scheme, String> SCHEME_PATTERNS = new HashMap<JumboPassword.Scheme, String>() {{
        put(JumboPassword.Scheme.ANY, ".+");
        put(JumboPassword.Scheme.ALPHA, "\\w+");
        put(JumboPassword.Scheme.ALPHA_MIXED_CASE, "(?=.*[a-z\u00e4\u00f6\u00fc])(?=.*[A-Z\u00c4\u00d6\u00dc]).+");
        put(JumboPassword.Scheme.NUMERIC, "\\d+");
        put(JumboPassword.Scheme.ALPHA_NUMERIC, "(?=.*[a-z\u00e4\u00f6\u00fcA-Z\u00c4\u00d6\u00dc])(?=.*[\\d]).+");
        put(JumboPassword.Scheme.ALPHA_NUMERIC_MIXED_CASE, "(?=.*[a-z\u00e4\u00f6\u00fc])(?=.*[A-Z\u00c4\u00d6\u00dc])(?=.*[\\d]).+");
        put(JumboPassword.Scheme.ALPHA_NUMERIC_SYMBOLS, "(?=.*[a-z\u00e4\u00f6\u00fcA-Z\u00c4\u00d6\u00dc])(?=.*[\\d])(?=.*([^\\w])).+");
        put(JumboPassword.Scheme.ALPHA_NUMERIC_MIXED_CASE_SYMBOLS, "(?=.*[a-z\u00e4\u00f6\u00fc])(?=.*[A-Z\u00c4\u00d6\u00dc])(?=.*[\\d])(?=.*([^\\w])).+");
    }};

    protected JumboPasswordRule(JumboPassword annotation) {
        super(annotation);
    }

    /**
     * Both conditions must hold. For example, "abc1" matches ALPHA_NUMERIC, but with min 6 it
     * fails because its length is only 4.
     */
    public static boolean isValidForMinAndScheme(String password, int min, JumboPassword.Scheme scheme) {
        final boolean length = (password.length() >= min);
        final boolean scheme1 = (password.matches(SCHEME_PATTERNS.get(scheme)));
        return length && scheme1;
    }

    @Override
    public boolean isValid(String password) {
        return isValidForMinAndScheme(password, mRuleAnnotation.min(), mRuleAnnotation.scheme());
    }
}
