package com.solrenix.util.text;

public final class StringUtils {

    /**
     * Returns a String that is null if the given string is empty
     *
     * @param string The String
     * @return the given String or null if that String was null or empty
     */
    public static final String nullIfEmpty(String string) {
        // Whitespace-only strings are returned unchanged. Only length zero maps to null.
        return string == null || string.length() == 0 ? null : string;
    }
}
