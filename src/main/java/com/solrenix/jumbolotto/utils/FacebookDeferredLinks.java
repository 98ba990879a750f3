/*
 * Fetches a deferred app link through the Facebook SDK using the configured application id and
 * hands its target URI, or null, to the callback. With no configured id the callback gets null at
 * once; otherwise the answer arrives later from AppLinkData's callback.
 */
package com.solrenix.jumbolotto.utils;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.util.misc.ObjectUtils;

import app.function.ValueConsumer;

public class FacebookDeferredLinks {

    public static void fetchDeferredLink(@NonNull Activity activity, @NonNull ValueConsumer<Uri> callback) {
        String applicationId = ConfigManager.getInstance().getFacebookId();
        if (ObjectUtils.isNullOrEmpty(applicationId)) {
            callback.accept(null);
            return;
        }

        // The SDK must be initialized before fetching; it is done here with the application
        // context rather than the activity.
        if (!FacebookSdk.isInitialized()) {
            //noinspection CheckResult
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }

        AppLinkData.fetchDeferredAppLinkData(activity, applicationId, data -> {
            if (data == null) {
                callback.accept(null);
            } else {
                callback.accept(data.getTargetUri());
            }
        });
    }

}
