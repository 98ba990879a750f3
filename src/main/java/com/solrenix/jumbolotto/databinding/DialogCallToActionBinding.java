/*
 * Gives typed access to the eight required views of the call-to-action dialog layout, whose root
 * is a FrameLayout. inflate creates the view tree from R.layout.dialog_call_to_action and always
 * finishes by handing the root to bind. bind resolves each child by ID in a fixed order and calls
 * the private constructor only once all are found, so a built instance never holds a null view.
 * The first missing ID stops the lookup and surfaces as a NullPointerException naming that ID.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.solrenix.jumbolotto.au.play.R;

public final class DialogCallToActionBinding {
  /**
   * The inflated layout root, kept privately and handed out by getRoot so callers can use it as
   * dialog content or add it to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView dialogChoice;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  private DialogCallToActionBinding(@NonNull FrameLayout rootView, @NonNull CardView dialogChoice,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutActions, @NonNull TextView txtBody, @NonNull TextView txtLeft,
      @NonNull TextView txtRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.dialogChoice = dialogChoice;
    this.dialogContainer = dialogContainer;
    this.imgIcon = imgIcon;
    this.layoutActions = layoutActions;
    this.txtBody = txtBody;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallToActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout params
    // without adding it; the separate addView below then attaches it only when asked, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.dialog_call_to_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallToActionBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched for, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order; if several views are missing, only the first in this sequence
      // is reported.
      id = R.id.dialogChoice;
      CardView dialogChoice = rootView.findViewById(id);
      if (dialogChoice == null) {
        break missingId;
      }
      id = R.id.dialogContainer;
      RelativeLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }
      // The layout uses the snake_case ID layout_actions while the field is camel-cased
      // layoutActions, so the two names do not match one to one.
      id = R.id.layout_actions;
      LinearLayout layoutActions = rootView.findViewById(id);
      if (layoutActions == null) {
        break missingId;
      }
      id = R.id.txtBody;
      TextView txtBody = rootView.findViewById(id);
      if (txtBody == null) {
        break missingId;
      }
      id = R.id.txtLeft;
      TextView txtLeft = rootView.findViewById(id);
      if (txtLeft == null) {
        break missingId;
      }
      id = R.id.txtRight;
      TextView txtRight = rootView.findViewById(id);
      if (txtRight == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // every child was found.
      return new DialogCallToActionBinding((FrameLayout) rootView, dialogChoice, dialogContainer,
          imgIcon, layoutActions, txtBody, txtLeft, txtRight, txtTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name string; for example, if only
    // txtRight is absent, the message ends with package:id/txtRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
