/*
 * Binds the account verification layout, whose root is a LoadingCoverLayout, and nests a
 * NoVerificationBinding for the child found at layoutVerificationNotRequired. inflate creates the
 * layout, adds it to a parent if asked, and calls bind. bind finds each child by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.NonSwipeableViewPager;

public final class FragmentAccountVerificationBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final CallToActionPanel btnAction;

  /**
   * A nested binding rather than a view; its own views are read through this object's fields.
   */
  @NonNull
  public final NoVerificationBinding layoutVerificationNotRequired;

  @NonNull
  public final LoadingCoverLayout coverLayout;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final RelativeLayout verificationContainer;

  private FragmentAccountVerificationBinding(@NonNull LoadingCoverLayout rootView,
      @NonNull CallToActionPanel actionButton,
      @NonNull NoVerificationBinding verificationNotRequired,
      @NonNull LoadingCoverLayout coverLayout, @NonNull NonSwipeableViewPager pager,
      @NonNull RelativeLayout verificationContainer) {
    this.rootView = rootView;
    this.btnAction = actionButton;
    this.layoutVerificationNotRequired = verificationNotRequired;
    this.coverLayout = coverLayout;
    this.pager = pager;
    this.verificationContainer = verificationContainer;
  }

  @NonNull
  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters; addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountVerificationBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.btnAction;
      CallToActionPanel actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.layoutVerificationNotRequired;
      // Kept as a plain View because only NoVerificationBinding.bind needs it; a child missing
      // inside it throws from that nested bind with its own id, not through this method's break.
      View verificationNotRequired = rootView.findViewById(id);
      if (verificationNotRequired == null) {
        break missingId;
      }
      NoVerificationBinding binding_verificationNotRequired = NoVerificationBinding.bind(verificationNotRequired);

      // A root that is not a LoadingCoverLayout fails here with ClassCastException rather than the
      // missing-view exception.
      LoadingCoverLayout coverLayout = (LoadingCoverLayout) rootView;

      id = R.id.pager;
      NonSwipeableViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.verification_container;
      RelativeLayout verificationContainer = rootView.findViewById(id);
      if (verificationContainer == null) {
        break missingId;
      }

      return new FragmentAccountVerificationBinding((LoadingCoverLayout) rootView, actionButton,
          binding_verificationNotRequired, coverLayout, pager, verificationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
