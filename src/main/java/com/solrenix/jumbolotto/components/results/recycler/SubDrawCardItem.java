/*
 * Holds one sub-draw with its lottery id and brand theme as a row for SubDrawCardViewHolder.
 * Identity goes to TicketItemDiffer.idsEqual and content to TicketItemDiffer.contentsEqual, and
 * bind passes the item to bindSubDraw.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.draw.SubDrawDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class SubDrawCardItem extends DisplayItem<SubDrawCardViewHolder>
        implements DiffItem<SubDrawCardItem> {

    final String lotteryId;

    final SubDrawDTO subDraw;

    final BrandTheme lottery;

    /**
     * All three values are stored as given, without null checks. The final fields keep these
     * references fixed for the diff checks.
     */
    public SubDrawCardItem(String lotteryId, SubDrawDTO subDraw, BrandTheme lottery) {
        super(SubDrawCardViewHolder.class);
        this.lotteryId = lotteryId;
        this.subDraw = subDraw;
        this.lottery = lottery;
    }

    @Override
    public boolean isSameContent(SubDrawCardItem other) {
        return TicketItemDiffer.contentsEqual(this, other);
    }

    @Override
    public boolean isSameItem(SubDrawCardItem other) {
        return TicketItemDiffer.idsEqual(this, other);
    }

    @Override
    public void bind(SubDrawCardViewHolder holder) {
        holder.bindSubDraw(this);
    }
}
