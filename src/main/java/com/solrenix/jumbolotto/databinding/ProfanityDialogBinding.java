/*
 * Binds the profanity dialog layout, a FrameLayout that holds an action button and a body text
 * view. inflate creates the tree and passes it to bind, which finds both children and throws
 * naming the first one missing; otherwise it keeps them with the root in final fields.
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

public final class ProfanityDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableColorButton butAction;

  @NonNull
  public final TextView txtBody;

  private ProfanityDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TintableColorButton butAction, @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.butAction = butAction;
    this.txtBody = txtBody;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfanityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_profanity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfanityDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view, so a missing txtBody is reported
    // only once butAction has been found.
    missingId: {
      id = R.id.butAction;
      TintableColorButton butAction = rootView.findViewById(id);
      if (butAction == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = rootView.findViewById(id);
      if (txtBody == null) {
        break missingId;
      }

      return new ProfanityDialogBinding((FrameLayout) rootView, butAction, txtBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
