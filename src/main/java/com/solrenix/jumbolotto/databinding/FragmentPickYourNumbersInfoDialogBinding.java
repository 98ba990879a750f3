/*
 * Binds the pick-your-numbers info dialog layout, whose root is a FrameLayout, to its close button
 * and two body texts. inflate builds the tree and passes it to bind. bind requires five child
 * views in a fixed order, including a scroll view whose id comes from the com.facebook R class,
 * and throws naming the first missing id; otherwise every field is non-null as annotated.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class FragmentPickYourNumbersInfoDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableColorButton closeButton;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtPointOneBody;

  private FragmentPickYourNumbersInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TintableColorButton closeButton, @NonNull ScrollView scrollView,
      @NonNull TextView body, @NonNull TextView pointOneBody, @NonNull TextView pointOneTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.txtBody = body;
    this.txtPointOneBody = pointOneBody;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickYourNumbersInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root manually, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pick_your_numbers_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickYourNumbersInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.closeButton;
      TintableColorButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // This id is read from com.facebook.R rather than the app's own R, so the layout must carry
      // that same id for the lookup to succeed.
      id = com.facebook.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.txtPointOneBody;
      TextView pointOneBody = rootView.findViewById(id);
      if (pointOneBody == null) {
        break missingId;
      }

      id = R.id.txtPointOneTitle;
      TextView pointOneTitle = rootView.findViewById(id);
      if (pointOneTitle == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed. The cast requires the root to be a
      // FrameLayout.
      return new FragmentPickYourNumbersInfoDialogBinding((FrameLayout) rootView, closeButton, scrollView, body,
          pointOneBody, pointOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
