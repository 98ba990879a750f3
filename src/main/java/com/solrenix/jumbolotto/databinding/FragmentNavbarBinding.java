/*
 * Wraps a layout whose root is itself a NavBarView, so bind needs no lookups. bind casts the root
 * and stores it as both rootView and navBarView. inflate loads R.layout.fragment_navbar,
 * optionally adds it to the parent, and delegates to bind.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.navbar.NavBarView;

public final class FragmentNavbarBinding {
  @NonNull
  private final NavBarView rootView;

  @NonNull
  public final NavBarView navBarView;

  private FragmentNavbarBinding(@NonNull NavBarView rootView, @NonNull NavBarView navBarView) {
    this.rootView = rootView;
    this.navBarView = navBarView;
  }

  @NonNull
  public NavBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavbarBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this explicit check stops null from reaching both non-null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a NavBarView.
    NavBarView navBarView = (NavBarView) rootView;

    return new FragmentNavbarBinding((NavBarView) rootView, navBarView);
  }
}
