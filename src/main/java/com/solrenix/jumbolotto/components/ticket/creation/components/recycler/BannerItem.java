/*
 * Wraps a GameTypeDTO as a list row that binds to GameOfferInfoViewHolder. The key is read from
 * the DTO once at construction, and BannerItemDiff decides both identity and content equality.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class BannerItem extends DisplayItem<GameOfferInfoViewHolder> implements DiffItem<BannerItem> {
    final String key;
    public final GameTypeDTO gameType;

    public BannerItem(GameTypeDTO gameType) {
        super(GameOfferInfoViewHolder.class);
        // Reading the key dereferences gameType, so a null DTO fails here at construction.
        this.key = gameType.getKey();
        this.gameType = gameType;
    }

    @Override
    public boolean isSameContent(BannerItem item) {
        return BannerItemDiff.areContentsSame(this, item);
    }

    @Override
    public boolean isSameItem(BannerItem item) {
        return BannerItemDiff.areItemsSame(this, item);
    }

    @Override
    public void bind(GameOfferInfoViewHolder holder) {
        holder.bind(this);
    }
}
