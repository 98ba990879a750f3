/*
 * Opens the user's details screen, optionally on a tab index given to intentForInitialTab. Without
 * that extra, the fragment's default factory is used.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.account.details.MyDetailsFragment;

public class MyDetailsActivity extends SingleFragmentActivity {
    private static final String initialTabExtra = MyDetailsActivity.class.getSimpleName() + ".EXTRA_INITIAL_TAB";


    public static Intent intentForInitialTab(Context context, int initialIndex) {
        return new Intent().setClass(context, MyDetailsActivity.class).putExtra(initialTabExtra, initialIndex);
    }

    @Override
    protected Fragment createRootFragment() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(initialTabExtra)) {
            // The key was checked above, so the caller's index is passed on as given, with no
            // default applied.
            return MyDetailsFragment.newInstanceWithTab(getIntent().getExtras().getInt(initialTabExtra));
        } else {
            return MyDetailsFragment.newInstance();
        }
    }
}
