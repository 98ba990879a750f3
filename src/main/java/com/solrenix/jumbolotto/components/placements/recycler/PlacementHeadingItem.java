/*
 * Holds the text for a placement heading row and writes the heading and incentive into the
 * holder's two text views on bind. Identity and content checks for diffing go to shared helper
 * functions that receive both items.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class PlacementHeadingItem extends DisplayItem<PlacementHeadingViewHolder> implements DiffItem<PlacementHeadingItem> {

    final String title;

    final String heading;

    final String incentive;

    /**
     * All three strings are final, so changed text arrives as a new item that the diff helpers
     * compare with the old one.
     */
    public PlacementHeadingItem(String title, String heading, String incentive) {
        super(PlacementHeadingViewHolder.class);
        this.title = title;
        this.heading = heading;
        this.incentive = incentive;
    }

    @Override
    public boolean isSameContent(PlacementHeadingItem newItem) {
        return PlacementTicketDiffKt.areContentsTheSame(this, newItem);
    }

    @Override
    public boolean isSameItem(PlacementHeadingItem newItem) {
        return PlacementTicketDiffKt.areItemsTheSame(this, newItem);
    }

    @Override
    public void bind(PlacementHeadingViewHolder holder) {
        holder.mTxtHeading.setText(heading);
        holder.mTxtIncentive.setText(incentive);
    }
}
