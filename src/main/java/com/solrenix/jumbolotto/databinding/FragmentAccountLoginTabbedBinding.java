/*
 * Binds the tabbed login layout, whose root is a LoadingCoverLayout, to typed fields for its
 * button, text inputs, text views, a link view and an update card. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and delegates to bind. bind resolves each id in
 * order and stops at the first missing one, reporting its resource name. The common-links
 * container and the scroll view must be present for bind to succeed, but the binding keeps no
 * field for either of them.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.updater.ui.UpdateAvailableCardView;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;
import com.solrenix.jumbolottolibrary.ui.common.IconLinkView;

/**
 * Exposes nine child views. coverLayout and getRoot refer to the same LoadingCoverLayout, because
 * bind passes the cast root for both.
 */
public final class FragmentAccountLoginTabbedBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final TintableColorButton btnContinue;

  @NonNull
  public final LoadingCoverLayout coverLayout;

  @NonNull
  public final TextView txtExplainer;

  @NonNull
  public final TextView txtForgot;

  @NonNull
  public final TextInputLayout txtInputEmail;

  @NonNull
  public final TextInputLayout txtInputPassword;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final IconLinkView txtUnreadMessages;

  @NonNull
  public final UpdateAvailableCardView upgradeCard;

  /**
   * containerCommonLinks and scrollView are accepted but not assigned, so they cannot be reached
   * through this object.
   */
  private FragmentAccountLoginTabbedBinding(@NonNull LoadingCoverLayout rootView,
      @NonNull TintableColorButton btnContinue,
      @NonNull FragmentContainerView containerCommonLinks,
      @NonNull LoadingCoverLayout coverLayout, @NonNull ScrollView scrollView,
      @NonNull TextView txtExplainer, @NonNull TextView txtForgot,
      @NonNull TextInputLayout txtInputEmail, @NonNull TextInputLayout txtInputPassword,
      @NonNull TextView txtTitle, @NonNull IconLinkView txtUnreadMessages,
      @NonNull UpdateAvailableCardView upgradeCard) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.coverLayout = coverLayout;
    this.txtExplainer = txtExplainer;
    this.txtForgot = txtForgot;
    this.txtInputEmail = txtInputEmail;
    this.txtInputPassword = txtInputPassword;
    this.txtTitle = txtTitle;
    this.txtUnreadMessages = txtUnreadMessages;
    this.upgradeCard = upgradeCard;
  }

  @NonNull
  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  /**
   * Follows the same detached-inflate pattern: parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentAccountLoginTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_login_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. If both txtTitle and
   * upgradeCard are absent, the message names txtTitle because it is checked first.
   */
  @NonNull
  public static FragmentAccountLoginTabbedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TintableColorButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.containerCommonLinks;
      FragmentContainerView containerCommonLinks = rootView.findViewById(id);
      if (containerCommonLinks == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LoadingCoverLayout throws
      // ClassCastException instead of the missing-view error.
      LoadingCoverLayout coverLayout = (LoadingCoverLayout) rootView;

      id = com.facebook.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtExplainer;
      TextView txtExplainer = rootView.findViewById(id);
      if (txtExplainer == null) {
        break missingId;
      }

      id = R.id.txtForgot;
      TextView txtForgot = rootView.findViewById(id);
      if (txtForgot == null) {
        break missingId;
      }

      id = R.id.txtInputEmail;
      TextInputLayout txtInputEmail = rootView.findViewById(id);
      if (txtInputEmail == null) {
        break missingId;
      }

      id = R.id.txtInputPassword;
      TextInputLayout txtInputPassword = rootView.findViewById(id);
      if (txtInputPassword == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnreadMessages;
      IconLinkView txtUnreadMessages = rootView.findViewById(id);
      if (txtUnreadMessages == null) {
        break missingId;
      }

      id = R.id.upgradeCard;
      UpdateAvailableCardView upgradeCard = rootView.findViewById(id);
      if (upgradeCard == null) {
        break missingId;
      }

      return new FragmentAccountLoginTabbedBinding((LoadingCoverLayout) rootView, btnContinue,
          containerCommonLinks, coverLayout, scrollView, txtExplainer, txtForgot, txtInputEmail,
          txtInputPassword, txtTitle, txtUnreadMessages, upgradeCard);
    }
    // id still holds the failed lookup's id here, because the block is left only through a break
    // right after that id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
