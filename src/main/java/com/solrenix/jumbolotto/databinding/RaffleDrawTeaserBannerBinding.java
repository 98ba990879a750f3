/*
 * Binds the large raffle draw teaser banner. inflate adds the layout's views directly into the
 * given parent and binds the parent, exposing the action button and body text. The title view must
 * exist for bind to succeed, but it is not stored in a field.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

import java.util.Objects;

public final class RaffleDrawTeaserBannerBinding {
  @NonNull
  public final TintableColorButton actionButton;

  @NonNull
  public final TextView body;

  private RaffleDrawTeaserBannerBinding(@NonNull View rootView,
      @NonNull TintableColorButton actionButton, @NonNull TextView body, @NonNull TextView title) {
    this.actionButton = actionButton;
    this.body = body;
  }

  @NonNull
  public static RaffleDrawTeaserBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check fails fast with the message "parent", because the layout cannot be inflated
    // without a parent to attach to.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the banner's views end up inside parent
    // rather than under a separate root.
    inflater.inflate(R.layout.view_raffle_draw_teaser_large_banner, parent);
    // Binding from parent means the lookups cover everything already under parent as well as the
    // newly added views.
    return bind(parent);
  }

  @NonNull
  public static RaffleDrawTeaserBannerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each break skips the return with id holding the failing ID. For example, if actionButton
    // exists but txtBody does not, the message names txtBody.
    missingId: {
      id = R.id.actionButton;
      TintableColorButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RaffleDrawTeaserBannerBinding(rootView, actionButton, body, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
