/*
 * Gives typed access to a raffle draw row rooted at a LinearLayout. The row holds a logo, draw
 * number and drawn date, winner info, a no-results text, an UpcomingDrawView, an OrdersForDrawView
 * and a WinningTicketNumberView. Callers either inflate, which builds the tree and forwards it to
 * bind, or call bind directly on an existing tree. bind needs all eight ids present and checks
 * them in field order from imgLogo to winningNumberView. The first absent id aborts the whole
 * bind.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.results.UpcomingDrawView;
import com.solrenix.jumbolotto.ui.OrdersForDrawView;
import com.solrenix.jumbolotto.ui.WinningTicketNumberView;

/**
 * Binds view_holder_raffle_draw.xml: the LinearLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderRaffleDrawBinding {
  /**
   * Private, so the root can be read only through getRoot. The eight public fields are descendants
   * found from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final OrdersForDrawView ordersForDraw;

  @NonNull
  public final TextView txtDrawNumber;

  @NonNull
  public final TextView txtDrawnDate;

  @NonNull
  public final TextView txtNoResultsYet;

  @NonNull
  public final TextView txtWinnerInfo;

  @NonNull
  public final UpcomingDrawView upcomingDraw;

  @NonNull
  public final WinningTicketNumberView winningNumberView;

  private ViewHolderRaffleDrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo, @NonNull OrdersForDrawView ordersForDraw, @NonNull TextView txtDrawNumber, @NonNull TextView txtDrawnDate,
      @NonNull TextView txtNoResultsYet, @NonNull TextView txtWinnerInfo, @NonNull UpcomingDrawView upcomingDraw,
      @NonNull WinningTicketNumberView winningNumberView) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.ordersForDraw = ordersForDraw;
    this.txtDrawNumber = txtDrawNumber;
    this.txtDrawnDate = txtDrawnDate;
    this.txtNoResultsYet = txtNoResultsYet;
    this.txtWinnerInfo = txtWinnerInfo;
    this.upcomingDraw = upcomingDraw;
    this.winningNumberView = winningNumberView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRaffleDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root ends up detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRaffleDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. Attachment is done by addView so the returned view stays
    // the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_raffle_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRaffleDrawBinding bind(@NonNull View rootView) {
    int id;
    // Every branch that breaks leaves id set to the view just searched for. Example: a layout
    // lacking txtNoResultsYet passes the first four checks and breaks at the fifth, so the
    // exception names txtNoResultsYet and the last three ids are never searched.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ordersForDraw;
      OrdersForDrawView ordersForDraw = rootView.findViewById(id);
      if (ordersForDraw == null) {
        break missingId;
      }

      id = R.id.txtDrawNumber;
      TextView txtDrawNumber = rootView.findViewById(id);
      if (txtDrawNumber == null) {
        break missingId;
      }

      id = R.id.txtDrawnDate;
      TextView txtDrawnDate = rootView.findViewById(id);
      if (txtDrawnDate == null) {
        break missingId;
      }

      id = R.id.txtNoResultsYet;
      TextView txtNoResultsYet = rootView.findViewById(id);
      if (txtNoResultsYet == null) {
        break missingId;
      }

      id = R.id.txtWinnerInfo;
      TextView txtWinnerInfo = rootView.findViewById(id);
      if (txtWinnerInfo == null) {
        break missingId;
      }

      id = R.id.upcomingDraw;
      UpcomingDrawView upcomingDraw = rootView.findViewById(id);
      if (upcomingDraw == null) {
        break missingId;
      }

      id = R.id.winningNumberView;
      WinningTicketNumberView winningNumberView = rootView.findViewById(id);
      if (winningNumberView == null) {
        break missingId;
      }

      return new ViewHolderRaffleDrawBinding((LinearLayout) rootView, imgLogo, ordersForDraw, txtDrawNumber, txtDrawnDate,
          txtNoResultsYet, txtWinnerInfo, upcomingDraw, winningNumberView);
    }
    // Builds the message from the resource name of the failing id, in the resources'
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
