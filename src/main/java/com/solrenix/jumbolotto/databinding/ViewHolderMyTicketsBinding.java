/*
 * Gives typed access to the three required child views of an already inflated my-tickets view
 * holder layout with a LinearLayout root. There is no inflate method, so callers create the view
 * tree first and then call bind. bind looks up the orders view, the heading and the no-login text
 * in that order, and throws on the first ID not found.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.OrdersForDrawView;

public final class ViewHolderMyTicketsBinding {
  @NonNull
  public final OrdersForDrawView ordersForDraw;

  @NonNull
  public final TextView txtMyTicketsHeading;

  @NonNull
  public final TextView txtTicketNoLogin;

  private ViewHolderMyTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull OrdersForDrawView ordersForDraw, @NonNull TextView txtMyTicketsHeading,
      @NonNull TextView txtTicketNoLogin) {
    this.ordersForDraw = ordersForDraw;
    this.txtMyTicketsHeading = txtMyTicketsHeading;
    this.txtTicketNoLogin = txtTicketNoLogin;
  }

  @NonNull
  public static ViewHolderMyTicketsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ordersForDraw;
      // findViewById is generic, so a view with this ID that is not an OrdersForDrawView fails
      // with ClassCastException here instead of being reported as missing.
      OrdersForDrawView ordersForDraw = rootView.findViewById(id);
      if (ordersForDraw == null) {
        break missingId;
      }
      id = R.id.txtMyTicketsHeading;
      TextView txtMyTicketsHeading = rootView.findViewById(id);
      if (txtMyTicketsHeading == null) {
        break missingId;
      }
      id = R.id.txtTicketNoLogin;
      TextView txtTicketNoLogin = rootView.findViewById(id);
      if (txtTicketNoLogin == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new ViewHolderMyTicketsBinding((LinearLayout) rootView, ordersForDraw, txtMyTicketsHeading,
          txtTicketNoLogin);
    }
    // For example, if only txtTicketNoLogin is absent, the message ends with
    // package:id/txtTicketNoLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
