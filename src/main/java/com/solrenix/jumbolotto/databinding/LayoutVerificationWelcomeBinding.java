/*
 * Binds the account verification welcome layout, whose root is a ScrollView. It offers only bind,
 * so the caller inflates the layout and passes its root in. Six child views must be present, but
 * only the account email, name and state text views are kept as fields, for the caller to fill in.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolotto.au.play.R;

public final class LayoutVerificationWelcomeBinding {
  @NonNull
  public final TextView txtAccountEmail;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtAccountState;

  private LayoutVerificationWelcomeBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull ImageView imageView2, @NonNull TableLayout tableAccount,
      @NonNull TextView textView3, @NonNull TextView accountEmail, @NonNull TextView accountName,
      @NonNull TextView accountState) {
    // Each field takes its value from the argument for the matching txtAccount ID, so the order of
    // the text view arguments matters.
    this.txtAccountEmail = accountEmail;
    this.txtAccountName = accountName;
    this.txtAccountState = accountState;
  }

  @NonNull
  public static LayoutVerificationWelcomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return with id still holding the failing lookup's ID. For example,
    // if imageView2 and tableAccount are found but textView3 is not, the message names textView3.
    missingId: {
      // The cast is not a lookup: a root that is not a ScrollView throws ClassCastException here,
      // before any ID is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tableAccount;
      TableLayout tableAccount = rootView.findViewById(id);
      if (tableAccount == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtAccountEmail;
      TextView accountEmail = rootView.findViewById(id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.txtAccountState;
      TextView accountState = rootView.findViewById(id);
      if (accountState == null) {
        break missingId;
      }

      // The same ScrollView fills both the root and scroll view parameters, since the layout's
      // root is the scroll view itself.
      return new LayoutVerificationWelcomeBinding(scrollView, scrollView, imageView2, tableAccount,
          textView3, accountEmail, accountName, accountState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
