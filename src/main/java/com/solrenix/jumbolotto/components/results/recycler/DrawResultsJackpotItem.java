/*
 * Wraps one draw with its lottery id and brand theme as a list row for
 * DrawResultsJackpotViewHolder. Both diff checks go to ProductItemDiffs, and bind hands the whole
 * item to bindJackpotResults, which reads the package-private fields.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class DrawResultsJackpotItem extends DisplayItem<DrawResultsJackpotViewHolder>
        implements DiffItem<DrawResultsJackpotItem> {

    final String lotteryId;

    final DrawDTO draw;

    final BrandTheme lottery;

    public DrawResultsJackpotItem(String lotteryId, DrawDTO draw, BrandTheme lottery) {
        // The holder class passed up ties this row to DrawResultsJackpotViewHolder. The three
        // values are stored as given, with no null checks.
        super(DrawResultsJackpotViewHolder.class);
        this.lotteryId = lotteryId;
        this.draw = draw;
        this.lottery = lottery;
    }

    @Override
    public boolean isSameContent(DrawResultsJackpotItem other) {
        return ProductItemDiffs.contentsEqual(this, other);
    }

    @Override
    public boolean isSameItem(DrawResultsJackpotItem other) {
        return ProductItemDiffs.isSameItem(this, other);
    }

    @Override
    public void bind(DrawResultsJackpotViewHolder holder) {
        holder.bindJackpotResults(this);
    }
}
