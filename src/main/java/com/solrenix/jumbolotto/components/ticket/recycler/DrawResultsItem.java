/*
 * List entry for one draw's results, keyed by the draw id; diffing defers to
 * TicketLotteryItemDiff, and binding hands the draw and its BrandTheme to DrawResultsViewHolder.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class DrawResultsItem extends DisplayItem<DrawResultsViewHolder> implements DiffItem<DrawResultsItem> {
    final String key;
    final DrawDTO draw;
    final BrandTheme results;

    public DrawResultsItem(DrawDTO draw, BrandTheme results) {
        super(DrawResultsViewHolder.class);
        // The key is read from the draw at construction, so a null draw fails here rather than at
        // bind time.
        key = draw.getId();
        this.draw = draw;
        this.results = results;
    }

    @Override
    public boolean isSameItem(DrawResultsItem drawResultsItem) {
        return TicketLotteryItemDiff.areItemsTheSame(this, drawResultsItem);
    }

    @Override
    public boolean isSameContent(DrawResultsItem drawResultsItem) {
        return TicketLotteryItemDiff.areContentsTheSame(this, drawResultsItem);
    }

    @Override
    public void bind(DrawResultsViewHolder viewHolder) {
        viewHolder.bind(draw, results);
    }
}
