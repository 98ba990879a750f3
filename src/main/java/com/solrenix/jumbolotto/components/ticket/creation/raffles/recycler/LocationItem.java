/*
 * Row model for one location entry and its index, shown by LocationViewHolder through
 * bindLocation. Identity and content comparison both go through LocationItemDiffCallback.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.services.dto.productoffer.raffle.LocationInformationContentDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class LocationItem extends DisplayItem<LocationViewHolder> implements DiffItem<LocationItem> {
    final String itemId;
    final LocationInformationContentDTO location;
    /**
     * Index supplied by whoever builds the list; this class only keeps it for the diff helper and
     * the holder to read.
     */
    final int index;

    public LocationItem(String itemId, LocationInformationContentDTO location, int index) {
        super(LocationViewHolder.class);
        this.itemId = itemId;
        this.location = location;
        this.index = index;
    }

    @Override
    public boolean isSameContent(LocationItem item) {
        return LocationItemDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(LocationItem item) {
        return LocationItemDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(LocationViewHolder vh) {
        vh.bindLocation(this);
    }
}
