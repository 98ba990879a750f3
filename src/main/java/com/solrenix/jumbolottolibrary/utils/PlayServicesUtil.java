/*
 * Checks whether Google Play services is usable on the device and manages the Firebase instance
 * ID. checkPlayServices reads the availability code for the stored context once.
 * ServiceCheckResult turns that fixed code into user-facing action and message strings, or
 * launches the platform's resolution flow. The Firebase methods return Bolts tasks: deletion runs
 * on a background executor, and token retrieval adapts Firebase's listener callbacks into a Bolts
 * task.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.app.PendingIntent;
import android.content.Context;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.solrenix.jumbolottolibrary.R;

import timber.log.Timber;

public class PlayServicesUtil {

    private final Context mContext;

    PlayServicesUtil(Context appContext) {
        mContext = appContext;
    }

    public ServiceCheckResult checkPlayServices() {
        // The code is read once here and a ServiceCheckResult never re-queries it, so call this
        // again after any resolution attempt.
        int connectionResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        return new ServiceCheckResult(connectionResult);
    }

    public Task<Void> deleteFirebaseInstanceId() {
        // Bolts runs the deletion off the caller's thread, and anything it throws faults the
        // returned task instead of reaching the caller.
        return Task.callInBackground(() -> {
            FirebaseInstanceId.getInstance().deleteInstanceId();
            return null;
        });
    }

    public Task<String> getFirebaseToken() {
        // The raw source adapts Firebase's success and failure listeners into a Bolts task, which
        // completes with the token string or with the listener's exception.
        final TaskCompletionSource source = new TaskCompletionSource<>();
        // Synchronous throws from the Firebase calls are caught and delivered through the task
        // too, so callers handle a single error path.
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(result -> source.setResult(result.getToken()))
                    .addOnFailureListener(source::setError);
        } catch (Exception e) {
            source.setError(e);
        }
        return source.getTask();
    }

    /**
     * Pre-inits the firebase app
     */
    public void initFirebase() {
        FirebaseApp.initializeApp(mContext);
    }

    public static class ServiceCheckResult {
        private final int connectionResult;

        private final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        ServiceCheckResult(int result) {
            this.connectionResult = result;
        }

        /**
         * Returns null when services are available. Non-resolvable codes map to the not-supported
         * text before the switch is reached, so a SERVICE_DISABLED code that is not
         * user-resolvable yields not-supported rather than disabled. Resolvable codes other than
         * the two listed cases get the generic resolve text.
         */
        public String getErrorActionString(Context context) {
            if (isAvailable()) {
                return null;
            }
            if (!isUserResolvable()) {
                return context.getString(R.string.jumbolottolibrary_play_services_error_not_supported);
            }
            switch (connectionResult) {
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                    return context.getString(R.string.jumbolottolibrary_play_services_error_outdated);
                case ConnectionResult.SERVICE_DISABLED:
                    return context.getString(R.string.jumbolottolibrary_play_services_error_disabled);
                default:
                    return context.getString(R.string.jumbolottolibrary_play_services_error_resolve);
            }
        }

        /**
         * Same branching as getErrorActionString; both unknown texts are formatted with
         * apiAvailability.getErrorString(connectionResult) as their argument.
         */
        public String getErrorMessageString(Context context) {
            if (isAvailable()) {
                return null;
            }
            if (!isUserResolvable()) {
                return context.getString(R.string.jumbolottolibrary_play_services_error_unknown,
                        apiAvailability.getErrorString(connectionResult));
            }
            switch (connectionResult) {
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                    return context.getString(R.string.jumbolottolibrary_play_services_error_str_outdated);
                case ConnectionResult.SERVICE_DISABLED:
                    return context.getString(R.string.jumbolottolibrary_play_services_error_str_disabled);
                default:
                    return context.getString(R.string.jumbolottolibrary_play_services_error_str_unknown,
                            apiAvailability.getErrorString(connectionResult));
            }
        }

        public boolean isAvailable() {
            // Only SUCCESS counts as available; every other code, including user-resolvable ones,
            // is treated as a failure by the other methods.
            return connectionResult == ConnectionResult.SUCCESS;
        }

        public boolean isUserResolvable() {
            return apiAvailability.isUserResolvableError(connectionResult);
        }

        /**
         * Returns true only when a resolution PendingIntent was obtained and sent. It returns
         * false when services are available, the error is not user-resolvable, no intent exists,
         * or the intent was cancelled. True does not mean the problem is fixed, because this
         * object keeps its original code.
         */
        public boolean resolve(Context context) {
            if (!isAvailable() && isUserResolvable()) {
                PendingIntent intent = apiAvailability.getErrorResolutionPendingIntent(context, connectionResult, 0);
                if (intent != null) {
                    try {
                        Timber.d("Sending error resolution intent %s", intent);
                        intent.send();
                        return true;
                    } catch (PendingIntent.CanceledException e) {
                        Timber.e(e, "Error resolution canceled");
                        return false;
                    }
                } else {
                    Timber.e("No error resolution Intent available");
                }
            }
            return false;
        }

    }

}
