/*
 * Row model for the whole image pager, holding the image list plus an index, bound by
 * HorizontalImagePagerIndicatorViewHolder.bindItem. Both diff checks go through
 * ProgressDiffCallback.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.services.dto.ImageDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

import java.util.List;

public class ImagePagerIndicatorItem extends DisplayItem<HorizontalImagePagerIndicatorViewHolder> implements DiffItem<ImagePagerIndicatorItem> {
    final String itemId;
    /**
     * Must be non-null, since bindItem calls size() on it; an empty list leaves the pager with no
     * pages and keeps its previous ratio.
     */
    final List<ImageDTO> images;
    /**
     * bindItem passes this value to the page indicator decoration's setColors.
     */
    final int index;

    public ImagePagerIndicatorItem(String itemId, List<ImageDTO> images, int index) {
        super(HorizontalImagePagerIndicatorViewHolder.class);
        this.itemId = itemId;
        this.images = images;
        this.index = index;
    }

    @Override
    public boolean isSameContent(ImagePagerIndicatorItem item) {
        return ProgressDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(ImagePagerIndicatorItem item) {
        return ProgressDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(HorizontalImagePagerIndicatorViewHolder vh) {
        vh.bindItem(this);
    }
}
