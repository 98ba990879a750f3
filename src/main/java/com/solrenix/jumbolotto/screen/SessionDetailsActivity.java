/*
 * Shows the settings for one session whose id comes from the intent. A missing or empty id yields
 * no fragment.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SessionSettingsFragment;
import com.solrenix.util.misc.ObjectUtils;

public class SessionDetailsActivity extends SingleFragmentActivity {
    private static final String sessionIdExtra = SessionDetailsActivity.class.getSimpleName() + ".SESSION_ID";

    public static Intent intentForSession(Context context, String sessionId) {
        return new Intent().setClass(context, SessionDetailsActivity.class).putExtra(sessionIdExtra, sessionId);
    }
    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        // sessionId starts empty and getString falls back to the empty default, so an intent
        // without extras or without the key reaches the same check below.
        String sessionId = "";
        if (extras != null) {
            // A key explicitly stored with null also reads back as the empty default.
            sessionId = extras.getString(sessionIdExtra, "");
        }
        if (!ObjectUtils.isNullOrEmpty(sessionId)) {
            return SessionSettingsFragment.newInstance(sessionId);
        } else {
            return null;
        }
    }
}
