/*
 * Holds the data for one switch-card row: a label, two localized texts, and checked and disabled
 * flags. CheckableViewHolder renders it. The check for whether two rows are the same row, and
 * whether their contents match, is handed to functions in TextItemComparisonsKt.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class CheckableDisplayItem extends DisplayItem<CheckableViewHolder> implements DiffItem<CheckableDisplayItem> {
    final String label;
    final LocalizedText primaryText;
    final LocalizedText secondaryText;
    /**
     * Only the bound state; tapping the row does not change it here, CheckableViewHolder just
     * reports the requested new value.
     */
    final boolean checked;
    final boolean disabled;

    public CheckableDisplayItem(String label, LocalizedText primaryText, LocalizedText secondaryText, boolean checked, boolean disabled) {
        super(CheckableViewHolder.class);
        this.label = label;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.checked = checked;
        this.disabled = disabled;
    }

    @Override
    public boolean isSameContent(CheckableDisplayItem otherItem) {
        return TextItemComparisonsKt.areContentsSame(this, otherItem);
    }

    @Override
    public boolean isSameItem(CheckableDisplayItem otherItem) {
        return TextItemComparisonsKt.areItemsSame(this, otherItem);
    }

    @Override
    public void bind(CheckableViewHolder toBind) {
        toBind.bind(this);
    }

    public String getLabel() {
        return label;
    }
}
