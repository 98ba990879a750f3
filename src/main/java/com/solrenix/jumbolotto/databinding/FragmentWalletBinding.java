/*
 * Binds the wallet layout, whose root is a loading cover, to references for that cover and its
 * card pager. inflate creates the tree detached, optionally adds it to parent, and passes it to
 * bind. bind casts the root to the cover and looks up pagerCards, throwing with the id's resource
 * name if the pager is absent.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class FragmentWalletBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final LoadingCoverLayout coverLayout;

  @NonNull
  public final ViewPager pagerCards;

  private FragmentWalletBinding(@NonNull LoadingCoverLayout rootView,
      @NonNull LoadingCoverLayout coverLayout, @NonNull ViewPager pagerCards) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.pagerCards = pagerCards;
  }

  @NonNull
  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that attaching is decided solely by attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as the cover, so there is no id to check; a root of another type throws
      // ClassCastException here.
      LoadingCoverLayout coverLayout = (LoadingCoverLayout) rootView;

      id = R.id.pagerCards;
      ViewPager pagerCards = rootView.findViewById(id);
      if (pagerCards == null) {
        break missingId;
      }

      return new FragmentWalletBinding((LoadingCoverLayout) rootView, coverLayout, pagerCards);
    }
    // pagerCards is the only lookup, so this branch always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
