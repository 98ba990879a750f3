/*
 * Looks up the required recycler view in an inflated layout, assigns it to
 * RaffleOfferListFragment.mRecycler and clears it again on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class RaffleOfferListFragment_ViewBinding implements Unbinder {
	private RaffleOfferListFragment target;

	public RaffleOfferListFragment_ViewBinding(RaffleOfferListFragment target, View source) {
		this.target = target;

		// Fails if the layout has no R.id.recycler view of type RecyclerView.
		target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		RaffleOfferListFragment target = this.target;
		// Unbinding twice throws, and target is cleared before the field so the binding keeps no
		// fragment reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecycler = null;
	}
}
