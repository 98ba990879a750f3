/*
 * Hosts a new AboutFragment as the root of this single-fragment activity; newIntent builds the
 * explicit intent that opens it, with no extras since the fragment takes no arguments.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.about.AboutFragment;

public class AboutActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent().setClass(context, AboutActivity.class);
    }

    @Override
    protected Fragment createRootFragment() {
        return AboutFragment.newInstance();
    }
}
