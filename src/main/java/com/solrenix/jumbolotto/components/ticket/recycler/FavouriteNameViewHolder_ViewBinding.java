/*
 * The constructor finds the required favourite-name TextInputLayout by id and assigns it to the
 * holder. unbind nulls that field and the stored target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;

public class FavouriteNameViewHolder_ViewBinding implements Unbinder {
  private FavouriteNameViewHolder target;

  public FavouriteNameViewHolder_ViewBinding(FavouriteNameViewHolder target, View source) {
    this.target = target;

    target.txtFavouriteName = Utils.findRequiredViewAsType(source, R.id.favouriteName, "field 'txtFavouriteName'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    FavouriteNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFavouriteName = null;
  }
}
