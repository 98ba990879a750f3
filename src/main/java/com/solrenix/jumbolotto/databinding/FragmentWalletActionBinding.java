/*
 * Binds a wallet amount form whose root is a LoadingCoverLayout. inflate builds the tree and calls
 * bind, which resolves ten child views by ID in order and throws a NullPointerException that names
 * the first one missing. The fields give the amount input and its TextInputLayout, the amount,
 * hint and destination labels, the payment method view, the balance text, the swipe-refresh layout
 * and the action panel. They also give the root as loadingCover. The root accessor is named
 * getRootView.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.ThemedSwipeRefreshLayout;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView;

public final class FragmentWalletActionBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputLayout edtAmountLayout;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelAmountHint;

  @NonNull
  public final TextView labelDestination;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final PaymentMethodView paymentMethod;

  @NonNull
  public final ThemedSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtAccountBalance;

  @NonNull
  public final CallToActionPanel walletActionPanel;

  /**
   * The constructor is private, so bind is the only way to build an instance; argument order
   * follows the lookup order in bind.
   */
  private FragmentWalletActionBinding(@NonNull LoadingCoverLayout rootView,
      @NonNull TextInputEditText edtAmount, @NonNull TextInputLayout edtAmountLayout,
      @NonNull TextView labelAmount, @NonNull TextView labelAmountHint,
      @NonNull TextView labelDestination, @NonNull LinearLayout layoutFields,
      @NonNull LoadingCoverLayout loadingCover, @NonNull PaymentMethodView paymentMethod,
      @NonNull ThemedSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtAccountBalance,
      @NonNull CallToActionPanel walletActionPanel) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.edtAmountLayout = edtAmountLayout;
    this.labelAmount = labelAmount;
    this.labelAmountHint = labelAmountHint;
    this.labelDestination = labelDestination;
    this.loadingCover = loadingCover;
    this.paymentMethod = paymentMethod;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAccountBalance = txtAccountBalance;
    this.walletActionPanel = walletActionPanel;
  }

  /**
   * Returns the same LoadingCoverLayout object as the loadingCover field.
   */
  @NonNull
  public LoadingCoverLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_action, parent, false);
    // Passing true requires a non-null parent; the inflater did not attach, so this is the only
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each findViewById, so a break leaves it on the absent view. For
      // example, if only txtAccountBalance is missing, eight lookups pass and the exception names
      // txtAccountBalance.
      id = R.id.edtAmount;
      TextInputEditText edtAmount = (TextInputEditText) rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtAmountLayout;
      TextInputLayout edtAmountLayout = (TextInputLayout) rootView.findViewById(id);
      if (edtAmountLayout == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = (TextView) rootView.findViewById(id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.labelAmountHint;
      TextView labelAmountHint = (TextView) rootView.findViewById(id);
      if (labelAmountHint == null) {
        break missingId;
      }

      id = R.id.labelDestination;
      TextView labelDestination = (TextView) rootView.findViewById(id);
      if (labelDestination == null) {
        break missingId;
      }

      // layoutFields must exist like every other lookup: a layout without it fails bind.
      id = R.id.layoutFields;
      LinearLayout layoutFields = (LinearLayout) rootView.findViewById(id);
      if (layoutFields == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence and runs only if the first six lookups
      // succeed. A missing earlier view is therefore reported before a wrong root type raises
      // ClassCastException.
      LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView;

      id = R.id.paymentMethod;
      PaymentMethodView paymentMethod = (PaymentMethodView) rootView.findViewById(id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ThemedSwipeRefreshLayout swipeRefreshLayout =
          (ThemedSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtAccountBalance;
      TextView txtAccountBalance = (TextView) rootView.findViewById(id);
      if (txtAccountBalance == null) {
        break missingId;
      }

      id = R.id.walletActionPanel;
      CallToActionPanel walletActionPanel = (CallToActionPanel) rootView.findViewById(id);
      if (walletActionPanel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as loadingCover, so both accessors return the
      // same object.
      return new FragmentWalletActionBinding((LoadingCoverLayout) rootView, edtAmount, edtAmountLayout,
          labelAmount, labelAmountHint, labelDestination, layoutFields, loadingCover, paymentMethod,
          swipeRefreshLayout, txtAccountBalance, walletActionPanel);
    }
    // Reached only through a break, with id holding the first view that was not found; its
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
