/*
 * Binds the secondary creation primer layout, whose root is a FrameLayout, to its action button,
 * "never show again" check box and body text. inflate creates the layout unattached, adds it to
 * the parent only on request, and delegates to bind. bind resolves each ID in turn and throws,
 * naming the first view it cannot find.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class SecondaryCreationPrimerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableColorButton action;

  @NonNull
  public final CheckBox neverShowAgain;

  @NonNull
  public final TextView body;

  private SecondaryCreationPrimerBinding(@NonNull FrameLayout rootView,
      @NonNull TintableColorButton action, @NonNull CheckBox neverShowAgain,
      @NonNull TextView body) {
    // The root stays private behind getRoot, and the three child views are public.
    this.rootView = rootView;
    this.action = action;
    this.neverShowAgain = neverShowAgain;
    this.body = body;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryCreationPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps layout params from a non-null parent without attaching yet. A caller
    // requesting attachment must pass a non-null parent, or addView will throw.
    View root = inflater.inflate(R.layout.fragment_secondary_creation_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryCreationPrimerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // On any break, control reaches the throw below with id holding the ID of the view that was
    // not found.
    missingId: {
      // The button's ID is butAction, and it is exposed as the field action.
      id = R.id.butAction;
      TintableColorButton action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      // The check box with ID chkNeverShowAgain is exposed as neverShowAgain.
      id = R.id.chkNeverShowAgain;
      CheckBox neverShowAgain = rootView.findViewById(id);
      if (neverShowAgain == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new SecondaryCreationPrimerBinding((FrameLayout) rootView, action, neverShowAgain,
          body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
