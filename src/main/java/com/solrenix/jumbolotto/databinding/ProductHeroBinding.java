/*
 * Looks up the product hero card's views by id and keeps only the background layout. It fails fast
 * with the missing id's name when the layout lacks any required view.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;

 public final class ProductHeroBinding {
  public final ConstraintLayout background;

  /**
   * Only background is stored. The card and the other views are still passed in, and the lookups
   * in bind still require each of them.
   */
  private ProductHeroBinding(CardView rootView, ConstraintLayout background, CardView card,
      ImageView heroImageView, ImageView productTitleImage, TextView txtSubtitle) {
    this.background = background;
  }

  /**
   * Checks ids in a fixed order, so only the first absent one is named in the exception.
   */
  public static ProductHeroBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // No lookup here: the root itself is taken as the card, so bind throws ClassCastException
      // when given any view that is not a CardView.
      CardView card = (CardView) rootView;

      id = R.id.hero_image_view;
      ImageView heroImageView = rootView.findViewById(id);
      if (heroImageView == null) {
        break missingId;
      }

      id = R.id.product_title_image;
      ImageView productTitleImage = rootView.findViewById(id);
      if (productTitleImage == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      return new ProductHeroBinding(card, background, card, heroImageView, productTitleImage, txtSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
