/*
 * ButterKnife binder that assigns the holder's divider as a plain View and its banner as a
 * TicketStatusBannerView, then sets both back to null on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.TicketStatusBannerView;

public class StatusBannerViewHolder_ViewBinding implements Unbinder {
    private StatusBannerViewHolder target;

    public StatusBannerViewHolder_ViewBinding(StatusBannerViewHolder target, View source) {
        this.target = target;

        // The divider needs no cast, so only its presence is checked, while the banner lookup also
        // checks the view's type.
        target.divider = Utils.findRequiredView(source, R.id.dividerBanner, "field 'divider'");
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.ticketStatusBanner, "field 'bannerView'", TicketStatusBannerView.class);
    }

    @Override
    public void unbind() {
        StatusBannerViewHolder target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.divider = null;
        target.bannerView = null;
    }
}
