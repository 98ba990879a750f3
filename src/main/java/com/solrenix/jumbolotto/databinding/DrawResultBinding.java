/*
 * Binds the views of a draw result layout to typed fields, so callers can reach them without their
 * own lookups. The root of that layout must itself be a CardView. The static bind is the only way
 * to build an instance. It looks up each required id under the root in a fixed order, stops at the
 * first one absent and throws naming it. Otherwise it hands every view to the private constructor,
 * which stores eight of them as public final fields.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.results.UpcomingDrawView;
import com.solrenix.jumbolotto.ui.OrdersForDrawView;
import com.solrenix.jumbolotto.ui.WinningTicketNumberView;

public final class DrawResultBinding {
  /**
   * Found under the id imgLogo; several fields here are named differently from their ids, such as
   * drawNumber from txtDrawNumber.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final OrdersForDrawView ordersForDraw;

  @NonNull
  public final TextView drawNumber;

  @NonNull
  public final TextView drawnDate;

  @NonNull
  public final TextView noResultsYet;

  @NonNull
  public final TextView winnerInfo;

  @NonNull
  public final UpcomingDrawView upcomingDraw;

  @NonNull
  public final WinningTicketNumberView winningNumberView;

  private DrawResultBinding(@NonNull CardView rootView, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull CardView resultContainer, @NonNull ImageView logo,
      @NonNull OrdersForDrawView ordersForDraw, @NonNull Space paddingBarrier1,
      @NonNull TextView drawNumber, @NonNull TextView drawnDate, @NonNull TextView noResultsYet,
      @NonNull TextView winnerInfo, @NonNull UpcomingDrawView upcomingDraw,
      @NonNull WinningTicketNumberView winningNumberView) {
    this.logo = logo;
    this.ordersForDraw = ordersForDraw;
    this.drawNumber = drawNumber;
    this.drawnDate = drawnDate;
    this.noResultsYet = noResultsYet;
    this.winnerInfo = winnerInfo;
    this.upcomingDraw = upcomingDraw;
    this.winningNumberView = winningNumberView;
  }

  /**
   * Requires rootView to be the inflated draw result card, since findViewById searches the root
   * and its descendants for every id below. Any other view fails with a NullPointerException for
   * the first missing id, or with a ClassCastException at the cast.
   */
  @NonNull
  public static DrawResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still set to the failed lookup; later ids are never tried, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, and the cast throws
      // ClassCastException if the layout's root is not a CardView.
      CardView resultContainer = (CardView) rootView;

      id = R.id.imgLogo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ordersForDraw;
      OrdersForDrawView ordersForDraw = rootView.findViewById(id);
      if (ordersForDraw == null) {
        break missingId;
      }

      id = R.id.paddingBarrier1;
      Space paddingBarrier1 = rootView.findViewById(id);
      if (paddingBarrier1 == null) {
        break missingId;
      }

      id = R.id.txtDrawNumber;
      TextView drawNumber = rootView.findViewById(id);
      if (drawNumber == null) {
        break missingId;
      }

      id = R.id.txtDrawnDate;
      TextView drawnDate = rootView.findViewById(id);
      if (drawnDate == null) {
        break missingId;
      }

      id = R.id.txtNoResultsYet;
      TextView noResultsYet = rootView.findViewById(id);
      if (noResultsYet == null) {
        break missingId;
      }

      id = R.id.txtWinnerInfo;
      TextView winnerInfo = rootView.findViewById(id);
      if (winnerInfo == null) {
        break missingId;
      }

      id = R.id.viewUpcomingDraw;
      UpcomingDrawView upcomingDraw = rootView.findViewById(id);
      if (upcomingDraw == null) {
        break missingId;
      }

      id = R.id.winningNumberView;
      WinningTicketNumberView winningNumberView = rootView.findViewById(id);
      if (winningNumberView == null) {
        break missingId;
      }

      return new DrawResultBinding((CardView) rootView, barrier1, barrier2, resultContainer, logo,
          ordersForDraw, paddingBarrier1, drawNumber, drawnDate, noResultsYet, winnerInfo,
          upcomingDraw, winningNumberView);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view exactly, for example one ending in id/txtDrawnDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
