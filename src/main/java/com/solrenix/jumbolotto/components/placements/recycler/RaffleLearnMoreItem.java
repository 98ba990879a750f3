/*
 * Shows a header image row. On bind it gets a loader from the holder's provider and loads imageUrl
 * into the header image view. Identity and content checks for diffing go to shared helper
 * functions.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class RaffleLearnMoreItem extends DisplayItem<RaffleLearnMoreViewHolder> implements DiffItem<RaffleLearnMoreItem> {

    final String title;

    final String imageUrl;

    public RaffleLearnMoreItem(String title, String imageUrl) {
        super(RaffleLearnMoreViewHolder.class);
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean isSameItem(RaffleLearnMoreItem newItem) {
        return PlacementWinDiffKt.areItemsTheSame(this, newItem);
    }

    @Override
    public boolean isSameContent(RaffleLearnMoreItem newItem) {
        return PlacementWinDiffKt.areContentsTheSame(this, newItem);
    }

    @Override
    public void bind(RaffleLearnMoreViewHolder holder) {
        // The loader is obtained at bind time through the holder's provider; the item does not
        // store it.
        holder.imageLoaderProvider.get().loadImage(imageUrl, holder.mImgHeader);
    }
}
