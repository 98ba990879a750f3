// Stand-in for the Appboy/Braze SDK helper com.appboy.ui.actions.ActionFactory (not served by any registry).
package com.appboy.ui.actions;

import android.net.Uri;
import android.os.Bundle;

import com.appboy.enums.Channel;
import com.appboy.support.StringUtils;

public final class ActionFactory {

    private ActionFactory() {
    }

    /**
     * Returns null for a blank url.
     */
    public static UriAction createUriActionFromUrlString(String url, Bundle extras, boolean openInWebView, Channel channel) {
        if (StringUtils.isNullOrBlank(url)) {
            return null;
        }
        return new UriAction(Uri.parse(url.trim()), extras, openInWebView, channel);
    }
}
