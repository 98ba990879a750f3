/*
 * Holds typed references to a close panel and two text views under a ConstraintLayout root. It
 * offers bind only, so it works on a tree that already exists, such as the child view
 * FragmentAccountVerificationBinding passes in. A missing child makes bind throw a
 * NullPointerException naming that child's id.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

public final class NoVerificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CallToActionPanel closeButton;

  @NonNull
  public final TextView txtNoVerificationContent;

  @NonNull
  public final TextView txtNoVerificationTitle;

  private NoVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallToActionPanel closeButton, @NonNull TextView txtNoVerificationContent,
      @NonNull TextView txtNoVerificationTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.txtNoVerificationContent = txtNoVerificationContent;
    this.txtNoVerificationTitle = txtNoVerificationTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoVerificationBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out to report its resource name.
    int id;
    missingId: {
      // The field is closeButton but the id is btnClose, so a missing button is reported as
      // id/btnClose.
      id = R.id.btnClose;
      CallToActionPanel closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.txtNoVerificationContent;
      TextView txtNoVerificationContent = rootView.findViewById(id);
      if (txtNoVerificationContent == null) {
        break missingId;
      }

      id = R.id.txtNoVerificationTitle;
      TextView txtNoVerificationTitle = rootView.findViewById(id);
      if (txtNoVerificationTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws ClassCastException
      // only after all three children were found.
      return new NoVerificationBinding((ConstraintLayout) rootView, closeButton,
          txtNoVerificationContent, txtNoVerificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
