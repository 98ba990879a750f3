/*
 * Abstract base holding a title, note and amount for SocialPayYourShareViewHolder rows; concrete
 * subclasses must implement the diff checks.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public abstract class SocialPayYourShareItem extends DisplayItem<SocialPayYourShareViewHolder> implements DiffItem<SocialPayYourShareItem> {
    String title;
    String note;
    MonetaryAmountDTO amount;

    protected SocialPayYourShareItem() {
        super(0);
    }
}
