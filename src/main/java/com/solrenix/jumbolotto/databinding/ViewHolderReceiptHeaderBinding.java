/*
 * Gives typed access to the views of a receipt header layout whose root is a ConstraintLayout.
 * bind checks four ids in order, throws for the first one missing, then builds the binding. The
 * binding keeps the root for getRoot and exposes the body and order info text views.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solrenix.jumbolotto.au.play.R;

public final class ViewHolderReceiptHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView txtOrderInfo;

  /**
   * Receives the guideline and receiptHeaderView only after bind has confirmed they exist; the
   * order info view is stored as txtOrderInfo, matching its id rather than its parameter name.
   */
  private ViewHolderReceiptHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView receiptHeaderView, @NonNull TextView body, @NonNull TextView orderInfo) {
    this.rootView = rootView;
    this.body = body;
    this.txtOrderInfo = orderInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderReceiptHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.receiptHeaderView;
      TextView receiptHeaderView = rootView.findViewById(id);
      if (receiptHeaderView == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.txtOrderInfo;
      TextView orderInfo = rootView.findViewById(id);
      if (orderInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here after every id was found.
      return new ViewHolderReceiptHeaderBinding((ConstraintLayout) rootView, guideline, receiptHeaderView,
          body, orderInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
