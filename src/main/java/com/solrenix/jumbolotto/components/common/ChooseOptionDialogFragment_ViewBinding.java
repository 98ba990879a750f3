/*
 * Connects ChooseOptionDialogFragment's four view fields, title, body, list and options container,
 * to views found by id in the inflated root, and clears them again. There is no superclass
 * binding, so the class implements Unbinder itself.
 */
package com.solrenix.jumbolotto.components.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class ChooseOptionDialogFragment_ViewBinding implements Unbinder {
  private ChooseOptionDialogFragment target;

  public ChooseOptionDialogFragment_ViewBinding(ChooseOptionDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // provide all four views.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txtBody, "field 'txtBody'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.containerOptions = Utils.findRequiredViewAsType(source, R.id.container_options, "field 'containerOptions'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ChooseOptionDialogFragment target = this.target;
    // A second unbind fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views; any use of these fields
    // after unbind finds null.
    target.txtTitle = null;
    target.txtBody = null;
    target.listView = null;
    target.containerOptions = null;
  }
}
