/*
 * Binds the limits dialog layout, a LinearLayout root containing a fragment container and a
 * toolbar. inflate loads the layout through the app's fully qualified R, while the container ID is
 * read from the imported R class of another package. bind requires both views, checked in that
 * order, before it builds the binding, which exposes the toolbar and, through getRoot, the root.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.appboy.ui.R;

public final class FragmentLimitsDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLimitsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R because the imported R belongs to
    // another package and does not serve this lookup.
    View root = inflater.inflate(
        com.solrenix.jumbolotto.au.play.R.layout.fragment_limits_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container ID comes from the imported R, not the app's; if no view carries it, the
      // first break reports it.
      id = R.id.container;
      FragmentContainerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // The toolbar ID uses the app's own R, unlike the container lookup above.
      id = com.solrenix.jumbolotto.au.play.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentLimitsDialogBinding((LinearLayout) rootView, container, toolbar);
    }
    // For example, a missing toolbar produces a message ending with package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
