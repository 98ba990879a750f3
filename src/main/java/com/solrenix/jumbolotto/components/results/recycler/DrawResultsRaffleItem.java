/*
 * Holds a raffle draw with its lottery id, brand theme and layout spacing as a row for
 * DrawResultsRaffleViewHolder. Diff checks are delegated to OrderItemDiffs, and bind passes the
 * item to bindRaffleDraw.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import app.display.diff.DiffItem;

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class DrawResultsRaffleItem extends DisplayItem<DrawResultsRaffleViewHolder>
        implements DiffItem<DrawResultsRaffleItem> {

    final String lotteryId;

    final DrawDTO draw;

    final BrandTheme lottery;

    final DisplayItemSpacing spacing;


    public DrawResultsRaffleItem(String lotteryId, DrawDTO draw, BrandTheme lottery, DisplayItemSpacing spacing) {
        super(DrawResultsRaffleViewHolder.class);
        this.lotteryId = lotteryId;
        this.draw = draw;
        this.lottery = lottery;
        // A null spacing falls back to DisplayItemSpacing.DEFAULTS, so spacing is never null once
        // the item exists and readers need no null check. The other three values are stored as
        // given.
        this.spacing = ((spacing == null) ? DisplayItemSpacing.DEFAULTS : spacing);
    }

    @Override
    public boolean isSameContent(DrawResultsRaffleItem other) {
        return OrderItemDiffs.contentsEqual(this, other);
    }

    @Override
    public boolean isSameItem(DrawResultsRaffleItem other) {
        return OrderItemDiffs.isSameItem(this, other);
    }

    @Override
    public void bind(DrawResultsRaffleViewHolder holder) {
        holder.bindRaffleDraw(this);
    }
}
