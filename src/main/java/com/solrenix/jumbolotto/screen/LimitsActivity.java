/*
 * Opens the limits screen and exposes the tab the caller asked for. The fragment gets no
 * arguments, so the tab travels only in the activity's intent and is read back through
 * getSelectedTab.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.limits.LimitsFragment;

public class LimitsActivity extends SingleFragmentActivity {
    protected static final String tabExtra = LimitsActivity.class.getSimpleName() + ".tab";

    public static Intent intentForTab(Context context, int selectedTab) {
        return new Intent()
                .putExtra(tabExtra, selectedTab)
                .setClass(context, LimitsActivity.class);
    }

    @Override
    protected Fragment createRootFragment() {
        return LimitsFragment.newInstance();
    }

    public int getSelectedTab() {
        // Returns 0 when the intent has no tab extra.
        return getIntent().getIntExtra(tabExtra, 0);
    }
}
