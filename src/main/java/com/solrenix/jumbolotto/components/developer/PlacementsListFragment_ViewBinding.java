/*
 * ButterKnife binder for PlacementsListFragment. The constructor looks up the nine
 * GenericPlacementView slots by id in the inflated view and assigns each one to its field, and
 * unbind sets all nine back to null. If any id is missing from the layout or refers to a view of
 * another type, binding fails at construction, naming the affected field. That means the layout
 * must always contain all nine slots, even though the fragment hides seven of them.
 */
package com.solrenix.jumbolotto.components.developer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.placements.GenericPlacementView;

public class PlacementsListFragment_ViewBinding implements Unbinder {
  private PlacementsListFragment target;

  public PlacementsListFragment_ViewBinding(PlacementsListFragment target, View source) {
    this.target = target;

    // The lookups run in slot order, so the first missing id stops binding before any later slot
    // is assigned.
    target.mPlacement1 =
        Utils.findRequiredViewAsType(source, R.id.placement1, "field 'mPlacement1'", GenericPlacementView.class);
    target.mPlacement2 =
        Utils.findRequiredViewAsType(source, R.id.placement2, "field 'mPlacement2'", GenericPlacementView.class);
    target.mPlacement3 =
        Utils.findRequiredViewAsType(source, R.id.placement3, "field 'mPlacement3'", GenericPlacementView.class);
    target.mPlacement4 =
        Utils.findRequiredViewAsType(source, R.id.placement4, "field 'mPlacement4'", GenericPlacementView.class);
    target.mPlacement5 =
        Utils.findRequiredViewAsType(source, R.id.placement5, "field 'mPlacement5'", GenericPlacementView.class);
    target.mPlacement6 =
        Utils.findRequiredViewAsType(source, R.id.placement6, "field 'mPlacement6'", GenericPlacementView.class);
    target.mPlacement7 =
        Utils.findRequiredViewAsType(source, R.id.placement7, "field 'mPlacement7'", GenericPlacementView.class);
    target.mPlacement8 =
        Utils.findRequiredViewAsType(source, R.id.placement8, "field 'mPlacement8'", GenericPlacementView.class);
    target.mPlacement9 =
        Utils.findRequiredViewAsType(source, R.id.placement9, "field 'mPlacement9'", GenericPlacementView.class);
  }

  @Override
  public void unbind() {
    PlacementsListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not keep its views after they are destroyed.
    target.mPlacement1 = null;
    target.mPlacement2 = null;
    target.mPlacement3 = null;
    target.mPlacement4 = null;
    target.mPlacement5 = null;
    target.mPlacement6 = null;
    target.mPlacement7 = null;
    target.mPlacement8 = null;
    target.mPlacement9 = null;
  }
}
