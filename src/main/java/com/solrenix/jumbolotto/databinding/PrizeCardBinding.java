/*
 * Binds a prize card layout, whose root is a CardView, to fields for the lottery image, the
 * division-one prize and draw date texts, and a warning container with a CountDownView. bind casts
 * the root first, then resolves six children by id in order. The first absent child ends the
 * labeled block, and its resource name is thrown in a NullPointerException. card and the root are
 * the same object.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;

public final class PrizeCardBinding {
  /**
   * Same instance as the view passed to bind, held under its CardView type.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout containerWarn;

  @NonNull
  public final ImageView lotteryImage;

  @NonNull
  public final TextView divisionOnePrizeText;

  @NonNull
  public final TextView drawDateText;

  @NonNull
  public final CountDownView warnCountDown;

  private PrizeCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull FrameLayout containerWarn, @NonNull LinearLayout layoutPrize,
      @NonNull ImageView lotteryImage, @NonNull TextView divisionOnePrizeText,
      @NonNull TextView drawDateText, @NonNull CountDownView warnCountDown) {
    this.card = card;
    this.containerWarn = containerWarn;
    this.lotteryImage = lotteryImage;
    this.divisionOnePrizeText = divisionOnePrizeText;
    this.drawDateText = drawDateText;
    this.warnCountDown = warnCountDown;
  }

  @NonNull
  public static PrizeCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any child id is checked.
      CardView card = (CardView) rootView;

      id = R.id.containerWarn;
      FrameLayout containerWarn = rootView.findViewById(id);
      if (containerWarn == null) {
        break missingId;
      }

      // Presence is enforced: a layout lacking layout_prize throws here, though the binding
      // exposes no field for it.
      id = R.id.layout_prize;
      LinearLayout layoutPrize = rootView.findViewById(id);
      if (layoutPrize == null) {
        break missingId;
      }

      id = R.id.lottery_image;
      ImageView lotteryImage = rootView.findViewById(id);
      if (lotteryImage == null) {
        break missingId;
      }

      id = R.id.txtDivisionOnePrize;
      TextView divisionOnePrizeText = rootView.findViewById(id);
      if (divisionOnePrizeText == null) {
        break missingId;
      }

      id = R.id.txtDrawDate;
      TextView drawDateText = rootView.findViewById(id);
      if (drawDateText == null) {
        break missingId;
      }

      // This is the last lookup, so its id is the one reported when only the countdown view is
      // absent.
      id = R.id.warnCountDown;
      CountDownView warnCountDown = rootView.findViewById(id);
      if (warnCountDown == null) {
        break missingId;
      }

      return new PrizeCardBinding((CardView) rootView, card, containerWarn, layoutPrize,
          lotteryImage, divisionOnePrizeText, drawDateText, warnCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
