/*
 * Row model for a heading with a subheading and a translation item, shown by
 * FeatureHeadingViewHolder. Identity and content checks both delegate to BannerDiffCallback, and
 * bind hands the whole item to the holder's bindHeading.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.services.dto.translate.TranslationItemDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class FeatureHeadingItem extends DisplayItem<FeatureHeadingViewHolder> implements DiffItem<FeatureHeadingItem> {
    final String itemId;
    final String heading;
    final String subheading;
    final TranslationItemDTO translation;

    public FeatureHeadingItem(String itemId, String heading, String subheading, TranslationItemDTO translation) {
        // The holder class passed to DisplayItem matches the key a view holder factory is
        // registered under, as ImagePagerAdapter does for its pages.
        super(FeatureHeadingViewHolder.class);
        this.itemId = itemId;
        this.heading = heading;
        this.subheading = subheading;
        this.translation = translation;
    }

    @Override
    public boolean isSameContent(FeatureHeadingItem item) {
        return BannerDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(FeatureHeadingItem item) {
        return BannerDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(FeatureHeadingViewHolder vh) {
        vh.bindHeading(this);
    }
}
