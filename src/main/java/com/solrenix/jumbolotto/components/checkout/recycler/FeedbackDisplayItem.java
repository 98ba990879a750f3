/*
 * A list row for the receipt feedback prompt: it holds an id and a feedback source, hands identity
 * and content checks to ReceiptSummaryDiffs, and passes only the source to a FeedbackViewHolder
 * when bound.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import app.display.diff.DiffItem;
import com.solrenix.services.dto.event.FeedbackSource;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class FeedbackDisplayItem extends DisplayItem<FeedbackViewHolder> implements DiffItem<FeedbackDisplayItem> {

    /**
     * Package-private and not read in this class.
     */
    final String id;

    final FeedbackSource feedbackSource;

    public FeedbackDisplayItem(String id, FeedbackSource source) {
        super(FeedbackViewHolder.class);
        this.id = id;
        this.feedbackSource = source;
    }

    @Override
    public boolean isSameItem(FeedbackDisplayItem o) {
        return ReceiptSummaryDiffs.areItemsSame(this, o);
    }

    @Override
    public boolean isSameContent(FeedbackDisplayItem o) {
        return ReceiptSummaryDiffs.areContentsSame(this, o);
    }

    @Override
    public void bind(FeedbackViewHolder holder) {
        holder.bind(this.feedbackSource);
    }
}
