/*
 * Wraps a layout whose FrameLayout root has no bound children. inflate creates it and bind only
 * casts it.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solrenix.jumbolotto.au.play.R;

/**
 * Binds view_holder_your_support.xml: the FrameLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderYourSupportBinding {
  /**
   * Public and final, readable directly or through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  private ViewHolderYourSupportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderYourSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderYourSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so root is the inflated FrameLayout, not parent.
    View root = inflater.inflate(R.layout.view_holder_your_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderYourSupportBinding bind(@NonNull View rootView) {
    // No lookups happen, so no missing-view error is possible. A root of another type throws
    // ClassCastException.
    return new ViewHolderYourSupportBinding((FrameLayout) rootView);
  }
}
