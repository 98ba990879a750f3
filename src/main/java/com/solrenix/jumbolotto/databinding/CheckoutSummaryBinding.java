/*
 * Holds typed references to the checkout summary screen's views, so callers look each one up by id
 * only once. inflate builds the layout and hands its root to bind. bind checks each required id in
 * a fixed order. It either returns a binding whose fields point into that view tree or throws with
 * the name of the first id it could not find. The binding keeps no other state, so its fields stay
 * tied to the single tree that was passed to bind.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.checkout.CheckoutRequiredFundsView;
import com.solrenix.jumbolotto.ui.checkout.ExtraDepositView;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView;

 public final class CheckoutSummaryBinding {
  /**
   * Top view of the bound tree, returned by getRoot. bind casts the passed view to LinearLayout,
   * so the layout's top element must be one or binding fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final CallToActionPanel checkoutAction;

  public final ExtraDepositView extraDeposit;

  public final HorizontalLabelTextView labelAvailableFunds;

  public final HorizontalLabelTextView labelCartTotal;

  public final TextView labelPaymentMethod;

  public final LoadingCoverLayout loadingCover;

  public final PaymentMethodView paymentMethod;

  public final RecyclerView recycler;

  public final CheckoutRequiredFundsView requiredFundsView;

  /**
   * Receives every view that bind found. separator is passed in but not kept in a field, so it
   * only has to exist in the layout.
   */
  private CheckoutSummaryBinding(LinearLayout rootView, CallToActionPanel checkoutAction,
      ExtraDepositView extraDeposit, HorizontalLabelTextView labelAvailableFunds,
      HorizontalLabelTextView labelCartTotal, TextView labelPaymentMethod,
      LoadingCoverLayout loadingCover, PaymentMethodView paymentMethod, RecyclerView recycler,
      CheckoutRequiredFundsView requiredFundsView, View separator) {
    this.rootView = rootView;
    this.checkoutAction = checkoutAction;
    this.extraDeposit = extraDeposit;
    this.labelAvailableFunds = labelAvailableFunds;
    this.labelCartTotal = labelCartTotal;
    this.labelPaymentMethod = labelPaymentMethod;
    this.loadingCover = loadingCover;
    this.paymentMethod = paymentMethod;
    this.recycler = recycler;
    this.requiredFundsView = requiredFundsView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout parameters, then adds the
   * root itself when asked. parent must be non-null if attachToParent is true, because addView is
   * called on it.
   */
  public static CheckoutSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ten required ids in order. Each step sets id before its lookup, so a break out of
   * the labelled block leaves id holding the first id that findViewById could not find under
   * rootView, the root itself included.
   */
  public static CheckoutSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkoutAction;
      CallToActionPanel checkoutAction = rootView.findViewById(id);
      if (checkoutAction == null) {
        break missingId;
      }

      id = R.id.extraDeposit;
      ExtraDepositView extraDeposit = rootView.findViewById(id);
      if (extraDeposit == null) {
        break missingId;
      }

      id = R.id.labelAvailableFunds;
      HorizontalLabelTextView labelAvailableFunds = rootView.findViewById(id);
      if (labelAvailableFunds == null) {
        break missingId;
      }

      id = R.id.labelCartTotal;
      HorizontalLabelTextView labelCartTotal = rootView.findViewById(id);
      if (labelCartTotal == null) {
        break missingId;
      }

      id = R.id.labelPaymentMethod;
      TextView labelPaymentMethod = rootView.findViewById(id);
      if (labelPaymentMethod == null) {
        break missingId;
      }

      id = R.id.loading_cover;
      LoadingCoverLayout loadingCover = rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.payment_method;
      PaymentMethodView paymentMethod = rootView.findViewById(id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.required_funds_view;
      CheckoutRequiredFundsView requiredFundsView = rootView.findViewById(id);
      if (requiredFundsView == null) {
        break missingId;
      }

      // Required even though no field exposes it: a layout without this id makes bind throw.
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new CheckoutSummaryBinding((LinearLayout) rootView, checkoutAction, extraDeposit, labelAvailableFunds, labelCartTotal, labelPaymentMethod, loadingCover, paymentMethod, recycler, requiredFundsView, separator);
    }
    // Turns the numeric id into its resource name for the message. The exception is a
    // NullPointerException whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
