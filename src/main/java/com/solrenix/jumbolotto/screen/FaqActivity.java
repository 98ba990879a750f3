/*
 * Opens the FAQ screen: the intent carries no extras, and createRootFragment returns a new FAQ
 * fragment on each call.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.about.FAQFragment;

public class FaqActivity extends SingleFragmentActivity {
    public static Intent intentForFaq(Context context) {
        return new Intent().setClass(context, FaqActivity.class);
    }
    @Override
    protected Fragment createRootFragment() {
        return FAQFragment.newInstance();
    }
}
