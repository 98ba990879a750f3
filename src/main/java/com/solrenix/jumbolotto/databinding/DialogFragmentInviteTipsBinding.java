/*
 * Binds the invite tips dialog layout: a FrameLayout root with a dismiss button, a header image, a
 * points container and a loading cover. inflate builds the tree from
 * R.layout.dialog_fragment_invite_tips, optionally attaches it to a parent, and always finishes in
 * bind. bind resolves the four child IDs in order and throws on the first that is absent. The
 * resulting object only exposes the views as final fields and the root through getRoot.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class DialogFragmentInviteTipsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableColorButton btnDismiss;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final LinearLayout layoutPoints;

  @NonNull
  public final LoadingCoverLayout loadingLayout;

  private DialogFragmentInviteTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TintableColorButton btnDismiss, @NonNull AppCompatImageView imgHeader,
      @NonNull LinearLayout layoutPoints, @NonNull LoadingCoverLayout loadingLayout) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.imgHeader = imgHeader;
    this.layoutPoints = layoutPoints;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInviteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root the parent's layout params without adding
    // it; the addView below does the adding only on request.
    View root = inflater.inflate(R.layout.dialog_fragment_invite_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInviteTipsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      TintableColorButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }
      id = R.id.imgHeader;
      AppCompatImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }
      id = R.id.layoutPoints;
      LinearLayout layoutPoints = rootView.findViewById(id);
      if (layoutPoints == null) {
        break missingId;
      }
      id = R.id.loadingLayout;
      // findViewById returns its result generically, so a view with this ID that is not a
      // LoadingCoverLayout fails here with ClassCastException rather than being reported as
      // missing.
      LoadingCoverLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogFragmentInviteTipsBinding((FrameLayout) rootView, btnDismiss, imgHeader,
          layoutPoints, loadingLayout);
    }
    // For example, if only imgHeader is absent, its check breaks first and the message ends with
    // package:id/imgHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
