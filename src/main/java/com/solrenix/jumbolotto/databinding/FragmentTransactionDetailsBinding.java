/*
 * Collects the transaction-details screen into one object holding its loading cover, heading
 * animation and the text views for date, accounts, heading, subheading, amount, amount title and
 * transaction id. inflate builds the tree and passes its root to bind, which resolves ten ids in a
 * fixed order and throws as soon as one is missing. Because the constructor is private and only
 * bind calls it, every field of a returned binding refers to a view that was found.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

/**
 * All views are resolved once at bind time, so holding the binding avoids repeated findViewById
 * calls while the fragment shows its details.
 */
public final class FragmentTransactionDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final LottieAnimationView lottieHeading;

  @NonNull
  public final TextView txtDateAndTime;

  @NonNull
  public final TextView txtFromAccount;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtSubheading;

  @NonNull
  public final TextView txtToAccount;

  @NonNull
  public final TextView txtTransactionAmount;

  @NonNull
  public final TextView txtTransactionAmountTitle;

  @NonNull
  public final TextView txtTransactionID;

  /**
   * Parameter names drop the txt prefix; each one is stored in the txt-prefixed field of the same
   * meaning, in declaration order.
   */
  private FragmentTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingCoverLayout loadingCover, @NonNull LottieAnimationView lottieHeading,
      @NonNull TextView dateAndTime, @NonNull TextView fromAccount, @NonNull TextView heading,
      @NonNull TextView subheading, @NonNull TextView toAccount,
      @NonNull TextView transactionAmount, @NonNull TextView transactionAmountTitle,
      @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.loadingCover = loadingCover;
    this.lottieHeading = lottieHeading;
    this.txtDateAndTime = dateAndTime;
    this.txtFromAccount = fromAccount;
    this.txtHeading = heading;
    this.txtSubheading = subheading;
    this.txtToAccount = toAccount;
    this.txtTransactionAmount = transactionAmount;
    this.txtTransactionAmountTitle = transactionAmountTitle;
    this.txtTransactionID = transactionId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false; with true, addView on a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null result breaks out of this labelled block, skipping the constructor call and
    // falling through to the exception below.
    missingId: {
      id = R.id.loadingCover;
      // The generic findViewById infers the target type from the variable, so a view of the wrong
      // class under this id throws ClassCastException on assignment.
      LoadingCoverLayout loadingCover = rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.lottieHeading;
      LottieAnimationView lottieHeading = rootView.findViewById(id);
      if (lottieHeading == null) {
        break missingId;
      }

      id = R.id.txtDateAndTime;
      TextView dateAndTime = rootView.findViewById(id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.txtFromAccount;
      TextView fromAccount = rootView.findViewById(id);
      if (fromAccount == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.txtSubheading;
      TextView subheading = rootView.findViewById(id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.txtToAccount;
      TextView toAccount = rootView.findViewById(id);
      if (toAccount == null) {
        break missingId;
      }

      id = R.id.txtTransactionAmount;
      TextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.txtTransactionAmountTitle;
      TextView transactionAmountTitle = rootView.findViewById(id);
      if (transactionAmountTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionID;
      TextView transactionId = rootView.findViewById(id);
      if (transactionId == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentTransactionDetailsBinding((LinearLayout) rootView, loadingCover, lottieHeading,
          dateAndTime, fromAccount, heading, subheading, toAccount, transactionAmount,
          transactionAmountTitle, transactionId);
    }
    // For example, if txtFromAccount is absent, the first three lookups pass, id is left at
    // R.id.txtFromAccount, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
