/*
 * Row model for an interactive tour, bound by VirtualTourViewHolder.bindItem, which reads the
 * tour's url and thumbnail. Both diff checks delegate to LinkDiffCallback.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.services.dto.productoffer.raffle.InteractiveTourContentDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class VirtualTourItem extends DisplayItem<VirtualTourViewHolder> implements DiffItem<VirtualTourItem> {
    final String itemId;
    /**
     * Must be non-null when bound, since bindItem dereferences it at once to read the url.
     */
    final InteractiveTourContentDTO tour;

    public VirtualTourItem(String itemId, InteractiveTourContentDTO tour) {
        super(VirtualTourViewHolder.class);
        this.itemId = itemId;
        this.tour = tour;
    }

    @Override
    public boolean isSameContent(VirtualTourItem item) {
        return LinkDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(VirtualTourItem item) {
        return LinkDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(VirtualTourViewHolder vh) {
        vh.bindItem(this);
    }
}
