/*
 * Binds the heading's find-out-more button. inflate adds the layout's views to a parent and looks
 * the button up there, and bind throws with the missing id's resource name when the button is
 * absent.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solrenix.jumbolotto.au.play.R;

import java.util.Objects;

 public final class ViewSocialHeadingBinding {
  public final Button btnFindOutMore;

  private ViewSocialHeadingBinding(View rootView, Button findOutMoreButton) {
    this.btnFindOutMore = findOutMoreButton;
  }

  public static ViewSocialHeadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent, so the next step searches parent itself for the button.
    inflater.inflate(R.layout.view_social_heading, parent);
    return bind(parent);
  }

  public static ViewSocialHeadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnFindOutMore;
      Button btnFindOutMore = rootView.findViewById(id);
      if (btnFindOutMore == null) {
        break missingId;
      }

      return new ViewSocialHeadingBinding(rootView, btnFindOutMore);
    }
    // This is reached only through the break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
