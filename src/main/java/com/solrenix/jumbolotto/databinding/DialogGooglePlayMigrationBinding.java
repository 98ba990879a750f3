/*
 * Binds the migration dialog layout: a FrameLayout root holding dismiss and update buttons, a
 * logo, a container, a ScrollView and title and body text views. inflate creates the tree from
 * R.layout.dialog_google_play_migration and hands the root to bind. bind resolves seven IDs in a
 * fixed sequence and only constructs the binding once every one of them is found. The first
 * missing ID ends the lookup with a NullPointerException whose message names that ID.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.utils.image.AspectRatioImageView;

public final class DialogGooglePlayMigrationBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableColorButton btnDismiss;

  @NonNull
  public final TintableColorButton btnUpdateApp;

  @NonNull
  public final AspectRatioImageView imgLogo;

  @NonNull
  public final LinearLayout labelBuyTickets;

  @NonNull
  public final TextView txtMigrateBody;

  @NonNull
  public final TextView txtMigrateTitle;

  private DialogGooglePlayMigrationBinding(@NonNull FrameLayout rootView,
      @NonNull TintableColorButton btnDismiss, @NonNull TintableColorButton btnUpdateApp,
      @NonNull AspectRatioImageView imgLogo, @NonNull LinearLayout labelBuyTickets,
      @NonNull ScrollView scrollView2, @NonNull TextView txtMigrateBody,
      @NonNull TextView txtMigrateTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnUpdateApp = btnUpdateApp;
    this.imgLogo = imgLogo;
    this.labelBuyTickets = labelBuyTickets;
    this.txtMigrateBody = txtMigrateBody;
    this.txtMigrateTitle = txtMigrateTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGooglePlayMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params here; attaching happens in
    // the addView below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_google_play_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGooglePlayMigrationBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so after a break it identifies the missing view for
    // the exception message.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      TintableColorButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }
      id = R.id.btnUpdateApp;
      TintableColorButton btnUpdateApp = rootView.findViewById(id);
      if (btnUpdateApp == null) {
        break missingId;
      }
      id = R.id.imgLogo;
      // findViewById is generic, so a view with this ID that is not an AspectRatioImageView fails
      // with ClassCastException at this assignment.
      AspectRatioImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }
      id = R.id.labelBuyTickets;
      LinearLayout labelBuyTickets = rootView.findViewById(id);
      if (labelBuyTickets == null) {
        break missingId;
      }
      // This ID constant comes from another package's R class rather than the app's own R, yet the
      // view is still required: if it is not found, bind throws like for any other ID.
      id = com.facebook.R.id.scrollView;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }
      id = R.id.txtMigrateBody;
      TextView txtMigrateBody = rootView.findViewById(id);
      if (txtMigrateBody == null) {
        break missingId;
      }
      id = R.id.txtMigrateTitle;
      TextView txtMigrateTitle = rootView.findViewById(id);
      if (txtMigrateTitle == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // every child lookup succeeded.
      return new DialogGooglePlayMigrationBinding((FrameLayout) rootView, btnDismiss, btnUpdateApp,
          imgLogo, labelBuyTickets, scrollView2, txtMigrateBody, txtMigrateTitle);
    }
    // For example, if only btnUpdateApp is absent, the message ends with package:id/btnUpdateApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
