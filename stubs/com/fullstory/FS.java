// Stand-in for the FullStory session-recording SDK facade (com.fullstory.FS), which no registry
// serves. Nothing is recorded or sent; every call is accepted and ignored.
package com.fullstory;

import android.view.View;

public final class FS {

    private FS() {
    }

    public static void identify(String uid) {
    }

    public static void anonymize() {
    }

    public static void restart() {
    }

    public static void shutdown() {
    }

    public static void addClass(View view, String className) {
    }

    public static void removeAllClasses(View view) {
    }
}
