// Stand-in for the Appboy/Braze SDK helper com.appboy.ui.support.UriUtils (not served by any registry).
package com.appboy.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The app's launcher intent, started in a new task, with the extras added.
     */
    public static Intent getMainActivityIntent(Context context, Bundle extras) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
