/*
 * Hosts a new TermsAndConditionsUpdatedFragment as the root of this single-fragment activity;
 * newIntent gives callers an explicit intent with no extras, as the fragment's newInstance takes
 * no arguments.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.account.verification.TermsAndConditionsUpdatedFragment;

public class TermsAndConditionsUpdatedActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent().setClass(context, TermsAndConditionsUpdatedActivity.class);
    }

    @Override
    protected Fragment createRootFragment() {
        return TermsAndConditionsUpdatedFragment.newInstance();
    }
}
