/*
 * Wraps the inflated pick-your-numbers list item: a FrameLayout root and one required child,
 * background, typed as a plain View. inflate creates the tree and passes it to bind, which checks
 * for that child before building the binding.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solrenix.jumbolotto.au.play.R;

/**
 * Binds list_item_pick_your_numbers.xml: the FrameLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ListItemPickYourNumbersBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  private ListItemPickYourNumbersBinding(@NonNull FrameLayout rootView, @NonNull View background) {
    this.rootView = rootView;
    this.background = background;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPickYourNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPickYourNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pick_your_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPickYourNumbersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background is the only lookup, so any missing-view error names it.
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The root cast runs only after background is found, so a root that is not a FrameLayout
      // throws ClassCastException, not the missing-view error.
      return new ListItemPickYourNumbersBinding((FrameLayout) rootView, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
