/*
 * Wraps the number-picking entry layout, whose root is a LoadingCoverLayout, in one object holding
 * its add-to-cart button, number selection, picked numbers and text views. inflate builds the tree
 * and passes the root to bind. bind looks up each child in a fixed order and either returns a
 * binding with every field set or throws naming the first id that was absent.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolotto.ui.PickedNumbersView;
import com.solrenix.jumbolotto.ui.ticket.NumberSelectionView;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class FragmentPickYourNumbersEntryBinding {
  private final LoadingCoverLayout rootView;

  public final AddToCartButtonView butAddToCart;

  public final TextView labelTitle;

  /**
   * Holds the same object as rootView, so both references share one cover layout.
   */
  public final LoadingCoverLayout coverLayout;

  public final NumberSelectionView numberSelection;

  public final PickedNumbersView pickedNumbers;

  public final TextView txtMoreInfo;

  public final TextView txtNumberCount;

  public final TextView txtWarningMessage;

  private FragmentPickYourNumbersEntryBinding(LoadingCoverLayout rootView,
      AddToCartButtonView addToCartButton, TextView title, LoadingCoverLayout coverLayout,
      NumberSelectionView numberSelection, PickedNumbersView pickedNumbers,
      TextView moreInfoText, TextView numberCountText, TextView warningText) {
    this.rootView = rootView;
    this.butAddToCart = addToCartButton;
    this.labelTitle = title;
    this.coverLayout = coverLayout;
    this.numberSelection = numberSelection;
    this.pickedNumbers = pickedNumbers;
    this.txtMoreInfo = moreInfoText;
    this.txtNumberCount = numberCountText;
    this.txtWarningMessage = warningText;
  }

  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached and then added by hand when attachToParent is true, which
   * requires a non-null parent in that case.
   */
  public static FragmentPickYourNumbersEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_your_numbers_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LoadingCoverLayout holding every listed id. A root of another type fails
   * with a ClassCastException at the cast below rather than with the missing-view message.
   */
  public static FragmentPickYourNumbersEntryBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the return. For
    // example, if both labelTitle and txtMoreInfo are absent, only labelTitle is reported because
    // the search stops at the first gap.
    missingId: {
      id = R.id.butAddToCart;
      AddToCartButtonView addToCartButton = (AddToCartButtonView) rootView.findViewById(id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself serves as the cover layout, so no lookup runs and no id is checked at this
      // step.
      LoadingCoverLayout coverLayout = (LoadingCoverLayout) rootView;

      id = R.id.numberSelection;
      NumberSelectionView numberSelection = (NumberSelectionView) rootView.findViewById(id);
      if (numberSelection == null) {
        break missingId;
      }

      id = R.id.pickedNumbersView;
      PickedNumbersView pickedNumbers = (PickedNumbersView) rootView.findViewById(id);
      if (pickedNumbers == null) {
        break missingId;
      }

      id = R.id.txtMoreInfo;
      TextView moreInfoText = (TextView) rootView.findViewById(id);
      if (moreInfoText == null) {
        break missingId;
      }

      id = R.id.txtNumberCount;
      TextView numberCountText = (TextView) rootView.findViewById(id);
      if (numberCountText == null) {
        break missingId;
      }

      id = R.id.txtWarningMessage;
      TextView warningText = (TextView) rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      return new FragmentPickYourNumbersEntryBinding((LoadingCoverLayout) rootView, addToCartButton, title,
          coverLayout, numberSelection, pickedNumbers, moreInfoText, numberCountText, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
