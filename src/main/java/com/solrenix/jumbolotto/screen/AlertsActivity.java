/*
 * Hosts a new NotificationSettingsFragment as the root of this single-fragment activity, opened
 * through the explicit intent from newIntent, which carries no extras.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.settings.NotificationSettingsFragment;

public class AlertsActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent().setClass(context, AlertsActivity.class);
    }

    @Override
    protected Fragment createRootFragment() {
        return NotificationSettingsFragment.newInstance();
    }

}
