/*
 * Binds the receipt fragment's layout to typed view references so callers need no per-view
 * lookups. inflate creates the layout without attaching it, adds it to the parent only on request,
 * and passes the new root to bind. bind resolves each child by ID and either builds an instance or
 * throws, naming the first view it could not find. All fields are final and set once in the
 * private constructor, so an instance can only come from bind.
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

public final class FragmentReceiptBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedSwipeRefreshLayout srLayout;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingCoverLayout loadingCover, @NonNull RecyclerView recycler,
      @NonNull ThemedSwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    // The root is kept private and handed out through getRoot, while the child views are public
    // for direct use.
    this.rootView = rootView;
    this.loadingCover = loadingCover;
    this.recycler = recycler;
    this.srLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while the add is deferred to the
    // next step. If a caller asks for attachment, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the inflated root, not from parent, so the lookups only see this layout's
    // own views.
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the labelled block with id still holding the ID just tried, which skips
    // the return. For example, if loadingCover is found but recycler is not, id is R.id.recycler
    // and the message carries that resource's name.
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

      id = R.id.srLayout;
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentReceiptBinding((LinearLayout) rootView, loadingCover, recycler,
          swipeRefreshLayout, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
