/*
 * Binds the group-description edit dialog's layout to typed view fields. The inflate method
 * inflates the layout and hands the root to bind, which looks up each required view in turn. If
 * any lookup fails, bind throws a NullPointerException naming that view's resource, so a caller
 * either gets a binding with every field set or none at all. The fields expose the save button,
 * text field and loading cover, and getRoot returns the inflated root.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public final class DialogGroupDescriptionEditBinding {
  private final FrameLayout rootView;

  public final TextView btnSave;

  public final EditText editText;

  public final LoadingCoverLayout loadingCover;

  private DialogGroupDescriptionEditBinding(FrameLayout rootView, TextView saveButton,
      EditText editText, FrameLayout header, LoadingCoverLayout loadingCover, TextView title) {
    this.rootView = rootView;
    this.btnSave = saveButton;
    this.editText = editText;
    this.loadingCover = loadingCover;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false so the root still gets the parent's layout params, then adds it by
   * hand when asked; attachToParent true therefore needs a non-null parent.
   */
  public static DialogGroupDescriptionEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_description_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGroupDescriptionEditBinding bind(View rootView) {
    int id;
    // Breaking out of this block on the first null skips the remaining lookups, and id still names
    // the view that was missing; all five views, including header and a title whose id comes from
    // the com.appboy R class, must be present.
    missingId: {
      id = R.id.btnSave;
      TextView saveButton = (TextView) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = (FrameLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingCover;
      LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      id = com.appboy.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogGroupDescriptionEditBinding((FrameLayout) rootView, saveButton, editText,
          header, loadingCover, title);
    }
    // getResourceName gives the id's full package:type/name form, so the exception message tells
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
