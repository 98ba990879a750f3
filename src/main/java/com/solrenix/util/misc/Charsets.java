package com.solrenix.util.misc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character sets used by the app.
 */
public final class Charsets {

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
