package com.solrenix.jumbolotto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Used to track various features that we tell the user about:
 * - whether they've been shown or not and
 * - whether they have been used or not.
 * It allows us to show the features for a period of time only, and also to allow the user to dismiss
 * features and not see them again.
 */
public class FeatureNotificationFlags {

    /**
     * Private "FeatureFlags" store, keyed as "seen_<id>" and "used_<id>".
     */
    private final SharedPreferences preferences;

    FeatureNotificationFlags(Context context) {
        preferences = context.getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE);
    }

    private static String seenKey(Feature feature) {
        return String.format(Locale.US, "seen_%s", feature.getId());
    }

    private static String usedKey(Feature feature) {
        return String.format(Locale.US, "used_%s", feature.getId());
    }

    private boolean isUsed(Feature feature) {
        return preferences.getBoolean(usedKey(feature), false);
    }

    /**
     * Whether the given feature should be shown to the user.
     *
     * @param feature
     *         The feature.
     * @return True if it should be shown, otherwise false.
     */
    public boolean shouldShow(Feature feature) {
        // A feature shows until its cutoff instant passes, and never again once marked used. The
        // seen flag plays no part here.
        return  feature.getCutoffMillis() >= System.currentTimeMillis() &&
                !isUsed(feature);
    }

    /**
     * Record that the given feature has been shown.
     *
     * @param feature
     *         Feature to mark.
     */
    public void markSeen(Feature feature) {
        preferences.edit().putBoolean(seenKey(feature), true).apply();
    }

    /**
     * Record that the given feature has been used.
     *
     * @param feature
     *         Feature to mark.
     */
    public void markUsed(Feature feature) {
        // Use implies it was seen, so both flags are set. Each apply() writes asynchronously.
        markSeen(feature);

        preferences.edit().putBoolean(usedKey(feature), true).apply();
    }


    /**
     * Each constant has a cutoff and an id. The id builds the preference keys, so changing it
     * loses the stored flags.
     */
    public enum Feature {

        SocialReceiptFeedback(2018, 12, 30, "receipt-social");

        private final long mCutoff;

        private final String mId;

        Feature(int year, int month, int day, String id) {
            // Only year, month and day are set. The time-of-day fields keep the clock time when
            // the enum is initialised, so the cutoff varies by that amount.
            GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance(Locale.US);
            //noinspection MagicConstant
            calendar.set(Calendar.YEAR, year);
            //noinspection MagicConstant
            calendar.set(Calendar.MONTH, month - 1);
            //noinspection MagicConstant
            calendar.set(Calendar.DAY_OF_MONTH, day);
            mCutoff = calendar.getTimeInMillis();
            mId = id;
        }

        long getCutoffMillis() {
            return mCutoff;
        }

        String getId() {
            return mId;
        }
    }
}
