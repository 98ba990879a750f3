/*
 * Holds one draw with its lottery id and brand theme as a row for DrawResultsLotteryViewHolder.
 * Both diff checks are delegated to SimpleItemDiffs, and bind passes the item to bindLottery,
 * which reads its package-private fields.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class DrawResultsLotteryItem extends DisplayItem<DrawResultsLotteryViewHolder>
        implements DiffItem<DrawResultsLotteryItem> {

    final String lotteryId;

    final DrawDTO draw;

    final BrandTheme lottery;

    /**
     * The fields are final and set only here, so the references the diff helpers compare cannot
     * change after construction.
     */
    public DrawResultsLotteryItem(String lotteryId, DrawDTO draw, BrandTheme lottery) {
        super(DrawResultsLotteryViewHolder.class);
        this.lotteryId = lotteryId;
        this.draw = draw;
        this.lottery = lottery;
    }

    @Override
    public boolean isSameContent(DrawResultsLotteryItem other) {
        return SimpleItemDiffs.contentsEqual(this, other);
    }

    @Override
    public boolean isSameItem(DrawResultsLotteryItem other) {
        return SimpleItemDiffs.isSameItem(this, other);
    }

    @Override
    public void bind(DrawResultsLotteryViewHolder holder) {
        holder.bindLottery(this);
    }
}
