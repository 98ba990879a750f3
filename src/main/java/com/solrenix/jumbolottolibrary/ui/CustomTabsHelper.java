/*
 * Opens URLs in a Custom Tab styled with the theme's primary colour. The visit is recorded for
 * analytics first, and if anything fails the error is logged and a toast is shown.
 */
package com.solrenix.jumbolottolibrary.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;

import androidx.browser.customtabs.CustomTabsIntent;

import timber.log.Timber;

public class CustomTabsHelper {

    private static CustomTabsIntent.Builder buildCustomTabsIntent(Context context) {
        // If the theme has no colorPrimary, gray is used for both toolbars. The array is recycled
        // once the colour has been read.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int colorPrimary = styledAttributes.getColor(0, Color.GRAY);
        styledAttributes.recycle();

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(colorPrimary);
        builder.setSecondaryToolbarColor(colorPrimary);

        builder.enableUrlBarHiding();
        builder.setInstantAppsEnabled(false);
        builder.setShowTitle(true);
        return builder;
    }

    public static void openCustomTab(final Context context, String url) {
        try {

            // Tracking comes before the launch, so a visit is recorded even when the tab then
            // fails to open.
            AnalyticsUtil.INSTANCE.trackVisitExternalLink(url);
            buildCustomTabsIntent(context).build().launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            Timber.e(e, "Failed to start custom tab for URL %s", url);
            Toast.makeText(context, R.string.customTabError, Toast.LENGTH_SHORT).show();
        }
    }
}
