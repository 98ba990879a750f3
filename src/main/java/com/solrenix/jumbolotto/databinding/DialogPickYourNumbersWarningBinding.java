/*
 * Binds the pick-your-numbers warning dialog's layout to typed, non-null view fields: close and
 * confirm buttons, body and title text, and the warning container. The inflate method inflates the
 * layout and optionally attaches it, then delegates to bind. bind looks up every view by id and
 * returns a binding only when all of them exist; otherwise it throws a NullPointerException naming
 * the first missing one. getRoot returns the same root view that bind received.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class DialogPickYourNumbersWarningBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableColorButton closeButton;

  @NonNull
  public final TintableColorButton confirmButton;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final FrameLayout warningContainer;

  private DialogPickYourNumbersWarningBinding(@NonNull FrameLayout rootView,
      @NonNull TintableColorButton closeButton, @NonNull TintableColorButton confirmButton,
      @NonNull TextView body, @NonNull TextView title, @NonNull FrameLayout warningContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.txtBody = body;
    this.txtTitle = title;
    this.warningContainer = warningContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickYourNumbersWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards lets the inflater use the parent for
    // layout params only; parent may be null only when attachToParent is false, since addView is
    // then skipped.
    View root = inflater.inflate(R.layout.dialog_pick_your_numbers_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickYourNumbersWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order close button, confirm button, body, title, container; the first
    // null ends the block, so later views are not looked up at all.
    missingId: {
      id = R.id.closeButton;
      TintableColorButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TintableColorButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      FrameLayout warningContainer = rootView.findViewById(id);
      if (warningContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException; that root becomes the value of getRoot.
      return new DialogPickYourNumbersWarningBinding((FrameLayout) rootView, closeButton, confirmButton,
          body, title, warningContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
