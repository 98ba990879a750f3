/*
 * Formats a filter as "field eq value", e.g. ("status", "open") gives "status eq open", with no
 * quoting or escaping.
 */
package com.solrenix.jumbolottolibrary.core.rest;

public class ParameterUtils {

    public static String formatEQFilter(String field, String value) {
        return String.format("%s eq %s", field, value);
    }
}
