// Stand-in for the Appboy/Braze SDK action com.appboy.ui.actions.UriAction (not served by any registry).
// Executing it opens the uri with an ACTION_VIEW intent carrying the extras (no web view of its own).
package com.appboy.ui.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.appboy.enums.Channel;

public class UriAction {

    private final Uri uri;
    private final Bundle extras;

    public UriAction(Uri uri, Bundle extras, boolean useWebView, Channel channel) {
        this.uri = uri;
        this.extras = extras;
    }

    public void execute(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("UriAction", "No activity handles " + uri, e);
        }
    }
}
