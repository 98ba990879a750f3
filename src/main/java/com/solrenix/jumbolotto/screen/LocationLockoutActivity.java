/*
 * Hosts a LocationLockoutFragment set up with a ContinuationAction; the action travels through the
 * intent as its enum ordinal and is mapped back to the constant when the root fragment is built.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.home.LocationLockoutFragment;

public class LocationLockoutActivity extends SingleFragmentActivity {

    private static final String CONTINUE_EXTRA =
            LocationLockoutActivity.class.getName() + ".EXTRA_CONTINUE";

    public static Intent newIntent(Context context, LocationLockoutFragment.ContinuationAction continuationAction) {
        return new Intent().setClass(context, LocationLockoutActivity.class)
                .putExtra(CONTINUE_EXTRA, continuationAction.ordinal());
    }

    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(CONTINUE_EXTRA)) {
            int action = extras.getInt(CONTINUE_EXTRA);
            return LocationLockoutFragment.newInstance(LocationLockoutFragment.ContinuationAction.values()[action]);
        }
        else {
            // Unlike the other screens, a missing extra fails with an exception here rather than
            // returning null.
            throw new IllegalStateException("Activity requires extra");
        }
    }
}
