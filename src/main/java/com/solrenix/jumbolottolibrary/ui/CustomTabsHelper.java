package com.solrenix.jumbolottolibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

import com.solrenix.jumbolottolibrary.AppStrings;
import com.solrenix.jumbolottolibrary.ThemeAttrs;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;

import f.c.b.d;

import n.a.a;

public class CustomTabsHelper {

    /**
     * Takes the colour from the theme's colorPrimary, falling back to gray when the theme does not
     * define it.
     */
    private static d.a buildCustomTabsIntent(Context context) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{ThemeAttrs.colorPrimary});
        int colorPrimary = styledAttributes.getColor(0, Color.GRAY);
        styledAttributes.recycle();

        d.a builder = new d.a();
        builder.h(colorPrimary);
        builder.d(colorPrimary);

        builder.b();
        builder.c(false);
        builder.g(true);
        return builder;
    }

    /**
     * The visit is tracked before opening, so it is recorded even when opening fails. Any
     * exception is logged and shown as a short toast instead of being thrown.
     */
    public static void openCustomTab(final Context context, String url) {
        try {

            AnalyticsUtil.INSTANCE.trackVisitExternalLink(url);
            buildCustomTabsIntent(context).a().a(context, Uri.parse(url));
        } catch (Exception e) {
            a.f(e, "Failed to start custom tab for URL %s", url);
            Toast.makeText(context, AppStrings.customTabError, Toast.LENGTH_SHORT).show();
        }
    }
}
