/*
 * Binds the child views of a promoted-group list item to typed fields. The static bind looks up
 * five views under the root by ID, in order, and fails with an exception naming the first one
 * missing. The four views kept as fields go to the private constructor.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.view.PromotedGroupImageView;

public final class PromotedGroupItemBinding {
  public final PromotedGroupImageView groupImage;

  public final TextView description;

  public final TextView name;

  public final IconTextView promotedLabel;

  /**
   * bind requires imgChevron to be present, but only the other four views become fields.
   */
  private PromotedGroupItemBinding(LinearLayout rootView,
      PromotedGroupImageView groupImage, ImageView chevronImage,
      TextView description, TextView name,
      IconTextView promotedLabel) {
    this.groupImage = groupImage;
    this.description = description;
    this.name = name;
    this.promotedLabel = promotedLabel;
  }

  public static PromotedGroupItemBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block while id still holds that view's ID, so every later
    // lookup is skipped.
    missingId: {
      id = R.id.groupImage;
      PromotedGroupImageView groupImage = (PromotedGroupImageView) rootView.findViewById(id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.imgChevron;
      ImageView chevronImage = (ImageView) rootView.findViewById(id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txtPromotedLabel;
      IconTextView promotedLabel = (IconTextView) rootView.findViewById(id);
      if (promotedLabel == null) {
        break missingId;
      }

      // This line runs only after all five lookups succeed, and the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new PromotedGroupItemBinding((LinearLayout) rootView, groupImage, chevronImage,
          description, name, promotedLabel);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
