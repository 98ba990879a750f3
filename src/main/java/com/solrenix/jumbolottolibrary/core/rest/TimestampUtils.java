/*
 * Returns the current time in milliseconds since the Unix epoch as a decimal string, the default
 * input to the session key.
 */
package com.solrenix.jumbolottolibrary.core.rest;

public final class TimestampUtils {

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
