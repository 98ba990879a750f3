/*
 * Wraps one draw's division-prize data for a recycler row. The draw, a display style, a prize type
 * and an index are fixed at construction. Equality checks for list diffing go to
 * TicketBonusItemDiff, and binding hands the whole item to DivisionPrizesViewHolder.bind.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import app.display.diff.DiffItem;

import com.solrenix.jumbolotto.module.DivisionDisplayStyle;
import com.solrenix.jumbolotto.ui.DivisionPrizesView;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class DivisionPrizesDisplayItem extends DisplayItem<DivisionPrizesViewHolder> implements DiffItem<DivisionPrizesDisplayItem> {
    final DrawDTO draw;
    final int index;
    final DivisionDisplayStyle style;
    final DivisionPrizesView.PrizeType prizeType;
    final String drawId;

    public DivisionPrizesDisplayItem(DrawDTO draw,
                                     DivisionDisplayStyle style,
                                     DivisionPrizesView.PrizeType prizeType,
                                     int index) {
        super(DivisionPrizesViewHolder.class);

        // The id is read from the draw right away, so a null draw fails here with a
        // NullPointerException rather than later in diffing or binding.
        this.drawId = draw.getId();
        this.draw = draw;
        this.style = style;
        this.prizeType = prizeType;

        this.index = index;
    }

    @Override
    public boolean isSameContent(DivisionPrizesDisplayItem otherItem) {
        return TicketBonusItemDiff.areContentsTheSame(this, otherItem);
    }

    @Override
    public boolean isSameItem(DivisionPrizesDisplayItem otherItem) {
        return TicketBonusItemDiff.areItemsTheSame(this, otherItem);
    }

    @Override
    public void bind(DivisionPrizesViewHolder vh) {
        vh.bind(this);
    }
}
