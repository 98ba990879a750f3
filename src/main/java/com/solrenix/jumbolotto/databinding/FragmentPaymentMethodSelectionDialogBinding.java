/*
 * Binds the payment method selection dialog layout: a LinearLayout root with a content frame, a
 * loading cover, a toolbar and a toolbar title. inflate loads
 * R.layout.fragment_payment_method_selection_dialog and passes the root to bind. bind requires all
 * four IDs to resolve, in order, before constructing the binding, and otherwise throws naming the
 * first one that is missing. Callers reach the loading cover, the title text and the root through
 * the binding.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class FragmentPaymentMethodSelectionDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentPaymentMethodSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LoadingCoverLayout loadingCover,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.loadingCover = loadingCover;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the root is added in the
    // addView below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_method_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodSelectionDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      // The layout uses snake_case IDs such as content_frame, loading_cover and toolbar_title,
      // which map to camel-cased local names here.
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.loading_cover;
      LoadingCoverLayout loadingCover = rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPaymentMethodSelectionDialogBinding((LinearLayout) rootView, contentFrame,
          loadingCover, toolbar, toolbarTitle);
    }
    // For example, if only toolbar_title is absent, the message ends with
    // package:id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
