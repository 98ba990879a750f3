/*
 * Binds the ghost card placement views. Unlike bindings that own a root view, inflate adds the
 * layout's views straight into the given parent and then binds the parent itself. The five fields
 * therefore refer to views in the parent's subtree, and the class keeps no root or getRoot.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;

import java.util.Objects;

public final class GhostCardBinding {
  @NonNull
  public final LinearLayout ghostCardGroup;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView cardAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView incentive;

  /**
   * rootView is accepted only to match the generated constructor shape; the five child views
   * become the public fields.
   */
  private GhostCardBinding(@NonNull View rootView, @NonNull LinearLayout ghostCardGroup,
      @NonNull ImageView logo, @NonNull TextView cardAction, @NonNull TextView headline,
      @NonNull TextView incentive) {
    this.ghostCardGroup = ghostCardGroup;
    this.logo = logo;
    this.cardAction = cardAction;
    this.headline = headline;
    this.incentive = incentive;
  }

  @NonNull
  public static GhostCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail right away with the message "parent", because
    // the layout is always inflated into it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so its views become parent's
    // descendants.
    inflater.inflate(R.layout.view_placement_ghost_card, parent);
    // bind searches the whole parent subtree, not just the views added by the previous line.
    return bind(parent);
  }

  @NonNull
  public static GhostCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID for the message below.
    // For example, a missing headline yields the txtHeadline resource name.
    missingId: {
      id = R.id.ghostCardGroup;
      LinearLayout ghostCardGroup = rootView.findViewById(id);
      if (ghostCardGroup == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.txtCardAction;
      TextView cardAction = rootView.findViewById(id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.txtHeadline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.txtIncentive;
      TextView incentive = rootView.findViewById(id);
      if (incentive == null) {
        break missingId;
      }

      return new GhostCardBinding(rootView, ghostCardGroup, logo, cardAction, headline, incentive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
