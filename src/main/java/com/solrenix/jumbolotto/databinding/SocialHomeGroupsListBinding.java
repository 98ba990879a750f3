/*
 * Binds a layout whose root is itself a RecyclerView. No child lookups are made, so bind only
 * checks the root for null and casts it.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

import java.util.Objects;

public final class SocialHomeGroupsListBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SocialHomeGroupsListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialHomeGroupsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_home_groups_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialHomeGroupsListBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast silently and produce a binding that
    // holds nulls.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException. Afterwards, recyclerView and getRoot()
    // return the same instance.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SocialHomeGroupsListBinding((RecyclerView) rootView, recyclerView);
  }
}
