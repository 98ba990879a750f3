/*
 * Wraps the layout inflated from fragment_social_home_unavailable, whose root is a single
 * RecyclerView. bind validates and casts that root instead of searching for child views.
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

public final class SocialHomeUnavailableBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SocialHomeUnavailableBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialHomeUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_home_unavailable, parent, false);
    // parent is marked @Nullable, yet it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialHomeUnavailableBinding bind(@NonNull View rootView) {
    // Rejects null up front, since casting null would succeed and leave both fields null.
    Objects.requireNonNull(rootView, "rootView");

    // The recyclerView field and getRoot() share this one cast view. A root that is not a
    // RecyclerView throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SocialHomeUnavailableBinding((RecyclerView) rootView, recyclerView);
  }
}
