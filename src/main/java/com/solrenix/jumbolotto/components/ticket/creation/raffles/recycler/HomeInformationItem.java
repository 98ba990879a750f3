/*
 * Row model for a home information card, holding content, its index and a DisplayItemSpacing,
 * shown by HomeInformationCardViewHolder through bindInfo. Both diff checks delegate to
 * TimerDiffCallback, so any rule about which of these four fields count for identity or content
 * lives there.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.services.dto.productoffer.raffle.HomeInformationContentDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class HomeInformationItem extends DisplayItem<HomeInformationCardViewHolder> implements DiffItem<HomeInformationItem> {
    final String itemId;
    final HomeInformationContentDTO content;
    final int index;
    /**
     * Spacing travels with the item, so the holder gets it at bind time rather than from its
     * factory.
     */
    final DisplayItemSpacing spacing;

    public HomeInformationItem(String itemId, HomeInformationContentDTO content, int index, DisplayItemSpacing spacing) {
        super(HomeInformationCardViewHolder.class);
        this.itemId = itemId;
        this.content = content;
        this.index = index;
        this.spacing = spacing;
    }

    @Override
    public boolean isSameContent(HomeInformationItem item) {
        return TimerDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(HomeInformationItem item) {
        return TimerDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(HomeInformationCardViewHolder vh) {
        vh.bindInfo(this);
    }
}
