/*
 * Binds the fragment_feedback layout, whose root is a LoadingCoverLayout exposed both by getRoot
 * and as loadingCover. bind requires one child, a FrameLayout found under the container id, and
 * throws a NullPointerException naming that id when it is absent. The container is checked but not
 * stored.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appboy.ui.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class FragmentFeedbackBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  private FragmentFeedbackBinding(@NonNull LoadingCoverLayout rootView, @NonNull FrameLayout container,
      @NonNull LoadingCoverLayout loadingCover) {
    this.rootView = rootView;
    this.loadingCover = loadingCover;
  }

  @NonNull
  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout reference is fully qualified because the imported R class belongs to a different
    // package, and bind takes the container id from that class.
    View root = inflater.inflate(com.solrenix.jumbolotto.au.play.R.layout.fragment_feedback,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast comes after the container check, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView;

      return new FragmentFeedbackBinding((LoadingCoverLayout) rootView, container, loadingCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
