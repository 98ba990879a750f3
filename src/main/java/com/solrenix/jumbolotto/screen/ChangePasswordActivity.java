/*
 * Hosts the account fragment in a password or registration flow chosen by a mode extra. It closes
 * with RESULT_OK when that flow completes or a session already exists. The builders set MODE_TEMP
 * with a source, MODE_EMAIL with an email, or MODE_TEMP with a temporary password and source -1.
 * createRootFragment reads the mode, defaulting to MODE_TEMP, and picks the matching
 * AccountFragment factory. onResume checks the session on every resume, so coming back to this
 * screen after a login finishes it.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.account.AccountFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;

public class ChangePasswordActivity extends SingleFragmentActivity implements AccountFragment.AccountFlowListener {
    private static final String modeExtra = ChangePasswordActivity.class.getName() + ".EXTRA_MODE";
    /**
     * Mode values stored under modeExtra. Any other value, or a missing key, is handled as
     * MODE_TEMP.
     */
    private static final int MODE_TEMP = 0;
    private static final int MODE_EMAIL = 1;
    private static final String temporaryPasswordExtra = ChangePasswordActivity.class.getName() + ".EXTRA_TEMPORARY_PASSWORD";
    private static final String sourceExtra = ChangePasswordActivity.class.getName() + ".EXTRA_SOURCE";
    private static final String emailExtra = ChangePasswordActivity.class.getName() + ".EXTRA_EMAIL";

    public static Intent intentForSource(Context context, int source) {
        return new Intent().setClass(context, ChangePasswordActivity.class)
                .putExtra(modeExtra, MODE_TEMP)
                .putExtra(sourceExtra, source);
    }

    public static Intent intentForEmail(Context context, String email) {
        return new Intent().setClass(context, ChangePasswordActivity.class)
                .putExtra(modeExtra, MODE_EMAIL)
                .putExtra(emailExtra, email);
    }

    public static Intent intentForTemporaryPassword(Context context, String emailTemporaryPassword) {
        // Reuses intentForSource with a source of -1 and then adds the temporary password. The
        // second put of MODE_TEMP writes the same value again.
        return intentForSource(context, -1)
                .putExtra(modeExtra, MODE_TEMP)
                .putExtra(temporaryPasswordExtra, emailTemporaryPassword);
    }

    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // An intent with no extras at all opens the password flow with no temporary password
            // and a source of -1.
            return AccountFragment.newWithPassword(getSupportFragmentManager(), null, -1);
        }
        int mode = extras.getInt(modeExtra, MODE_TEMP);
        if (mode == MODE_EMAIL) {
            return AccountFragment.newForRegistration(getSupportFragmentManager(), extras.getString(emailExtra));
        } else {
            // Only the MODE_TEMP path looks at the temporary password. MODE_EMAIL intents use the
            // email extra instead.
            if (extras.containsKey(temporaryPasswordExtra)) {
                return AccountFragment.newWithPassword(getSupportFragmentManager(), extras.getString(temporaryPasswordExtra), extras.getInt(sourceExtra, -1));
            } else {
                return AccountFragment.newWithPassword(getSupportFragmentManager(), null, extras.getInt(sourceExtra, -1));
            }
        }
    }

    @Override
    public void onModeComplete() {
        // Reports RESULT_OK to a caller that started this screen for result, then closes it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after create. An already logged-in user
        // therefore sees this screen close at once with RESULT_OK.
        if (ComponentHolder.getComponent().getSessionManager().isLoggedIn()) {
            onModeComplete();
        }
    }
}
