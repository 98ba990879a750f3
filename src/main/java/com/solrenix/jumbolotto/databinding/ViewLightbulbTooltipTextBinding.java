/*
 * Binds the lightbulb tooltip's heading and message text views from a layout that is inflated
 * directly into a caller-supplied parent. inflate adds the layout's contents to parent and then
 * binds against parent itself, since parent is the view that now contains them. bind requires the
 * lightbulb image, heading and message ids in that order and throws for the first one missing.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;

import java.util.Objects;

public final class ViewLightbulbTooltipTextBinding {
  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtMessage;

  private ViewLightbulbTooltipTextBinding(@NonNull View rootView, @NonNull ImageView imgLightbulb,
      @NonNull TextView txtHeading, @NonNull TextView txtMessage) {
    this.txtHeading = txtHeading;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ViewLightbulbTooltipTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // requireNonNull throws NullPointerException with the message parent, failing before inflation
    // if no container was given.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind is then
    // called on parent rather than on a separate root.
    inflater.inflate(R.layout.view_lightbulb_tooltip_text, parent);
    return bind(parent);
  }

  /**
   * rootView is the container holding the inflated views; imgLightbulb must exist even though only
   * the two text views are kept.
   */
  @NonNull
  public static ViewLightbulbTooltipTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgLightbulb;
      ImageView imgLightbulb = rootView.findViewById(id);
      if (imgLightbulb == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ViewLightbulbTooltipTextBinding(rootView, imgLightbulb, txtHeading, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
