/*
 * Wraps the fragment_checkout layout, whose root FrameLayout is the only view it exposes. bind
 * checks the root for null and casts it, with no child lookups.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrenix.jumbolotto.au.play.R;

import java.util.Objects;

 public final class FragmentCheckoutBinding {
  private final FrameLayout rootView;

  private FragmentCheckoutBinding(FrameLayout rootView, FrameLayout rootLayout) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * requireNonNull throws a NullPointerException whose message is rootView when the argument is
   * null. A root of another view type throws ClassCastException at the cast.
   */
  public static FragmentCheckoutBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    FrameLayout rootLayout = (FrameLayout) rootView;
    return new FragmentCheckoutBinding(rootLayout, rootLayout);
  }
}
