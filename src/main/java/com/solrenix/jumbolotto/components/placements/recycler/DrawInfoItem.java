/*
 * Display-list entry for a draw's info card. It holds the prize pool, the draw and close dates,
 * and the brand theme used for colours. Diff checks are delegated to PlacementDiffKt, and bind
 * passes the item to DrawInfoViewHolder, which reads these package-private fields.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.Date;

import app.display.diff.DiffItem;

public class DrawInfoItem extends DisplayItem<DrawInfoViewHolder> implements DiffItem<DrawInfoItem> {
    final String itemId;
    final MonetaryAmountDTO prizePool;
    final Date drawDate;
    final Date closeDate;
    /**
     * Read by the view holder for the text colours and the background gradient.
     */
    final BrandTheme drawInfo;

    public DrawInfoItem(String itemId, MonetaryAmountDTO prizePool, Date drawDate, Date closeDate, BrandTheme drawInfo) {
        super(DrawInfoViewHolder.class);
        this.itemId = itemId;
        this.prizePool = prizePool;
        this.drawDate = drawDate;
        this.closeDate = closeDate;
        this.drawInfo = drawInfo;
    }


    @Override
    public boolean isSameContent(DrawInfoItem other) {
        return PlacementDiffKt.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(DrawInfoItem other) {
        return PlacementDiffKt.areItemsTheSame(this, other);
    }

    /**
     * The whole item is handed over, so the holder decides which fields it shows.
     */
    @Override
    public void bind(DrawInfoViewHolder rumbleViewHolder) {
        rumbleViewHolder.bind(this);
    }

}
