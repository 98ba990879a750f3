/*
 * Binds one picked-number list item to its background image and number text. inflate creates the
 * item layout detached, optionally adds it to parent, and delegates to bind. bind looks up
 * imgBackground and then txtNumber, throwing with the resource name of the first id not found.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;

 public final class ListItemPickedNumberBinding {
  public final ImageView background;

  public final TextView txtNumber;

  /**
   * The root is cast to FrameLayout by bind but is not kept, and the class offers no accessor for
   * it.
   */
  private ListItemPickedNumberBinding(FrameLayout rootView, ImageView background, TextView number) {
    this.background = background;
    this.txtNumber = number;
  }

  public static ListItemPickedNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_picked_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its children, so both ids must resolve inside this item.
   */
  public static ListItemPickedNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      return new ListItemPickedNumberBinding((FrameLayout) rootView, imgBackground, txtNumber);
    }
    // Only two lookups exist, so the message names either imgBackground or txtNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
