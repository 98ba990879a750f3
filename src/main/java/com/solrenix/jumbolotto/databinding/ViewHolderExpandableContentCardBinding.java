/*
 * Gives typed access to a heading TextView and a TranslatableTextView inside a LinearLayout-rooted
 * layout. Both inflate overloads end in bind, which looks up each view by id in a fixed order. It
 * then either returns a binding holding all of them or throws for the first id it could not find.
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
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

/**
 * Binds view_holder_expandable_content_card.xml: the LinearLayout root and the views with ids. A missing view fails bind() with its
 * id name.
 */
public final class ViewHolderExpandableContentCardBinding {
  /**
   * Kept private, so callers reach it only through getRoot. It is the same view that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TranslatableTextView txtParagraph;

  private ViewHolderExpandableContentCardBinding(@NonNull LinearLayout rootView, @NonNull TextView txtHeading, @NonNull TranslatableTextView txtParagraph) {
    this.rootView = rootView;
    this.txtHeading = txtHeading;
    this.txtParagraph = txtParagraph;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderExpandableContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderExpandableContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the layout's own root, not
    // the parent, is what reaches bind. The parent still supplies layout params. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_expandable_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderExpandableContentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtHeading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtParagraph;
      TranslatableTextView txtParagraph = rootView.findViewById(id);
      if (txtParagraph == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a root of the
      // wrong type can throw ClassCastException.
      return new ViewHolderExpandableContentCardBinding((LinearLayout) rootView, txtHeading, txtParagraph);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
