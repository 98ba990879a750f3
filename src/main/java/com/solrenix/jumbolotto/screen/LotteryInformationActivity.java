/*
 * Shows information for one lottery whose id is passed as a string extra, and returns no fragment
 * when the id key is absent.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.ticket.creation.info.LotteryInformationFragment;

public class LotteryInformationActivity extends SingleFragmentActivity {
    /**
     * The key is prefixed with JoinGroupActivity's simple name rather than this class's. The
     * builder and the reader share this one constant.
     */
    private static final String lotteryIdExtra = JoinGroupActivity.class.getSimpleName() + ".lottery_id";

    public static Intent intentForLottery(Context context, String lotteryId) {
        return new Intent().setClass(context, LotteryInformationActivity.class).putExtra(lotteryIdExtra, lotteryId);
    }

    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(lotteryIdExtra)) {
            return LotteryInformationFragment.newInstance(extras.getString(lotteryIdExtra));
        } else {
            return null;
        }
    }
}
