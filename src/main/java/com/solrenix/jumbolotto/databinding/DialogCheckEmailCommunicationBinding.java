/*
 * Wraps a layout whose root view is itself a RecyclerView, so binding needs no child lookups. bind
 * casts the root and stores that same object both as rootView and as recyclerView. inflate builds
 * the tree from R.layout.dialog_check_email_communication, optionally adds it to the parent, and
 * then delegates to bind.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

public final class DialogCheckEmailCommunicationBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCheckEmailCommunicationBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckEmailCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below attaches
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_email_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckEmailCommunicationBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check is what keeps both non-null
    // fields from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new DialogCheckEmailCommunicationBinding((RecyclerView) rootView, recyclerView);
  }
}
