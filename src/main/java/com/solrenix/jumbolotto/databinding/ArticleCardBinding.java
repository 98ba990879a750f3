/*
 * Wraps an article card's view tree. bind takes a root that is already inflated, casts it to
 * CardView, and looks up an image, a progress bar and three text views by ID, keeping each in a
 * final field. There is no inflate method or getRoot, so the caller inflates the layout itself and
 * reaches the root through cardView.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public final class ArticleCardBinding {
  @NonNull
  public final CardView cardView;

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

  private ArticleCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LoadingImageView image, @NonNull ProgressBar progressBar,
      @NonNull TextView txtError, @NonNull TextView txtExcerpt, @NonNull TextView txtTitle) {
    this.cardView = cardView;
    this.image = image;
    this.progressBar = progressBar;
    this.txtError = txtError;
    this.txtExcerpt = txtExcerpt;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ArticleCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the labeled block is left,
    // id still holds the view that was not found; for example, a missing txtExcerpt leaves id =
    // R.id.txtExcerpt for the message below.
    int id;
    missingId: {
      // The root itself is the card, so a root of another type throws ClassCastException here,
      // before any child lookup runs.
      CardView cardView = (CardView) rootView;

      // Unlike the four lookups below, this ID is read from a different R class; findViewById
      // matches on the int value alone.
      id = R.id.image;
      LoadingImageView image = (LoadingImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.solrenix.jumbolotto.au.play.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.solrenix.jumbolotto.au.play.R.id.txtError;
      TextView txtError = (TextView) rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      id = com.solrenix.jumbolotto.au.play.R.id.txtExcerpt;
      TextView txtExcerpt = (TextView) rootView.findViewById(id);
      if (txtExcerpt == null) {
        break missingId;
      }

      id = com.solrenix.jumbolotto.au.play.R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, as the first constructor argument and as cardView, and cardView
      // is the field that keeps it.
      return new ArticleCardBinding(cardView, cardView, image, progressBar, txtError, txtExcerpt,
          txtTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the exception message
    // names the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
