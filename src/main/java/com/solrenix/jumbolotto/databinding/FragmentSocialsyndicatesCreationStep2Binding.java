/*
 * Binds step two of the social syndicate creation layout: a ScrollView root with a next button, a
 * previous control and a RecyclerView. inflate loads
 * R.layout.fragment_socialsyndicates_creation_step2 and passes the root to bind. bind looks up the
 * three IDs in order and throws a NullPointerException naming the first absent one. A built
 * binding keeps the root and all three views as final fields.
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
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class FragmentSocialsyndicatesCreationStep2Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TintableColorButton btnNext;

  /**
   * Typed as a plain TextView, so the layout's view with this ID only needs to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final RecyclerView recycler;

  private FragmentSocialsyndicatesCreationStep2Binding(@NonNull ScrollView rootView,
      @NonNull TintableColorButton btnNext, @NonNull TextView btnPrevious,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.recycler = recycler;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialsyndicatesCreationStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below attaches
    // the root only on request.
    View root = inflater.inflate(R.layout.fragment_socialsyndicates_creation_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialsyndicatesCreationStep2Binding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so after a break it identifies the missing view.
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
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentSocialsyndicatesCreationStep2Binding((ScrollView) rootView, btnNext,
          btnPrevious, recycler);
    }
    // For example, if only recycler is absent, the message ends with package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
