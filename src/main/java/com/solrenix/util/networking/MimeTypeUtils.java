package com.solrenix.util.networking;

import java.util.Locale;

/**
 * Checks on MIME type strings.
 */
public final class MimeTypeUtils {

    private MimeTypeUtils() {
    }

    /**
     * True for a type in the image family ("image/png", "IMAGE/JPEG"); false for null or any
     * other type.
     */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.toLowerCase(Locale.US).startsWith("image/");
    }
}
