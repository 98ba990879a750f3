/*
 * Holds the limit type and mandatory flag for one add-limit card. It delegates its diff checks to
 * LimitGroupDiffKt and passes bind on to SetLimitCardViewHolder.
 */
package com.solrenix.jumbolotto.components.limits.recycler;

import com.solrenix.services.dto.limit.LimitType;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class SetLimitItem extends DisplayItem<SetLimitCardViewHolder> implements
    DiffItem<SetLimitItem> {
    final LimitType limitType;
    final boolean mandatory;

    public SetLimitItem(LimitType limitType,
                        Boolean mandatory) {
        super(SetLimitCardViewHolder.class);
        this.limitType = limitType;
        // The Boolean argument is unboxed here, so passing null throws NullPointerException.
        this.mandatory = mandatory;
    }

    @Override
    public boolean isSameContent(SetLimitItem other) {
        return LimitGroupDiffKt.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(SetLimitItem other) {
        return LimitGroupDiffKt.areItemsTheSame(this, other);
    }

    @Override
    public void bind(SetLimitCardViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}
