/*
 * Wraps a layout whose root is itself a ReceiptItemCardView, with no child views bound. inflate
 * creates the view and passes it to bind, which only casts it.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.checkout.ReceiptItemCardView;

/**
 * Binds view_holder_receipt_order.xml: the ReceiptItemCardView root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderReceiptOrderBinding {
  @NonNull
  private final ReceiptItemCardView rootView;

  private ViewHolderReceiptOrderBinding(@NonNull ReceiptItemCardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ReceiptItemCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderReceiptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderReceiptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attachment to the addView below, so that bind receives the card root rather
    // than parent.
    View root = inflater.inflate(R.layout.view_holder_receipt_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderReceiptOrderBinding bind(@NonNull View rootView) {
    // No ids are looked up, so this cannot throw the missing-view NullPointerException. A root
    // that is not a ReceiptItemCardView throws ClassCastException.
    return new ViewHolderReceiptOrderBinding((ReceiptItemCardView) rootView);
  }
}
