/*
 * Fills the two TextView fields of a VersionInformationViewHolder from its layout by id and clears
 * them on unbind. Construction fails if either view is missing or is not a TextView. A second
 * unbind throws IllegalStateException because target is nulled after the first call.
 */
package com.solrenix.jumbolotto.components.common.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class VersionInformationViewHolder_ViewBinding implements Unbinder {
  private VersionInformationViewHolder target;

  public VersionInformationViewHolder_ViewBinding(VersionInformationViewHolder target,
      View view) {
    this.target = target;

    target.txtVersionInformation = Utils.findRequiredViewAsType(view, R.id.txtVersionInformation, "field 'txtVersionInformation'", TextView.class);
    target.txtDebugVersionInformation = Utils.findRequiredViewAsType(view, R.id.txtDebugVersionInformation, "field 'txtDebugVersionInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionInformationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersionInformation = null;
    target.txtDebugVersionInformation = null;
  }
}
