/*
 * Binds a list layout whose root is a LoadingCoverLayout containing a RecyclerView. bind casts the
 * root and then requires the recycler by ID. The root is available both as loadingCover and from
 * getRoot, so callers can drive the cover and the list from one object.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class FragmentPlayOffersBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPlayOffersBinding(@NonNull LoadingCoverLayout rootView,
      @NonNull LoadingCoverLayout loadingCover, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.loadingCover = loadingCover;
    this.recycler = recycler;
  }

  @NonNull
  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_offers, parent, false);
    // Passing true requires a non-null parent; inflate passed false to the inflater, so this
    // addView is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayOffersBinding bind(@NonNull View rootView) {
    // The root cast runs first, so a root of another type throws ClassCastException before the
    // recycler lookup.
    LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView;

    // findViewById searches the root and all its descendants, so the recycler may sit at any depth
    // under the cover.
    RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
    if (recycler == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and loadingCover receive the same object.
    return new FragmentPlayOffersBinding((LoadingCoverLayout) rootView, loadingCover, recycler);
  }
}
