/*
 * Binds the fragment_autoplay_fund_select_deposit_methods layout and exposes a loading cover, a
 * recycler view and a themed swipe-refresh layout from a LinearLayout root. inflate creates the
 * view without attaching it, optionally adds it to the parent, then calls bind. bind resolves each
 * id in order and throws on the first missing one. The toolbar and its title are looked up and
 * must exist, but the binding keeps no reference to them.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.ThemedSwipeRefreshLayout;

public final class FragmentAutoplayFundSelectDepositMethodsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedSwipeRefreshLayout swipeRefreshLayout;

  /**
   * toolbar and toolbarTitle arrive from bind but are not assigned to any field, so callers must
   * find them by other means.
   */
  private FragmentAutoplayFundSelectDepositMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingCoverLayout loadingCover, @NonNull RecyclerView recycler,
      @NonNull ThemedSwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.loadingCover = loadingCover;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoplayFundSelectDepositMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_autoplay_fund_select_deposit_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in this order: loading cover, recycler, swipe-refresh layout, toolbar,
   * toolbar title. A missing toolbar title, for instance, is reported only after the first four
   * have been found, and the cast to LinearLayout happens last.
   */
  @NonNull
  public static FragmentAutoplayFundSelectDepositMethodsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loadingCover;
      LoadingCoverLayout loadingCover = rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ThemedSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentAutoplayFundSelectDepositMethodsBinding((LinearLayout) rootView, loadingCover,
          recycler, swipeRefreshLayout, toolbar, toolbarTitle);
    }
    // Converts the failing id to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
