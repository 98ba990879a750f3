/*
 * Holds one prize division with its lottery id and spacing as a row for
 * RaffleDrawPrizeDetailViewHolder. Identity goes to DrawResultItemDiffer.idsEqual and content to
 * DrawResultItemDiffer.contentsEqual, and bind passes the item to bindPrizeDetail.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import app.display.diff.DiffItem;

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class RaffleDrawPrizeDetailItem extends DisplayItem<RaffleDrawPrizeDetailViewHolder>
        implements DiffItem<RaffleDrawPrizeDetailItem> {

    final String lotteryId;

    final DivisionDTO division;

    final DisplayItemSpacing spacing;


    /**
     * lotteryId and division are stored as given, with no null check.
     */
    public RaffleDrawPrizeDetailItem(String lotteryId, DivisionDTO division, DisplayItemSpacing spacing) {
        super(RaffleDrawPrizeDetailViewHolder.class);
        this.lotteryId = lotteryId;
        this.division = division;
        // Null spacing becomes DisplayItemSpacing.DEFAULTS, so spacing is never null after
        // construction.
        this.spacing = (spacing == null) ? DisplayItemSpacing.DEFAULTS : spacing;
    }

    @Override
    public boolean isSameContent(RaffleDrawPrizeDetailItem other) {
        return DrawResultItemDiffer.contentsEqual(this, other);
    }

    @Override
    public boolean isSameItem(RaffleDrawPrizeDetailItem other) {
        return DrawResultItemDiffer.idsEqual(this, other);
    }

    @Override
    public void bind(RaffleDrawPrizeDetailViewHolder holder) {
        holder.bindPrizeDetail(this);
    }
}
