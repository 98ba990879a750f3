/*
 * Binds the views of a receipt entry card, requiring eight ids and keeping four of them in fields.
 * inflate attaches the layout to the given parent and binds that parent, so the lookups run over
 * the parent's whole subtree. bind throws with the missing id's name when any lookup comes back
 * null.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;

import java.util.Objects;

 public final class ViewReceiptItemCardBinding {
  public final CardView card;

  public final ImageView imgBadge;

  public final OrderCardView orderCard;

  public final TextView txtMessages;

  /**
   * Parameter names differ from the lookups: badge receives imgBadge and messages receives
   * txtMessages. root, cardLayout, logo, description and txtTitle are not stored.
   */
  private ViewReceiptItemCardBinding(View root, CardView card, LinearLayout cardLayout, ImageView badge,
      ImageView logo, OrderCardView orderCard, TextView description, TextView messages,
      TextView txtTitle) {
    this.card = card;
    this.imgBadge = badge;
    this.orderCard = orderCard;
    this.txtMessages = messages;
  }

  public static ViewReceiptItemCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The card is found by id rather than taken from rootView, so it may be the root or a
      // descendant. findViewById checks the root itself first.
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.imgBadge;
      ImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.orderCard;
      OrderCardView orderCard = rootView.findViewById(id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMessages;
      TextView txtMessages = rootView.findViewById(id);
      if (txtMessages == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewReceiptItemCardBinding(rootView, card, cardLayout, imgBadge, imgLogo, orderCard, txtDescription, txtMessages, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a non-null parent and attaches the inflated views to it directly. bind searches
   * parent, so each field points at the first view with that id anywhere under parent.
   */
  public static ViewReceiptItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_receipt_item_card, parent);
    return bind(parent);
  }
}
