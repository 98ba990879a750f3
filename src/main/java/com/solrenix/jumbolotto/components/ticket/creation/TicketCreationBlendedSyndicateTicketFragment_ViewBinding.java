/*
 * Binds the syndicate fragment's loading cover, pager, header, tabs, logo and info icon by id.
 * Taps on the info icon are sent to onSyndicateInfoClick through a debouncing listener. unbind
 * nulls those fields and removes the listener, and it may be called only once per binding.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public class TicketCreationBlendedSyndicateTicketFragment_ViewBinding implements Unbinder {
    private TicketCreationBlendedSyndicateTicketFragment target;

    /**
     * The info icon is kept here separately so that unbind can detach its listener after the
     * fragment's lotteryInfo field has been nulled.
     */
    private View lotteryInfoView;

    public TicketCreationBlendedSyndicateTicketFragment_ViewBinding(final TicketCreationBlendedSyndicateTicketFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different class, so the layout must provide all six views.
        target.loadingCover = Utils.findRequiredViewAsType(source, R.id.loading_cover, "field 'loadingCover'", LoadingCoverLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", ViewGroup.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", JumboTabLayout.class);
        target.lotteryLogo = Utils.findRequiredViewAsType(source, R.id.lottery_logo, "field 'lotteryLogo'", LoadingImageView.class);
        // The error description names both the field and the method, because this one view is the
        // typed field and also the click target; it is looked up untyped and then cast.
        view = Utils.findRequiredView(source, R.id.lottery_info, "field 'lotteryInfo' and method 'onSyndicateInfoClick'");
        target.lotteryInfo = Utils.castView(view, R.id.lottery_info, "field 'lotteryInfo'", ColoredImageView.class);
        lotteryInfoView = view;
        // The anonymous listener captures the final target. Debouncing ignores a rapid repeat tap,
        // so a quick double tap calls onSyndicateInfoClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyndicateInfoClick();
            }
        });
    }

    @Override
    public void unbind() {
        TicketCreationBlendedSyndicateTicketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind throws at the guard.
        this.target = null;

        target.loadingCover = null;
        target.viewPager = null;
        target.headerContainer = null;
        target.tabLayout = null;
        target.lotteryLogo = null;
        target.lotteryInfo = null;

        // Removing the listener drops the view's hold on the listener and on the fragment that the
        // listener captured.
        lotteryInfoView.setOnClickListener(null);
        lotteryInfoView = null;
    }
}
