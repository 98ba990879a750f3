/*
 * Shows one draw's result details. Callers build the intent either from a DrawDTO, whose lottery
 * id and draw number are copied out, or from those two ids directly; createRootFragment turns the
 * extras back into a DrawResultDetailsFragment, or returns null when they are absent.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.results.DrawResultDetailsFragment;
import com.solrenix.services.dto.DrawDTO;

public class DrawDetailActivity extends SingleFragmentActivity {

    /**
     * Keys are prefixed with the class name so they cannot clash with extras meant for other
     * screens.
     */
    private static final String DRAW_EXTRA =
            DrawDetailActivity.class.getName() + ".EXTRA_DRAW";

    private static final String LOTTERY_ID_EXTRA =
            DrawDetailActivity.class.getName() + ".EXTRA_LOTTERY_ID";
    private static final String DRAW_NUMBER_EXTRA =
            DrawDetailActivity.class.getName() + ".EXTRA_DRAW_NUMBER";

    public static Intent newIntent(Context context, DrawDTO pDraw) {
        // Only the lottery id and draw number are stored, not the DrawDTO itself, so both intent
        // builders lead to the id-based branch below.
        return new Intent().setClass(context, DrawDetailActivity.class)
                .putExtra(LOTTERY_ID_EXTRA, pDraw.getLotteryDTO().getId())
                .putExtra(DRAW_NUMBER_EXTRA, pDraw.getNumber());
    }

    public static Intent newIntentByIds(Context context, String pLotteryId, String pDrawNumber) {
        return new Intent().setClass(context, DrawDetailActivity.class)
                .putExtra(LOTTERY_ID_EXTRA, pLotteryId)
                .putExtra(DRAW_NUMBER_EXTRA, pDrawNumber);
    }

    @Override
    protected Fragment createRootFragment() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            // Invalid extras, can't do nothin' with nothin'
            return null;
        }

        // A serialized draw under DRAW_EXTRA takes precedence over the id pair when both are
        // present.
        if (extras.containsKey(DRAW_EXTRA)) {
            DrawDTO draw = (DrawDTO) extras.getSerializable(DRAW_EXTRA);
            return DrawResultDetailsFragment.newInstanceFromDraw(draw);
        }
        else if (extras.containsKey(LOTTERY_ID_EXTRA) && extras.containsKey(DRAW_NUMBER_EXTRA)) {
            String lotteryId = extras.getString(LOTTERY_ID_EXTRA);
            String drawNumber = extras.getString(DRAW_NUMBER_EXTRA);
            return DrawResultDetailsFragment.newInstance(lotteryId, drawNumber);
        }
        else {
            // Invalid extras, can't do nothin' with nothin'
            return null;
        }
    }
}
