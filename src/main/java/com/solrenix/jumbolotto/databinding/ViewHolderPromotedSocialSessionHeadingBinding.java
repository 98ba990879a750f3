/*
 * Binds the views of a LinearLayout-rooted heading made of a PromotedGroupImageView and three
 * TextViews for name, description and promoted label. inflate builds the tree and calls bind. bind
 * resolves groupImage, txtDescription, txtName and txtPromotedLabel in that order and returns an
 * instance only when all four exist. Otherwise it throws a NullPointerException carrying the name
 * of the first missing id.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.view.PromotedGroupImageView;

/**
 * Binds view_holder_promoted_social_session_heading.xml: the LinearLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderPromotedSocialSessionHeadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PromotedGroupImageView groupImage;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPromotedLabel;

  private ViewHolderPromotedSocialSessionHeadingBinding(@NonNull LinearLayout rootView, @NonNull PromotedGroupImageView groupImage, @NonNull TextView txtDescription, @NonNull TextView txtName, @NonNull TextView txtPromotedLabel) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtPromotedLabel = txtPromotedLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPromotedSocialSessionHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPromotedSocialSessionHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, together with the manual addView below, keeps the returned View as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.view_holder_promoted_social_session_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPromotedSocialSessionHeadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. A view with the right id but another
      // class fails the assignment with ClassCastException rather than being reported as missing.
      id = R.id.groupImage;
      PromotedGroupImageView groupImage = rootView.findViewById(id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPromotedLabel;
      TextView txtPromotedLabel = rootView.findViewById(id);
      if (txtPromotedLabel == null) {
        break missingId;
      }

      // The root cast follows all four checks, so a wrong root type surfaces only once every child
      // has been found.
      return new ViewHolderPromotedSocialSessionHeadingBinding((LinearLayout) rootView, groupImage, txtDescription, txtName, txtPromotedLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
