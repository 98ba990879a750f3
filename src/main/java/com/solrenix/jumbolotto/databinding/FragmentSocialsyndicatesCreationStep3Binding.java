/*
 * Binds step three of the social syndicate creation layout: a ScrollView root with next and
 * previous controls, a contribution RecyclerView and a SessionDrawView. inflate loads
 * R.layout.fragment_socialsyndicates_creation_step3 and hands the root to bind. bind resolves the
 * four IDs in a fixed order and only builds the binding once all are found. The first missing ID
 * ends the lookup with a NullPointerException naming it.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.view.SessionDrawView;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class FragmentSocialsyndicatesCreationStep3Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TintableColorButton btnNext;

  /**
   * A plain TextView type, so any TextView or subclass with this ID satisfies the lookup.
   */
  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final RecyclerView recyclerContribution;

  @NonNull
  public final SessionDrawView sessionDrawView;

  private FragmentSocialsyndicatesCreationStep3Binding(@NonNull ScrollView rootView,
      @NonNull TintableColorButton btnNext, @NonNull TextView btnPrevious,
      @NonNull RecyclerView recyclerContribution, @NonNull SessionDrawView sessionDrawView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.recyclerContribution = recyclerContribution;
    this.sessionDrawView = sessionDrawView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialsyndicatesCreationStep3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below attaches
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_socialsyndicates_creation_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialsyndicatesCreationStep3Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnNext;
      TintableColorButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.btnPrevious;
      TextView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }
      id = R.id.recyclerContribution;
      RecyclerView recyclerContribution = rootView.findViewById(id);
      if (recyclerContribution == null) {
        break missingId;
      }
      id = R.id.sessionDrawView;
      // findViewById is generic, so a view with this ID that is not a SessionDrawView fails with
      // ClassCastException here rather than being reported as missing.
      SessionDrawView sessionDrawView = rootView.findViewById(id);
      if (sessionDrawView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentSocialsyndicatesCreationStep3Binding((ScrollView) rootView, btnNext,
          btnPrevious, recyclerContribution, sessionDrawView);
    }
    // For example, if only recyclerContribution is absent, the message ends with
    // package:id/recyclerContribution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
