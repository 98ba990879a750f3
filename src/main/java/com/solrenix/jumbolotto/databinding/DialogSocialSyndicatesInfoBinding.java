/*
 * Binds the views of a dialog layout whose root is a FrameLayout. inflate builds the tree from
 * R.layout.dialog_social_syndicates_info and hands it to bind. bind requires seven child views by
 * ID and fails with a NullPointerException that names the first missing one. The public fields
 * give the close, FAQ and video buttons, the loading cover and the content text. getRoot returns
 * the FrameLayout for use as the dialog's content.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.util.ui.iconics.IconicsTextView;

public final class DialogSocialSyndicatesInfoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableColorButton btnClose;

  @NonNull
  public final IconicsTextView btnFaqs;

  @NonNull
  public final IconicsTextView btnVideo;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final TranslatableTextView txtContent;

  private DialogSocialSyndicatesInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TintableColorButton btnClose, @NonNull IconicsTextView btnFaqs,
      @NonNull IconicsTextView btnVideo, @NonNull ImageView imgHeader,
      @NonNull LoadingCoverLayout loadingCover, @NonNull ScrollView scrollView,
      @NonNull TranslatableTextView txtContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFaqs = btnFaqs;
    this.btnVideo = btnVideo;
    this.loadingCover = loadingCover;
    this.txtContent = txtContent;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialSyndicatesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so a parent, if given,
    // only supplies layout params; the view is added once, by hand, below.
    View root = inflater.inflate(R.layout.dialog_social_syndicates_info, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a view missing from the layout surfaces
    // as an exception from inflate too.
    return bind(root);
  }

  @NonNull
  public static DialogSocialSyndicatesInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null skips the rest; id is updated before
      // every lookup so that the failure path can report exactly which view was absent.
      id = R.id.btnClose;
      TintableColorButton btnClose = (TintableColorButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFaqs;
      IconicsTextView btnFaqs = (IconicsTextView) rootView.findViewById(id);
      if (btnFaqs == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      IconicsTextView btnVideo = (IconicsTextView) rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      // imgHeader and scrollView are required like the rest: a layout without either of them fails
      // bind.
      ImageView imgHeader = (ImageView) rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.loadingCover;
      LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others; the lookup matches only its int
      // value.
      id = com.facebook.R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TranslatableTextView txtContent = (TranslatableTextView) rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups pass, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogSocialSyndicatesInfoBinding((FrameLayout) rootView, btnClose, btnFaqs,
          btnVideo, imgHeader, loadingCover, scrollView, txtContent);
    }
    // Reached only through a break; id then holds the first view that was not found, and
    // getResourceName gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
