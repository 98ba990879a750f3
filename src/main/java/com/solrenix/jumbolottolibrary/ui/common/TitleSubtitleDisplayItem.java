/*
 * Holds a row with a label and two localized texts, which TitleSubtitleViewHolder draws as a title
 * and a subtitle. Whether two rows are the same item, and whether their contents match, is decided
 * by ItemDiffHelper.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class TitleSubtitleDisplayItem extends DisplayItem<TitleSubtitleViewHolder> implements DiffItem<TitleSubtitleDisplayItem> {
    final String label;
    final LocalizedText primaryText;
    /**
     * Resolved only at bind time, against the view's context, so the shown strings follow the
     * current locale and resources.
     */
    final LocalizedText secondaryText;

    public TitleSubtitleDisplayItem(String label, LocalizedText primaryText, LocalizedText secondaryText) {
        super(TitleSubtitleViewHolder.class);
        this.label = label;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public boolean isSameContent(TitleSubtitleDisplayItem otherItem) {
        return ItemDiffHelper.areAllFieldsEqual(this, otherItem);
    }

    @Override
    public boolean isSameItem(TitleSubtitleDisplayItem otherItem) {
        return ItemDiffHelper.areKeysEqual(this, otherItem);
    }

    @Override
    public void bind(TitleSubtitleViewHolder toBind) {
        // The holder reads primaryText and secondaryText directly from these package-private
        // fields.
        toBind.bind(this);
    }
}
