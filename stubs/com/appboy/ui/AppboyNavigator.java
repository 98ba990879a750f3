// Stand-in for the Appboy/Braze SDK navigator com.appboy.ui.AppboyNavigator (not served by any registry).
package com.appboy.ui;

import android.content.Context;

import com.appboy.ui.actions.UriAction;

public class AppboyNavigator {

    private static final AppboyNavigator DEFAULT = new AppboyNavigator();

    public static AppboyNavigator getAppboyNavigator() {
        return DEFAULT;
    }

    public void gotoUri(Context context, UriAction uriAction) {
        if (uriAction != null) {
            uriAction.execute(context);
        }
    }
}
