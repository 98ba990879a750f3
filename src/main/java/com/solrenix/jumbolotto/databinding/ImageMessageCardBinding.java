/*
 * Wraps an already inflated image message card, checks that it holds an image and a message text
 * view, and exposes the CardView root as a public field; there is no inflate, so callers inflate
 * the layout themselves.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolotto.au.play.R;

public final class ImageMessageCardBinding {
  @NonNull
  public final CardView rootView;

  private ImageMessageCardBinding(@NonNull CardView root, @NonNull CardView rootView,
      @NonNull ImageView img, @NonNull TextView txtMessage) {
    this.rootView = rootView;
  }

  @NonNull
  public static ImageMessageCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with a missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ImageMessageCardBinding(cardView, cardView, img, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
