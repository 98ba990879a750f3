/*
 * Binds the views of TicketCreationLotteryTicketFragment's layout to its fields and the info
 * icon's click to onLotteryInfoClick, and unbind undoes this. The constructor looks up each view
 * by id in the given source, and the findRequired helpers throw when a view is missing or of the
 * wrong type. unbind nulls the fields, detaches the click listener and can succeed only once.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.common.NonSwipeableViewPager;

public class TicketCreationLotteryTicketFragment_ViewBinding implements Unbinder
{
    private TicketCreationLotteryTicketFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View lotteryInfoView;

    public TicketCreationLotteryTicketFragment_ViewBinding(final TicketCreationLotteryTicketFragment target, View source)
    {
        this.target = target;

        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", ViewGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", NonSwipeableViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", JumboTabLayout.class);
        target.lotteryLogo = Utils.findRequiredViewAsType(source, R.id.lottery_logo, "field 'lotteryLogo'", ImageView.class);
        View view;
        // Looked up once and cast separately, because the same view serves both the lotteryInfo
        // field and the click binding.
        view = Utils.findRequiredView(source, R.id.lottery_info, "field 'lotteryInfo' and method 'onLotteryInfoClick'");
        target.lotteryInfo = Utils.castView(view, R.id.lottery_info, "field 'lotteryInfo'", ColoredImageView.class);
        lotteryInfoView = view;
        // The debouncing listener drops rapid repeat taps before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onLotteryInfoClick();
            }
        });
        target.loadingCover = Utils.findRequiredViewAsType(source, R.id.loading_cover, "field 'loadingCover'", LoadingCoverLayout.class);
    }

    @Override
    public void unbind()
    {
        TicketCreationLotteryTicketFragment target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerContainer = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.lotteryLogo = null;
        target.lotteryInfo = null;
        target.loadingCover = null;

        // Detaching the listener stops a late click from calling into a fragment whose bindings
        // are gone.
        lotteryInfoView.setOnClickListener(null);
        lotteryInfoView = null;
    }
}
