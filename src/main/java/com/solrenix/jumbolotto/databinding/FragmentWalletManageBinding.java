/*
 * Binds the wallet management layout, rooted in a loading cover, to that cover plus its recycler
 * and swipe-refresh container. inflate builds the view tree and passes its root to bind. bind
 * takes the root as the cover without a lookup, then finds recycler and swipe_refresh in that
 * order, throwing for the first id that is absent.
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
import com.solrenix.jumbolottolibrary.ui.ThemedSwipeRefreshLayout;

public final class FragmentWalletManageBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final LoadingCoverLayout coverLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedSwipeRefreshLayout swipeRefresh;

  private FragmentWalletManageBinding(@NonNull LoadingCoverLayout rootView,
      @NonNull LoadingCoverLayout coverLayout, @NonNull RecyclerView recycler,
      @NonNull ThemedSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout parameters without
    // adding the root yet.
    View root = inflater.inflate(R.layout.fragment_wallet_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Because the cover is the root, it is always present; only its type can fail, via
      // ClassCastException.
      LoadingCoverLayout coverLayout = (LoadingCoverLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when recycler was found, so a failure here always names swipe_refresh.
      id = R.id.swipe_refresh;
      ThemedSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentWalletManageBinding((LoadingCoverLayout) rootView, coverLayout, recycler,
          swipeRefresh);
    }
    // getResourceName converts the failing integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
