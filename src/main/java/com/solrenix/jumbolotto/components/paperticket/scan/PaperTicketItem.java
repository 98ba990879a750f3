/*
 * A display-list entry for a paper ticket scan row, carrying an id and spacing. Diffing is
 * delegated to PaperTicketDiffKt, and binding hands the item to PaperTicketViewHolder, which
 * applies the spacing as margins.
 */
package com.solrenix.jumbolotto.components.paperticket.scan;

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class PaperTicketItem extends DisplayItem<PaperTicketViewHolder> implements DiffItem<PaperTicketItem> {

    final String itemId;
    final DisplayItemSpacing spacing;

    public PaperTicketItem(String itemId, DisplayItemSpacing spacing) {
        super(PaperTicketViewHolder.class);

        this.itemId = itemId;
        this.spacing = spacing;
    }

    /**
     * Both diff checks go through PaperTicketDiffKt, so the identity and content rules stay
     * together.
     */
    @Override
    public boolean isSameContent(PaperTicketItem other) {
        return PaperTicketDiffKt.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(PaperTicketItem other) {
        return PaperTicketDiffKt.areItemsTheSame(this, other);
    }

    @Override
    public void bind(PaperTicketViewHolder paperTicketListViewHolder) {
        paperTicketListViewHolder.bind(this);
    }
}
