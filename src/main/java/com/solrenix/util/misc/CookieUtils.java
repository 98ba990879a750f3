package com.solrenix.util.misc;

import android.webkit.CookieManager;

/**
 * Helpers for the web view cookie store.
 */
public final class CookieUtils {

    private CookieUtils() {
    }

    /**
     * Expires every cookie set for {@code url} (a URL or a domain).
     */
    public static void clearCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        if (cookies == null) {
            return;
        }
        for (String cookie : cookies.split(";")) {
            String name = cookie.split("=", 2)[0].trim();
            if (!name.isEmpty()) {
                cookieManager.setCookie(url, name + "=; Max-Age=0");
            }
        }
        cookieManager.flush();
    }
}
