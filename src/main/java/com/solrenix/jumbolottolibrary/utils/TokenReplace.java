package com.solrenix.jumbolottolibrary.utils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces matches of a pattern with mapped values; capture group 1 of each match is the lookup
 * key.
 */
public class TokenReplace {

    Map<String, String> mReplacements;

    Pattern mTokenPattern;

    public TokenReplace(Pattern tokenPattern, Map<String, String> replacements) {
        mTokenPattern = tokenPattern;
        mReplacements = replacements;
    }

    /**
     * Get a replacement for a given string.
     *
     * @param name The name of the replacement string
     * @return The replacement for the given <code>name</code> (if any).
     */
    private String getTokenReplacement(String name) {
        // A key mapped to null counts as missing.
        if (mReplacements.containsKey(name)) {
            return mReplacements.get(name);
        }
        return null;
    }

    /**
     * Tokenise the given string <strong>without</strong> throwing an exception if a replacement is not found.
     *
     * @param toTokenise The string to tokenise
     * @return The tokenised string
     */
    public String parse(String toTokenise) throws NoTokenReplacementException {
        // Passes false, so this overload never throws despite its signature.
        return parse(toTokenise, false);
    }

    /**
     * Tokenise the given string
     *
     * @param toTokenise   The string to tokenise
     * @param throwOnError Whether to throw an exception when a replacement is not found
     * @return The tokenised string
     */
    public String parse(String toTokenise, boolean throwOnError) throws NoTokenReplacementException {
        // The pattern needs at least one capture group, or group(1) throws.
        Matcher matcher = mTokenPattern.matcher(toTokenise);
        StringBuilder sb = new StringBuilder();

        int start = 0;

        while (matcher.find()) {
            // Example: with pattern \{(\w+)\} and a to 1, "x {a} {b}" becomes "x 1 {b}".
            String replacement = getTokenReplacement(matcher.group(1));

            sb.append(toTokenise.substring(start, matcher.start()));

            if (replacement == null && throwOnError) {
                throw new NoTokenReplacementException(
                        String.format("Token substitution for %s not found", matcher.group(0)));
            } else if (replacement == null) {
                // Unknown tokens are kept verbatim.
                sb.append(matcher.group(0));
            } else {
                sb.append(replacement);
            }

            start = matcher.end();
        }

        // Copies the text after the last match, or the whole string when nothing matched.
        sb.append(toTokenise.substring(start, toTokenise.length()));

        return sb.toString();
    }

    public static class NoTokenReplacementException extends Exception {

        public NoTokenReplacementException(String s) {
            super(s);
        }
    }

}
