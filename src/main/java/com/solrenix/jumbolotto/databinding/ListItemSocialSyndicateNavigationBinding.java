/*
 * Binds a list item layout whose root is a CardView to typed fields for a background, an image and
 * two texts. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent. A failed lookup surfaces as a NullPointerException naming the missing resource,
 * so no field is ever left null.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolotto.au.play.R;

public final class ListItemSocialSyndicateNavigationBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final TextView subtitleText;

  private ListItemSocialSyndicateNavigationBinding(@NonNull CardView rootView, @NonNull RelativeLayout background,
      @NonNull CardView card, @NonNull View imageSpacer, @NonNull ImageView imageView,
      @NonNull AppCompatTextView headingText, @NonNull TextView subtitleText) {
    this.background = background;
    this.imageView = imageView;
    this.headingText = headingText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ListItemSocialSyndicateNavigationBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      RelativeLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The root cast comes after the background lookup, so a missing background is reported as a
      // missing view before a root of another type could raise ClassCastException.
      CardView card = (CardView) rootView;

      // The spacer is required like every other child: if it is absent, bind fails here with its
      // resource name.
      id = R.id.imageSpacer;
      View imageSpacer = rootView.findViewById(id);
      if (imageSpacer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      AppCompatTextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ListItemSocialSyndicateNavigationBinding((CardView) rootView, background, card, imageSpacer, imageView,
          headingText, subtitleText);
    }
    // id still holds the last value assigned. For example, with both txtHeading and txtSubtitle
    // absent, the block breaks at txtHeading, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
