/*
 * Hosts the autoplay detail screen in a single-fragment activity and builds the fragment from
 * whichever intent extras are present. The two static builders set either a serialized autoplay
 * object or an autoplay id plus a lottery id. createRootFragment checks the ticket key first, then
 * the autoplay object, then the id pair. It returns null when none of them match or the intent has
 * no extras. Each key is prefixed with the class's full name.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayDetailFragment;
import com.solrenix.services.dto.TicketDTO;
import com.solrenix.services.dto.autoplay.AutoplayDTO;

public class AutoplayActivity2 extends SingleFragmentActivity {
    /**
     * No builder in this class puts this key, so the ticket branch runs only for intents that
     * carry it from elsewhere.
     */
    private static final String ticketExtra = AutoplayActivity2.class.getName() + ".EXTRA_TICKET";
    private static final String autoplayExtra = AutoplayActivity2.class.getName() + ".EXTRA_AUTOPLAY";
    private static final String autoplayIdExtra = AutoplayActivity2.class.getName() + ".EXTRA_AUTOPLAY_ID";
    private static final String lotteryIdExtra = AutoplayActivity2.class.getName() + ".EXTRA_LOTTERY_ID";

    public static Intent intentForAutoplay(Context context, AutoplayDTO autoplay) {
        return new Intent()
                .setClass(context, AutoplayActivity2.class)
                .putExtra(autoplayExtra, autoplay);
    }

    /**
     * Both ids are needed, because createRootFragment takes the id branch only when both keys are
     * present.
     */
    public static Intent intentForAutoplayId(Context context, @NonNull String autoplayId, @NonNull String lotteryId) {
        return new Intent()
                .setClass(context, AutoplayActivity2.class)
                .putExtra(autoplayIdExtra, autoplayId)
                .putExtra(lotteryIdExtra, lotteryId);
    }

    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(ticketExtra)) {
                // The value is cast from getSerializable and may be null if null was stored under
                // the key, hence the annotation.
                @Nullable TicketDTO ticket = (TicketDTO) extras.getSerializable(ticketExtra);
                // getExtras hands back a copy, so removing the key from the intent does not affect
                // the value already read. A later call on this same Intent falls through to the
                // next branch instead.
                getIntent().removeExtra(ticketExtra);
                return AutoplayDetailFragment.newInstanceFromTicket(ticket);
            } else if (extras.containsKey(autoplayExtra)) {
                AutoplayDTO autoplay = (AutoplayDTO) extras.getSerializable(autoplayExtra);
                getIntent().removeExtra(autoplayExtra);
                return AutoplayDetailFragment.newInstanceFromAutoplay(autoplay);
            } else if (extras.containsKey(autoplayIdExtra) && extras.containsKey(lotteryIdExtra)) {
                String autoplayId = extras.getString(autoplayIdExtra);
                String lotteryId = extras.getString(lotteryIdExtra);
                // The fragment factory takes the lottery id first, the reverse of the order used
                // by intentForAutoplayId.
                return AutoplayDetailFragment.newInstance(lotteryId, autoplayId);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
