/*
 * Wraps a layout whose root is itself a PlacementGhostCardView: bind casts the root and exposes it
 * as ghostCardView. There is no inflate method, so callers bind to a view tree they have already
 * created.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.ui.placements.PlacementGhostCardView;

public final class PlacementGhostCardViewBinding {
  @NonNull
  public final PlacementGhostCardView ghostCardView;

  private PlacementGhostCardViewBinding(@NonNull PlacementGhostCardView rootView,
      @NonNull PlacementGhostCardView ghostCardView) {
    this.ghostCardView = ghostCardView;
  }

  @NonNull
  public static PlacementGhostCardViewBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this explicit check keeps null out of the non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a PlacementGhostCardView.
    PlacementGhostCardView ghostCardView = (PlacementGhostCardView) rootView;

    return new PlacementGhostCardViewBinding((PlacementGhostCardView) rootView, ghostCardView);
  }
}
