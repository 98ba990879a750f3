package com.solrenix.jumbolottolibrary.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solrenix.jumbolottolibrary.utils.preference.LastUsedPreference;

import java.util.Calendar;
import java.util.Date;

/**
 * Helper class to automatically reset the {@link AttributionManager} after a given interval in the background
 */
public class SessionMonitor implements DefaultLifecycleObserver {

    /**
     * Default amount of time in the background (milliseconds) before the session should expire
     */
    public static long DEFAULT_SESSION_EXPIRY_FROM_BACKGROUND_MILLIS = 3600000L;

    /**
     * Negative means unset, so the default applies. Zero resets after any background time above
     * zero.
     */
    long mSessionExpiryMillis = -1;

    final LastUsedPreference mLastUsedPreference;

    final AttributionManager mAttributionManager;

    private SessionMonitor(LastUsedPreference lastUsed, AttributionManager attributionManager) {
        mLastUsedPreference = lastUsed;
        mAttributionManager = attributionManager;
    }

    /**
     * Attach a session monitor to the specified {@link LifecycleOwner}
     *
     * @param lastUsed           A {@link LastUsedPreference} to store the session details
     * @param attributionManager The {@link AttributionManager} to reset the current attribution
     * @param owner              The {@link LifecycleOwner} to attach to
     */
    public static void attach(LastUsedPreference lastUsed, AttributionManager attributionManager,
                              LifecycleOwner owner) {
        // The monitor is reachable only through the owner's lifecycle; attach keeps no other
        // reference.
        SessionMonitor monitor = new SessionMonitor(lastUsed, attributionManager);
        owner.getLifecycle().addObserver(monitor);
    }

    private void resetSession() {
        mAttributionManager.setAttribution(AttributionData.defaultDirect());
    }

    /**
     * Get the duration (in milliseconds) that the app can be in the background for before the session and
     * attribution data is reset
     *
     * @return Duration (in milliseconds)
     */
    public long getSessionExpiryMillis() {
        if (mSessionExpiryMillis < 0) {
            return DEFAULT_SESSION_EXPIRY_FROM_BACKGROUND_MILLIS;
        } else {
            return mSessionExpiryMillis;
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // Written on every pause, so onResume always measures from the most recent one.
        mLastUsedPreference.set(Calendar.getInstance().getTime());
    }

    /**
     * Resets the session if the app was in the background for longer than the session expiry.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        Date lastUsed = mLastUsedPreference.get();
        // With no stored time, as before the first pause, the session is never reset.
        if (lastUsed != null) {
            Date now = Calendar.getInstance().getTime();
            // Example: 5,400,000 ms away against the 3,600,000 ms default resets; if the clock
            // moved backwards the duration is negative and nothing resets.
            long duration = now.getTime() - lastUsed.getTime();
            //If the user was away for longer than the session expiry.
            if (duration > getSessionExpiryMillis()) {
                resetSession();
            }
        }
    }

    public void setSessionExpiryMillis(long millis) {
        mSessionExpiryMillis = millis;
    }
}
