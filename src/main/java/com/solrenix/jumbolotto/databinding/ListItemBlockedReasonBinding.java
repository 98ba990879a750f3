/*
 * Wraps the inflated blocked-reason list item, holding its FrameLayout root, the card and the
 * message text. inflate builds the view tree and hands it to bind, which finds both children
 * before constructing the binding, so any instance holds all three views.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import com.solrenix.jumbolotto.au.play.R;

/**
 * Binds list_item_blocked_reason.xml: the FrameLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ListItemBlockedReasonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView txtMessage;

  private ListItemBlockedReasonBinding(@NonNull FrameLayout rootView, @NonNull CardView card, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.card = card;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlockedReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBlockedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item's own root rather than parent. Parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.list_item_blocked_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBlockedReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card is checked before txtMessage, so when both are absent the error names card.
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a wrong root type throws
      // ClassCastException only once both children are found.
      return new ListItemBlockedReasonBinding((FrameLayout) rootView, card, txtMessage);
    }
    // id still holds the failed lookup, so this names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
