/*
 * Binds a FrameLayout-rooted story card with a LoadingImageView, a ProgressBar and three TextViews
 * for title, excerpt and error. inflate builds the tree and calls bind, which resolves image,
 * progressBar, txtError, txtExcerpt and txtTitle in that order. Any missing id stops bind with a
 * NullPointerException naming it. Only a complete set produces an instance.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

/**
 * Binds view_holder_winner_story.xml: the FrameLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderWinnerStoryBinding {
  /**
   * Public and final, so it can be read directly as well as through getRoot. Both give the view
   * passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtExcerpt;

  @NonNull
  public final TextView txtTitle;

  private ViewHolderWinnerStoryBinding(@NonNull FrameLayout rootView, @NonNull LoadingImageView image, @NonNull ProgressBar progressBar, @NonNull TextView txtError, @NonNull TextView txtExcerpt, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
    this.txtError = txtError;
    this.txtExcerpt = txtExcerpt;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWinnerStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWinnerStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so root is the layout's own
    // FrameLayout.
    View root = inflater.inflate(R.layout.view_holder_winner_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWinnerStoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id already set. For example, a layout without progressBar
    // reports progressBar even if txtError is also missing, since later ids are not searched.
    missingId: {
      id = R.id.image;
      LoadingImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtExcerpt;
      TextView txtExcerpt = rootView.findViewById(id);
      if (txtExcerpt == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a non-FrameLayout root passes every id check and then
      // throws ClassCastException.
      return new ViewHolderWinnerStoryBinding((FrameLayout) rootView, image, progressBar, txtError, txtExcerpt, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
