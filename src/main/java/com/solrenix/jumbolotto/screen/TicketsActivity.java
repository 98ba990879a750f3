/*
 * Chooses which ticket list to show from the launch intent's extras. A draw intent, recognised by
 * its lottery id extra, opens DrawResultOrdersFragment with lottery id, branding key, draw number
 * and draw date; otherwise a stored OrderFilter opens a top-level OrderHistoryFragment, and
 * failing that a focus-tab ordinal opens AllTicketsFragment on that tab. With no usable extras the
 * root fragment is null.
 */
package com.solrenix.jumbolotto.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.SingleFragmentActivity;
import com.solrenix.jumbolotto.components.results.DrawResultOrdersFragment;
import com.solrenix.jumbolotto.components.ticket.AllTicketsFragment;
import com.solrenix.jumbolotto.components.ticket.OrderHistoryFragment;
import com.solrenix.jumbolottolibrary.components.OrderManager;

import java.util.Date;

public class TicketsActivity extends SingleFragmentActivity {


    private static final String FILTER_EXTRA =
            TicketsActivity.class.getName() + ".EXTRA_ORDER_FILTER";

    private static final String FOCUS_TAB_EXTRA =
            TicketsActivity.class.getName() + ".EXTRA_FOCUS_TAB";

    private static final String DRAW_ID_EXTRA =
            TicketsActivity.class.getName() + ".EXTRA_DRAW_ID";

    private static final String DRAW_DATE_EXTRA =
            TicketsActivity.class.getName() + ".EXTRA_DRAW_DATE";

    private static final String DRAW_NUMBER_EXTRA =
            TicketsActivity.class.getName() + ".EXTRA_DRAW_NUMBER";

    private static final String BRANDING_KEY_EXTRA =
            TicketsActivity.class.getName() + ".EXTRA_BRANDING_KEY";

    public static Intent newFilterIntent(Context context, AllTicketsFragment.DisplayNames pDisplay) {
        return new Intent().setClass(context, TicketsActivity.class)
                .putExtra(FOCUS_TAB_EXTRA, pDisplay.ordinal());
    }

    public static Intent newDrawIntent(Context context, String pLotteryId, String pDrawNumber, Date pDrawDate, String brandingKey) {
        // Date is Serializable, which is why it is read back with getSerializable.
        return new Intent().setClass(context, TicketsActivity.class)
                .putExtra(DRAW_ID_EXTRA, pLotteryId)
                .putExtra(DRAW_NUMBER_EXTRA, pDrawNumber)
                .putExtra(DRAW_DATE_EXTRA, pDrawDate)
                .putExtra(BRANDING_KEY_EXTRA, brandingKey);
    }

    @Override
    protected Fragment createRootFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Checked first, so a draw intent wins over any filter or tab extras it might also
            // carry.
            if (extras.containsKey(DRAW_ID_EXTRA)) {
                return DrawResultOrdersFragment.newInstance(
                        extras.getString(DRAW_ID_EXTRA),
                        extras.getString(BRANDING_KEY_EXTRA),
                        extras.getString(DRAW_NUMBER_EXTRA),
                        (Date) extras.getSerializable(DRAW_DATE_EXTRA));
            }

            // -1 marks a missing tab extra; an intent carrying only a filter gives display -1, and
            // the filter branch is taken.
            int display = extras.getInt(FOCUS_TAB_EXTRA, -1);
            OrderManager.OrderFilter filter = (OrderManager.OrderFilter) extras.getSerializable(FILTER_EXTRA);
            // A filter takes precedence over a tab when both are present.
            if (filter != null) {
                OrderHistoryFragment.OrderHistoryFragmentBuilder builder = new OrderHistoryFragment.OrderHistoryFragmentBuilder();
                builder.setTopLevel(true);
                builder.setCanShowActions(true);
                builder.setFilter(filter);
                return builder.build();
            }
            else if (display >= 0) {
                return AllTicketsFragment.newInstance(AllTicketsFragment.DisplayNames.values()[display]);
            }
        }
        return null;
    }
}
