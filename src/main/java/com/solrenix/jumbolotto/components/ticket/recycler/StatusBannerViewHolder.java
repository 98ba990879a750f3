/*
 * Shows a ticket's status banner plus a divider that is visible only when the banner is showing a
 * win.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.TicketStatusBannerView;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class StatusBannerViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_status_item;

    @BindView(R.id.dividerBanner)
    View divider;

    @BindView(R.id.ticketStatusBanner)
    TicketStatusBannerView bannerView;

    StatusBannerViewHolder(View itemView) {
        super(itemView);

    }

    void bind(StatusBannerDisplayItem item) {
        bannerView.updateStatus(item.order, item.ticket);
        // This runs after updateStatus, so isShowingWin is asked about the banner as just updated.
        // GONE also removes the divider's space.
        divider.setVisibility(bannerView.isShowingWin() ? View.VISIBLE : View.GONE);
    }
}
