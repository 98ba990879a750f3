/*
 * Page model for one image inside the pager of HorizontalImagePagerIndicatorViewHolder, shown by
 * HorizonalImagePagerItemViewHolder. Both diff checks delegate to ButtonDiffCallback, and bind
 * passes the item to the holder's bind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.services.dto.ImageDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class HorizontalImagePagerItem extends DisplayItem<HorizonalImagePagerItemViewHolder> implements DiffItem<HorizontalImagePagerItem> {

    /**
     * Set by ImagePagerAdapter.setImages to the page's position as a string, for example "0" for
     * the first image.
     */
    final String itemId;
    final ImageDTO image;

    public HorizontalImagePagerItem(String itemId, ImageDTO image) {
        super(HorizonalImagePagerItemViewHolder.class);
        this.itemId = itemId;
        this.image = image;
    }

    @Override
    public boolean isSameContent(HorizontalImagePagerItem item) {
        return ButtonDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(HorizontalImagePagerItem item) {
        return ButtonDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(HorizonalImagePagerItemViewHolder vh) {
        vh.bind(this);
    }
}
