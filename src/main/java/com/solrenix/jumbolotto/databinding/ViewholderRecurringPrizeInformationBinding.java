/*
 * Binds the inflated prize-information row. inflate builds the row from its layout with no parent
 * attached, adds it to a parent if asked, and passes the new root to bind. bind looks up each
 * required child by id and builds the holder. The returned object keeps the LinearLayout root and
 * every child view, so callers read views through its fields without searching again.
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

/**
 * Binds viewholder_recurring_prize_information.xml: the LinearLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewholderRecurringPrizeInformationBinding {
  /**
   * This is the layout's own root, unlike bindings that inflate into a parent. getRoot returns
   * exactly the view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDrawDescriptionLeft;

  @NonNull
  public final TextView txtDrawDescriptionRight;

  @NonNull
  public final TextView txtDrawFrequencyLeft;

  @NonNull
  public final TextView txtDrawFrequencyRight;

  @NonNull
  public final TextView txtDrawTitleLeft;

  @NonNull
  public final TextView txtDrawTitleRight;

  @NonNull
  public final TextView txtIconLeft;

  @NonNull
  public final TextView txtIconRight;

  /**
   * Declared as a plain View, so bind accepts any view type found under the viewSecondDraw id.
   */
  @NonNull
  public final View viewSecondDraw;

  private ViewholderRecurringPrizeInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDrawDescriptionLeft, @NonNull TextView txtDrawDescriptionRight, @NonNull TextView txtDrawFrequencyLeft, @NonNull TextView txtDrawFrequencyRight, @NonNull TextView txtDrawTitleLeft, @NonNull TextView txtDrawTitleRight, @NonNull TextView txtIconLeft, @NonNull TextView txtIconRight, @NonNull View viewSecondDraw) {
    this.rootView = rootView;
    this.txtDrawDescriptionLeft = txtDrawDescriptionLeft;
    this.txtDrawDescriptionRight = txtDrawDescriptionRight;
    this.txtDrawFrequencyLeft = txtDrawFrequencyLeft;
    this.txtDrawFrequencyRight = txtDrawFrequencyRight;
    this.txtDrawTitleLeft = txtDrawTitleLeft;
    this.txtDrawTitleRight = txtDrawTitleRight;
    this.txtIconLeft = txtIconLeft;
    this.txtIconRight = txtIconRight;
    this.viewSecondDraw = viewSecondDraw;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRecurringPrizeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated with no parent and is not attached.
    // The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRecurringPrizeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, and inflate returns
    // the layout's root rather than parent. bind must receive that root.
    View root = inflater.inflate(R.layout.viewholder_recurring_prize_information, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView throws
    // NullPointerException after the row has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRecurringPrizeInformationBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this fixed order. The first null lookup jumps to the error below with id
    // still holding that view's id, so the message names only the first absent view. For example,
    // if txtDrawFrequencyLeft and txtIconRight are both absent, only txtDrawFrequencyLeft is
    // reported.
    missingId: {
      id = R.id.txtDrawDescriptionLeft;
      TextView txtDrawDescriptionLeft = rootView.findViewById(id);
      if (txtDrawDescriptionLeft == null) {
        break missingId;
      }

      id = R.id.txtDrawDescriptionRight;
      TextView txtDrawDescriptionRight = rootView.findViewById(id);
      if (txtDrawDescriptionRight == null) {
        break missingId;
      }

      id = R.id.txtDrawFrequencyLeft;
      TextView txtDrawFrequencyLeft = rootView.findViewById(id);
      if (txtDrawFrequencyLeft == null) {
        break missingId;
      }

      id = R.id.txtDrawFrequencyRight;
      TextView txtDrawFrequencyRight = rootView.findViewById(id);
      if (txtDrawFrequencyRight == null) {
        break missingId;
      }

      id = R.id.txtDrawTitleLeft;
      TextView txtDrawTitleLeft = rootView.findViewById(id);
      if (txtDrawTitleLeft == null) {
        break missingId;
      }

      id = R.id.txtDrawTitleRight;
      TextView txtDrawTitleRight = rootView.findViewById(id);
      if (txtDrawTitleRight == null) {
        break missingId;
      }

      id = R.id.txtIconLeft;
      TextView txtIconLeft = rootView.findViewById(id);
      if (txtIconLeft == null) {
        break missingId;
      }

      id = R.id.txtIconRight;
      TextView txtIconRight = rootView.findViewById(id);
      if (txtIconRight == null) {
        break missingId;
      }

      id = R.id.viewSecondDraw;
      View viewSecondDraw = rootView.findViewById(id);
      if (viewSecondDraw == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other root passes every lookup and then
      // fails here with ClassCastException.
      return new ViewholderRecurringPrizeInformationBinding((LinearLayout) rootView, txtDrawDescriptionLeft, txtDrawDescriptionRight, txtDrawFrequencyLeft, txtDrawFrequencyRight, txtDrawTitleLeft, txtDrawTitleRight, txtIconLeft, txtIconRight, viewSecondDraw);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
