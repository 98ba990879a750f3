/*
 * Exposes the RecyclerView inside a FrameLayout-rooted layout. inflate builds the tree and hands
 * it to bind. bind requires the recycler id and fails with its name when it is absent; otherwise
 * it wraps root and recycler together.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.solrenix.jumbolotto.au.play.R;

/**
 * Binds view_holder_winner_stories.xml: the FrameLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderWinnerStoriesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private ViewHolderWinnerStoriesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWinnerStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWinnerStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below with addView, so root stays the inflated FrameLayout. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_winner_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWinnerStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only once recycler has been found. The FrameLayout cast throws ClassCastException
      // for any other root type.
      return new ViewHolderWinnerStoriesBinding((FrameLayout) rootView, recycler);
    }
    // With a single lookup, id can only be the recycler's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
