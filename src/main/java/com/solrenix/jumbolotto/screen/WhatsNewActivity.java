/*
 * Opened by the explicit intent from newIntent, which carries no extras, and hosts a new
 * WhatsNewFragment as its only root fragment.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.whatsnew.WhatsNewFragment;

/**
 * Activity that lists recent changes.
 */
public class WhatsNewActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context pContext) {
        return new Intent().setClass(pContext, WhatsNewActivity.class);
    }

    @Override
    protected Fragment createRootFragment() {
        return WhatsNewFragment.newInstance();
    }
}
