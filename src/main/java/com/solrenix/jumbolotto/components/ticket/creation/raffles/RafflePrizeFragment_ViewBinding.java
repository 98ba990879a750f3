/*
 * Binds mRecycler with an optional lookup and allows a single unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

/**
 * Assigns RafflePrizeFragment's bound RecyclerView from the inflated layout and clears it on
 * unbind.
 */
public final class RafflePrizeFragment_ViewBinding implements Unbinder {
    private RafflePrizeFragment target;

    public RafflePrizeFragment_ViewBinding(RafflePrizeFragment target, View source) {
        this.target = target;

        // Because the lookup is optional, mRecycler is set to null when the layout has no
        // R.id.recycler, and code using the field must allow for that.
        target.mRecycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RafflePrizeFragment target = this.target;
        // A second unbind throws IllegalStateException; target is cleared first, so the binding no
        // longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
