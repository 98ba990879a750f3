/*
 * Assigns the fragment's recycler field from the inflated layout and clears it again on unbind.
 * Because unbind nulls target, a second call throws IllegalStateException.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class BlendedSyndicateOfferListFragment_ViewBinding implements Unbinder {
  private BlendedSyndicateOfferListFragment target;

  public BlendedSyndicateOfferListFragment_ViewBinding(BlendedSyndicateOfferListFragment target,
      View source) {
    this.target = target;

    // Fails if R.id.recycler is missing or is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlendedSyndicateOfferListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
