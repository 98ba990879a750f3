/*
 * Binds the registration migration screen's layout: three buttons, a heading image, a loading
 * cover, a toolbar title and translatable title and body texts. inflate builds the layout
 * unattached, optionally adds it to the parent, and delegates to bind. bind checks eleven child
 * IDs in a fixed order before constructing the instance. Because the order is fixed and bind stops
 * at the first gap, when several views are absent only the earliest one in that order is reported.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public final class FragmentRegistrationMigrationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableColorButton btnDismiss;

  @NonNull
  public final TintableColorButton btnDownload;

  @NonNull
  public final TintableColorButton btnWebsite;

  @NonNull
  public final LoadingImageView imgHeading;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TranslatableTextView txtBody;

  @NonNull
  public final TranslatableTextView txtTitle;

  private FragmentRegistrationMigrationBinding(@NonNull LinearLayout rootView,
      @NonNull TintableColorButton btnDismiss, @NonNull TintableColorButton btnDownload,
      @NonNull TintableColorButton btnWebsite, @NonNull ConstraintLayout content,
      @NonNull LoadingImageView imgHeading, @NonNull LoadingCoverLayout loadingCover,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TranslatableTextView txtBody, @NonNull TranslatableTextView txtTitle) {
    // Only the root and eight of the checked views are stored; the other constructor arguments
    // serve only as evidence that bind found them.
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnDownload = btnDownload;
    this.btnWebsite = btnWebsite;
    this.imgHeading = imgHeading;
    this.loadingCover = loadingCover;
    this.toolbarTitle = toolbarTitle;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but not attached, so the root can be
    // added below or left for the caller to place.
    View root = inflater.inflate(R.layout.fragment_registration_migration, parent, false);
    // attachToParent true with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationMigrationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // On any break, control falls past the return with id set to the failing lookup's ID. For
    // example, if the three buttons are found but the content view is not, the message names the
    // content resource.
    missingId: {
      id = R.id.btnDismiss;
      TintableColorButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      TintableColorButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      TintableColorButton btnWebsite = rootView.findViewById(id);
      if (btnWebsite == null) {
        break missingId;
      }

      // This ID comes from com.facebook.R, not the app's R class, so the layout must declare its
      // view under that resource's name.
      id = com.facebook.R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgHeading;
      LoadingImageView imgHeading = rootView.findViewById(id);
      if (imgHeading == null) {
        break missingId;
      }

      id = R.id.loadingCover;
      LoadingCoverLayout loadingCover = rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      // Like content, the scroll view's ID is resolved through com.facebook.R, so renaming it in
      // the layout breaks this lookup.
      id = com.facebook.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      id = R.id.txtBody;
      TranslatableTextView txtBody = rootView.findViewById(id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TranslatableTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentRegistrationMigrationBinding((LinearLayout) rootView, btnDismiss,
          btnDownload, btnWebsite, content, imgHeading, loadingCover, scrollView, toolbar,
          toolbarTitle, txtBody, txtTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/name string, so the message
    // identifies the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
