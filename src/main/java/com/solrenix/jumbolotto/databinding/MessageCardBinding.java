/*
 * Binds a message card whose root is a MaterialCardView, exposing the card and its message text.
 * The caller inflates the layout and passes the root to bind, which also requires an icon and a
 * title view to be present.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.solrenix.jumbolotto.au.play.R;

public final class MessageCardBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView message;

  private MessageCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView imgIcon, @NonNull TextView message, @NonNull TextView title) {
    this.card = card;
    this.message = message;
  }

  @NonNull
  public static MessageCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself is the card: a different root type throws ClassCastException before any ID
      // lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // The view with ID txtMessage is exposed through the message field.
      id = R.id.txtMessage;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The card is passed twice because it fills both the root and card parameters.
      return new MessageCardBinding(card, card, imgIcon, message, title);
    }
    // Reached only through a break, with id naming the missing icon, message or title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
