/*
 * Binds the child views of a call-to-action layout to typed final fields in one step. The static
 * bind looks up seven views under the given root by resource ID, in a fixed order, and passes them
 * to the private constructor. Callers then reach the views through the fields instead of looking
 * them up again. If any view is absent, binding stops with an exception that names the first
 * missing ID.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.util.ui.iconics.IconicsButton;

public final class CallToActionBinding {
  public final IconicsButton customerSupportButton;

  public final TintableColorButton primaryButton;

  public final TintableColorButton secondaryButton;

  public final IconicsButton subvariantButton;

  public final LoadingImageView image;

  public final TranslatableTextView body;

  public final TextView title;

  /**
   * The root is only a parameter and no field keeps it, so callers must hold their own reference
   * to it.
   */
  private CallToActionBinding(ConstraintLayout rootView, IconicsButton customerSupportButton,
      TintableColorButton primaryButton, TintableColorButton secondaryButton,
      IconicsButton subvariantButton, LoadingImageView image, TranslatableTextView body,
      TextView title) {
    this.customerSupportButton = customerSupportButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subvariantButton = subvariantButton;
    this.image = image;
    this.body = body;
    this.title = title;
  }

  public static CallToActionBinding bind(View rootView) {
    // Each lookup first sets id, so when a lookup returns null, id still names that view for the
    // error message below.
    int id;
    // A null lookup breaks out of this labeled block and skips the remaining lookups. If both
    // btnPrimary and txtTitle are missing, only btnPrimary is reported.
    missingId: {
      id = R.id.btnCustomerSupport;
      // If the view with this ID has another type, the cast throws ClassCastException instead of
      // returning null.
      IconicsButton customerSupportButton = (IconicsButton) rootView.findViewById(id);
      if (customerSupportButton == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      TintableColorButton primaryButton = (TintableColorButton) rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      TintableColorButton secondaryButton = (TintableColorButton) rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.btnSubvariant;
      IconicsButton subvariantButton = (IconicsButton) rootView.findViewById(id);
      if (subvariantButton == null) {
        break missingId;
      }

      id = R.id.imgView;
      LoadingImageView image = (LoadingImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TranslatableTextView body = (TranslatableTextView) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This line runs only when all seven views were found, and the cast fails if the root is not
      // a ConstraintLayout.
      return new CallToActionBinding((ConstraintLayout) rootView, customerSupportButton,
          primaryButton, secondaryButton, subvariantButton, image, body, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
