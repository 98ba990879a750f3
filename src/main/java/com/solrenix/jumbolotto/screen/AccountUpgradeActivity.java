/*
 * Hosts a new AccountUpgradeFragment as the root of this single-fragment activity; newIntent
 * builds an explicit intent to it that carries no extras, as the fragment's newInstance takes no
 * arguments.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.account.verification.AccountUpgradeFragment;

public class AccountUpgradeActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        Intent result = new Intent().setClass(context, AccountUpgradeActivity.class);
        return result;
    }

    @Override
    protected Fragment createRootFragment() {
        return AccountUpgradeFragment.newInstance();
    }
}
