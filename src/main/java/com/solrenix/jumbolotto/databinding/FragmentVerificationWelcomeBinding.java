/*
 * Binds a FrameLayout root that contains one included layout. bind finds the top view of the
 * include by R.id.layoutWelcome and passes it to LayoutVerificationWelcomeBinding.bind, which
 * resolves the views inside it. A failure can therefore come from either level: a missing include
 * here, or a missing view inside it from the nested bind.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;

public final class FragmentVerificationWelcomeBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included layout found under R.id.layoutWelcome. Views inside the include are
   * resolved by LayoutVerificationWelcomeBinding.bind.
   */
  @NonNull
  public final LayoutVerificationWelcomeBinding layoutWelcome;

  private FragmentVerificationWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutVerificationWelcomeBinding welcomeLayout) {
    this.rootView = rootView;
    this.layoutWelcome = welcomeLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationWelcomeBinding bind(@NonNull View rootView) {
    // The search runs from the root down; the included layout's top view must carry this ID for
    // the nested bind to receive the right subtree.
    View welcomeLayout = rootView.findViewById(R.id.layoutWelcome);
    if (welcomeLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layoutWelcome);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested bind runs before the root cast below, so an error inside the include is reported
    // before a wrong root type would be.
    LayoutVerificationWelcomeBinding binding_welcomeLayout = LayoutVerificationWelcomeBinding.bind(welcomeLayout);

    // A root that is not a FrameLayout throws ClassCastException here, after both the lookup and
    // the nested bind succeed.
    return new FragmentVerificationWelcomeBinding((FrameLayout) rootView,
        binding_welcomeLayout);
  }
}
