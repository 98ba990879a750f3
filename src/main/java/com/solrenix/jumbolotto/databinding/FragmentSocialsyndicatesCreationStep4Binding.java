/*
 * Binds step four of the social syndicate creation layout: a ScrollView root with a previous
 * control, a save button, a SessionDrawView, an autosession switch and two autosession text views.
 * inflate loads R.layout.fragment_socialsyndicates_creation_step4 and passes the root to bind.
 * bind resolves six IDs in a fixed order and builds the binding only when every one is found. Any
 * missing ID stops the lookup with a NullPointerException naming it.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.view.SessionDrawView;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class FragmentSocialsyndicatesCreationStep4Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TintableColorButton btnSave;

  @NonNull
  public final SessionDrawView sessionDrawView;

  /**
   * A SwitchCompat, so callers read and set the autosession on/off state through this field.
   */
  @NonNull
  public final SwitchCompat switchAutosession;

  private FragmentSocialsyndicatesCreationStep4Binding(@NonNull ScrollView rootView,
      @NonNull TextView btnPrevious, @NonNull TintableColorButton btnSave,
      @NonNull SessionDrawView sessionDrawView, @NonNull SwitchCompat switchAutosession,
      @NonNull TextView txtAutosessionExplain, @NonNull TextView txtAutosessionLabel) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.btnSave = btnSave;
    this.sessionDrawView = sessionDrawView;
    this.switchAutosession = switchAutosession;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialsyndicatesCreationStep4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the root is added in the
    // addView below only on request.
    View root = inflater.inflate(R.layout.fragment_socialsyndicates_creation_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialsyndicatesCreationStep4Binding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnPrevious;
      TextView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }
      id = R.id.btnSave;
      TintableColorButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.sessionDrawView;
      SessionDrawView sessionDrawView = rootView.findViewById(id);
      if (sessionDrawView == null) {
        break missingId;
      }
      id = R.id.switchAutosession;
      SwitchCompat switchAutosession = rootView.findViewById(id);
      if (switchAutosession == null) {
        break missingId;
      }
      // Both autosession text views are required: if either is absent, bind throws just as for the
      // exposed views.
      id = R.id.txtAutosessionExplain;
      TextView txtAutosessionExplain = rootView.findViewById(id);
      if (txtAutosessionExplain == null) {
        break missingId;
      }
      id = R.id.txtAutosessionLabel;
      TextView txtAutosessionLabel = rootView.findViewById(id);
      if (txtAutosessionLabel == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentSocialsyndicatesCreationStep4Binding((ScrollView) rootView, btnPrevious,
          btnSave, sessionDrawView, switchAutosession, txtAutosessionExplain, txtAutosessionLabel);
    }
    // For example, if only switchAutosession is absent, the message ends with
    // package:id/switchAutosession.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
