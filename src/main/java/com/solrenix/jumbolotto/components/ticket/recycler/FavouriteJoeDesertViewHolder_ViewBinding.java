/*
 * The constructor looks up the required empty-state view by id and assigns it to the holder.
 * unbind clears that field and the stored target, and throws IllegalStateException if it is called
 * again.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.EmptyListJoeDesertView;

public class FavouriteJoeDesertViewHolder_ViewBinding implements Unbinder {
  private FavouriteJoeDesertViewHolder target;

  public FavouriteJoeDesertViewHolder_ViewBinding(FavouriteJoeDesertViewHolder target,
      View source) {
    this.target = target;

    target.mEmptyListJoeDesertView = Utils.findRequiredViewAsType(source, R.id.emptyJoe, "field 'mEmptyListJoeDesertView'", EmptyListJoeDesertView.class);
  }

  @Override
  public void unbind() {
    FavouriteJoeDesertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyListJoeDesertView = null;
  }
}
