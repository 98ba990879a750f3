/*
 * Holds typed references to the parts of an order card whose views are inflated directly into a
 * parent supplied by the caller. inflate attaches R.layout.view_order_card to that parent and
 * binds the parent itself, so lookups search the parent's whole tree. There is no root field and
 * no getRoot. bind checks sixteen ids in a fixed order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;

/**
 * Unlike the other bindings shown, the object keeps no root; the caller already holds the parent
 * it passed to inflate.
 */
public final class ViewOrderCardBinding {
  @NonNull
  public final View dividerOther;

  @NonNull
  public final View dividerWinning;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final LinearLayout otherActionLayout;

  @NonNull
  public final FrameLayout outerLayout;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDrawDate;

  @NonNull
  public final TextView txtJackpottedIndicator;

  @NonNull
  public final TextView txtOtherAction;

  @NonNull
  public final TextView txtOtherDescription;

  @NonNull
  public final TextView txtPrizes;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtViewDetails;

  @NonNull
  public final FrameLayout winningLayout;

  /**
   * Several parameter names differ from their fields (descriptionText to txtDescription, drawDate
   * to txtDrawDate, prizes to txtPrizes), so each view is paired with its field by position in the
   * call from bind. Swapping two TextView arguments would still compile.
   */
  private ViewOrderCardBinding(@NonNull View rootView, @NonNull View dividerOther,
      @NonNull View dividerWinning, @NonNull ImageView logoImage,
      @NonNull LinearLayout innerLayout, @NonNull LinearLayout otherActionLayout,
      @NonNull FrameLayout outerLayout, @NonNull FrameLayout progressOverlay,
      @NonNull TextView descriptionText, @NonNull TextView drawDate,
      @NonNull TextView jackpottedIndicator, @NonNull TextView otherAction,
      @NonNull TextView otherDescription, @NonNull TextView prizes, @NonNull TextView status,
      @NonNull TextView viewDetails, @NonNull FrameLayout winningLayout) {
    this.dividerOther = dividerOther;
    this.dividerWinning = dividerWinning;
    this.logoImage = logoImage;
    this.innerLayout = innerLayout;
    this.otherActionLayout = otherActionLayout;
    this.outerLayout = outerLayout;
    this.progressOverlay = progressOverlay;
    this.txtDescription = descriptionText;
    this.txtDrawDate = drawDate;
    this.txtJackpottedIndicator = jackpottedIndicator;
    this.txtOtherAction = otherAction;
    this.txtOtherDescription = otherDescription;
    this.txtPrizes = prizes;
    this.txtStatus = status;
    this.txtViewDetails = viewDetails;
    this.winningLayout = winningLayout;
  }

  @NonNull
  public static ViewOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root and no attach flag, inflate attaches the content to parent; the
    // returned view is not kept, because bind searches from parent.
    inflater.inflate(R.layout.view_order_card, parent);
    // Because the search starts at parent, if parent already holds another view with one of these
    // ids (for example, an earlier card), findViewById returns the first match it reaches, which
    // may not be part of the new card.
    return bind(parent);
  }

  /**
   * Works on any view that contains the card's children, whether it is the parent used by inflate
   * or a view the caller already has.
   */
  @NonNull
  public static ViewOrderCardBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found;
      // the order below decides which id is reported when several are missing.
      id = R.id.dividerOther;
      View dividerOther = rootView.findViewById(id);
      if (dividerOther == null) {
        break missingId;
      }

      id = R.id.dividerWinning;
      View dividerWinning = rootView.findViewById(id);
      if (dividerWinning == null) {
        break missingId;
      }

      // The field is logoImage but the id is imgLogo, so a missing logo is reported as id/imgLogo.
      id = R.id.imgLogo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      // findViewById takes its type from the variable, so if the layout uses another widget class
      // for this id, a ClassCastException is thrown here instead of the missing-view exception.
      LinearLayout innerLayout = rootView.findViewById(id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.otherActionLayout;
      LinearLayout otherActionLayout = rootView.findViewById(id);
      if (otherActionLayout == null) {
        break missingId;
      }

      id = R.id.outerLayout;
      FrameLayout outerLayout = rootView.findViewById(id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = rootView.findViewById(id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      // From here on each TextView is stored in a local variable named without the txt prefix,
      // though the id keeps it.
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txtDrawDate;
      TextView drawDate = rootView.findViewById(id);
      if (drawDate == null) {
        break missingId;
      }

      id = R.id.txtJackpottedIndicator;
      TextView jackpottedIndicator = rootView.findViewById(id);
      if (jackpottedIndicator == null) {
        break missingId;
      }

      id = R.id.txtOtherAction;
      TextView otherAction = rootView.findViewById(id);
      if (otherAction == null) {
        break missingId;
      }

      id = R.id.txtOtherDescription;
      TextView otherDescription = rootView.findViewById(id);
      if (otherDescription == null) {
        break missingId;
      }

      id = R.id.txtPrizes;
      TextView prizes = rootView.findViewById(id);
      if (prizes == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txtViewDetails;
      TextView viewDetails = rootView.findViewById(id);
      if (viewDetails == null) {
        break missingId;
      }

      id = R.id.winningLayout;
      FrameLayout winningLayout = rootView.findViewById(id);
      if (winningLayout == null) {
        break missingId;
      }

      // rootView is passed first to match the constructor, and the sixteen views follow in lookup
      // order.
      return new ViewOrderCardBinding(rootView, dividerOther, dividerWinning, logoImage,
          innerLayout, otherActionLayout, outerLayout, progressOverlay, descriptionText, drawDate,
          jackpottedIndicator, otherAction, otherDescription, prizes, status, viewDetails,
          winningLayout);
    }
    // Turns the failing id into its full name of the form package:id/entry; for example, a missing
    // txtStatus gives a message ending in id/txtStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
