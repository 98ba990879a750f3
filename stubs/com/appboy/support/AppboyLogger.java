// Stand-in for the Appboy/Braze SDK logger com.appboy.support.AppboyLogger (not served by any registry).
// Writes to android.util.Log.
package com.appboy.support;

import android.util.Log;

public final class AppboyLogger {

    private AppboyLogger() {
    }

    public static String getAppboyLogTag(Class<?> classForTag) {
        return "Appboy." + classForTag.getSimpleName();
    }

    public static int d(String tag, String message) {
        return Log.d(tag, message);
    }
}
