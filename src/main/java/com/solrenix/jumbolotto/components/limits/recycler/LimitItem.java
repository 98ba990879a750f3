/*
 * Carries the data for one limit card and hands it to LimitCardViewHolder when the list binds it.
 * All fields are final and set once in the constructor. The list's diff checks are delegated to
 * LimitItemDiffKt, and bind passes this item to the holder.
 */
package com.solrenix.jumbolotto.components.limits.recycler;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.limit.LimitType;
import com.solrenix.services.dto.limit.SpendLimitPeriodDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

import java.util.Date;

public class LimitItem extends DisplayItem<LimitCardViewHolder> implements
    DiffItem<LimitItem> {
    final LimitType limitType;
    public final SpendLimitPeriodDTO period;
    final MonetaryAmountDTO limitAmount;
    /**
     * The nullable values decide what the card shows. A null amountSpent or amountRemaining hides
     * that row, and a null endDate hides the pending label. When endDate is set, a null
     * pendingAmount selects the deletion wording instead of the update wording.
     */
    final MonetaryAmountDTO amountSpent;
    final MonetaryAmountDTO amountRemaining;
    final Date endDate;
    final MonetaryAmountDTO pendingAmount;
    final boolean canEdit;
    final boolean canShowMoreInfo;
    final boolean canDelete;
    final boolean loading;
    public final String limitId;

    public LimitItem(String limitId,
                     LimitType limitType,
                     SpendLimitPeriodDTO period,
                     MonetaryAmountDTO limitAmount,
                     MonetaryAmountDTO amountSpent,
                     MonetaryAmountDTO amountRemaining,
                     MonetaryAmountDTO pendingAmount,
                     Date endDate,
                     boolean canEdit,
                     boolean canShowMoreInfo,
                     boolean canDelete,
                     boolean loading) {
        // Passes the holder class to DisplayItem, which pairs this item with LimitCardViewHolder.
        super(LimitCardViewHolder.class);
        this.limitId = limitId;
        this.limitType = limitType;
        this.period = period;
        this.limitAmount = limitAmount;
        this.amountSpent = amountSpent;
        this.amountRemaining = amountRemaining;
        this.endDate = endDate;
        this.pendingAmount = pendingAmount;
        this.canEdit = canEdit;
        this.canShowMoreInfo = canShowMoreInfo;
        this.canDelete = canDelete;
        this.loading = loading;
    }

    @Override
    public boolean isSameContent(LimitItem other) {
        return LimitItemDiffKt.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(LimitItem other) {
        return LimitItemDiffKt.areItemsTheSame(this, other);
    }

    @Override
    public void bind(LimitCardViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}
