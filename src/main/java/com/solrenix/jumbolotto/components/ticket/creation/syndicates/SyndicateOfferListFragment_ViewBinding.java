/*
 * Binds the list fragment's recycler field to the view with id R.id.recycler in the given source
 * view, and clears it again on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SyndicateOfferListFragment_ViewBinding implements Unbinder {
  private SyndicateOfferListFragment target;

  public SyndicateOfferListFragment_ViewBinding(SyndicateOfferListFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, and a second call throws instead of clearing again.
    SyndicateOfferListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycler = null;
  }
}
