/*
 * Resolves the title, subtitle and action button of an EmptyListFavouritesView from a source view
 * into the target's fields, and sends debounced button clicks to the target's onActionClicked. The
 * constructor does all the wiring, and unbind undoes it once by clearing the fields and the click
 * listener.
 */
package com.solrenix.jumbolotto.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class EmptyListFavouritesView_ViewBinding implements Unbinder {
  private EmptyListFavouritesView target;

  private View btnActionView;

  public EmptyListFavouritesView_ViewBinding(final EmptyListFavouritesView target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'txtSubtitle'", TextView.class);
    // The button is looked up untyped first because the same view is needed both as the typed
    // field and as the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onActionClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyListFavouritesView target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubtitle = null;
    target.btnAction = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
