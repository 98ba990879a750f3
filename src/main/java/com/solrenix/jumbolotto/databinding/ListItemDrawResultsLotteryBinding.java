/*
 * Binds a single draw results list item, whose root is a CardView, to the views an adapter fills
 * for each draw. bind is the only entry point, so the caller inflates the item layout. bind checks
 * a barrier, a header layout and six views that become fields: the numbers container, logo, orders
 * view, draw number, drawn date and upcoming draw view.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.results.UpcomingDrawView;
import com.solrenix.jumbolotto.ui.OrdersForDrawView;

public final class ListItemDrawResultsLotteryBinding {
  @NonNull
  public final FrameLayout containerNumbers;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final OrdersForDrawView ordersForDraw;

  @NonNull
  public final TextView txtDrawNumber;

  @NonNull
  public final TextView txtDrawnDate;

  @NonNull
  public final UpcomingDrawView upcomingDraw;

  /**
   * Only six of the arguments are stored; the barrier, header layout and card arguments exist only
   * because bind confirmed those views are present.
   */
  private ListItemDrawResultsLotteryBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView materialCard, @NonNull FrameLayout containerNumbers,
      @NonNull ImageView logo, @NonNull ConstraintLayout layoutDrawHeader,
      @NonNull OrdersForDrawView ordersForDraw, @NonNull TextView txtDrawNumber,
      @NonNull TextView txtDrawnDate, @NonNull UpcomingDrawView viewUpcomingDraw) {
    this.containerNumbers = containerNumbers;
    this.imgLogo = logo;
    this.ordersForDraw = ordersForDraw;
    this.txtDrawNumber = txtDrawNumber;
    this.txtDrawnDate = txtDrawnDate;
    this.upcomingDraw = viewUpcomingDraw;
  }

  @NonNull
  public static ListItemDrawResultsLotteryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the ID just tried, so the exception names the view that stopped the
    // binding. For example, a missing ordersForDraw view yields that resource name.
    missingId: {
      // The barrier is checked before the root is cast. A missing barrier is therefore reported
      // even when the root is not a CardView.
      id = R.id.barrier1;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the item's root is not a CardView. It runs only
      // after the barrier has been found.
      CardView materialCard = (CardView) rootView;

      id = R.id.containerNumbers;
      FrameLayout containerNumbers = rootView.findViewById(id);
      if (containerNumbers == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.layoutDrawHeader;
      ConstraintLayout layoutDrawHeader = rootView.findViewById(id);
      if (layoutDrawHeader == null) {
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

      // The layout ID viewUpcomingDraw is stored in the field named upcomingDraw, so the field and
      // ID names differ here.
      id = R.id.viewUpcomingDraw;
      UpcomingDrawView viewUpcomingDraw = rootView.findViewById(id);
      if (viewUpcomingDraw == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as the root and as the card, because the card is
      // the item's root view.
      return new ListItemDrawResultsLotteryBinding((CardView) rootView, barrier, materialCard, containerNumbers, logo,
          layoutDrawHeader, ordersForDraw, txtDrawNumber, txtDrawnDate, viewUpcomingDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
