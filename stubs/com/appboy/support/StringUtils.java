// Stand-in for the Appboy/Braze SDK helper com.appboy.support.StringUtils (not served by any registry).
package com.appboy.support;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().length() == 0;
    }
}
