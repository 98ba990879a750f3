/*
 * Connects the recycler field to the R.id.recycler view, throwing if that view is absent or not a
 * RecyclerView. unbind nulls the field and throws if called a second time.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class LotteryTicketOffersListFragment_ViewBinding implements Unbinder {
    private LotteryTicketOffersListFragment target;

    public LotteryTicketOffersListFragment_ViewBinding(LotteryTicketOffersListFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LotteryTicketOffersListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the field drops the fragment's reference to the view hierarchy.
        target.recycler = null;
    }
}
