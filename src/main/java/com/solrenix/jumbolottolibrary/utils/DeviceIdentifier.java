package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.solrenix.jumbolottolibrary.utils.preference.StringPreference;
import com.solrenix.util.misc.LazyInstance;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Computes one identifier per device. A value already stored in preferences always wins over
 * anything derived, so the result stays the same even if ANDROID_ID later changes.
 */
public final class DeviceIdentifier extends LazyInstance<String> {

    /**
     * A known ANDROID_ID value treated as unusable, the same as a missing one.
     */
    private static final String BUSTED_ANDROID_ID = "9774d56d682e549c";
    private static final String PREFERENCES_KEY = "DEVICE_IDENTIFIER";

    private final Context context;
    private final SharedPreferences sp;

    public DeviceIdentifier(Context applicationContext, SharedPreferences defaultSharedPreferences) {
        context = applicationContext;
        sp = defaultSharedPreferences;
    }

    @Override
    protected String create() {
        // Determine the unique identifier for this device and memoize it
        // First of all, check if previously stored...
        StringPreference storedValue = new StringPreference(sp, PREFERENCES_KEY);
        String deviceId = storedValue.get();
        // A stored empty string counts as absent, so a new identifier is generated and overwrites
        // it.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // Try and get the ANDROID_ID
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings
                .Secure.ANDROID_ID);
        // ANDROID_ID can be "busted" by various OEMs
        if (androidId == null || BUSTED_ANDROID_ID.equals(androidId)) {
            // Store a UUID and re-use that
            deviceId = UUID.randomUUID().toString();
        } else {
            // nameUUIDFromBytes gives a name-based UUID, so the same ANDROID_ID always maps to the
            // same identifier.
            try {
                // Otherwise, generate a UUID based on ANDROID_ID as this is guaranteed
                // to be the same each run
                deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                // Fall back to a random UUID
                deviceId = UUID.randomUUID().toString();
            }
        }
        // Persist our ID
        storedValue.set(deviceId);
        // Stored before returning, so a random UUID is reused by later calls instead of being
        // regenerated.
        return deviceId;
    }
}
