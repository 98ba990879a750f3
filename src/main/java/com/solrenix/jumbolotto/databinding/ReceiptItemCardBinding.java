/*
 * Wraps a receipt card whose root view is a ReceiptItemCardView; bind does no child lookups, and
 * only checks and casts the root.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.ui.checkout.ReceiptItemCardView;

public final class ReceiptItemCardBinding {
  @NonNull
  private final ReceiptItemCardView rootView;

  private ReceiptItemCardBinding(@NonNull ReceiptItemCardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ReceiptItemCardView getRootView() {
    return rootView;
  }

  @NonNull
  public static ReceiptItemCardBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check makes a null root fail at once, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ReceiptItemCardBinding((ReceiptItemCardView) rootView);
  }
}
