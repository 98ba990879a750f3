/*
 * Binds a layout whose root is a CoordinatorLayout holding a fragment container. bind requires the
 * container and throws a NullPointerException with its resource name if it is absent. The root is
 * exposed both through getRoot and through the coordinatorLayout field.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.appboy.ui.R;

public final class FragmentAccountBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private FragmentAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView container,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.solrenix.jumbolotto.au.play.R.layout.fragment_account,
        parent, false);
    // Passing true requires a non-null parent; the inflater was told not to attach, so this is the
    // only place the view joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The container ID is read from a different R class than the layout, and findViewById matches
    // on its int value. Its presence is checked first, so a layout without it fails before the
    // root cast below.
    FragmentContainerView container = (FragmentContainerView) rootView.findViewById(R.id.container);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a CoordinatorLayout throws ClassCastException here.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    // The same root object fills both rootView and coordinatorLayout.
    return new FragmentAccountBinding((CoordinatorLayout) rootView, container, coordinatorLayout);
  }
}
