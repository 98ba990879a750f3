/*
 * Binds the account screen's shared list of link views to typed fields. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and hands the root to bind. bind finds
 * every child view by id in a fixed order inside a labelled block. The first id that findViewById
 * cannot resolve ends the block while the id variable still holds that id, so the thrown
 * NullPointerException names the missing resource. The root must be a LinearLayoutCompat, because
 * both the stored root and the extra root argument come from casting it.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.IconLinkView;

/**
 * Holds final references to sixteen child views plus the root. All of them are set once in the
 * private constructor, so bind is the only way to create an instance.
 */
public final class FragmentAccountCommonLinksBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IconLinkView linkAbout;

  @NonNull
  public final IconLinkView linkAlerts;

  @NonNull
  public final IconLinkView linkAppVersion;

  @NonNull
  public final IconLinkView linkDeveloper;

  @NonNull
  public final IconLinkView linkFAQs;

  @NonNull
  public final IconLinkView linkFeedback;

  @NonNull
  public final IconLinkView linkPrivacyPolicy;

  @NonNull
  public final IconLinkView linkResponsibleGambling;

  @NonNull
  public final IconLinkView linkScan;

  @NonNull
  public final IconLinkView linkState;

  @NonNull
  public final IconLinkView linkSupport;

  @NonNull
  public final IconLinkView linkSupportEmail;

  @NonNull
  public final IconLinkView linkTermsAndConditions;

  @NonNull
  public final IconLinkView linkWhatsNew;

  @NonNull
  public final TextView txtDeveloperHeader;

  @NonNull
  public final TextView txtHeaderFeatures;

  /**
   * When called from bind, rootView and root are the same cast object, so the stored root and the
   * value returned by getRoot are the view that bind received.
   */
  private FragmentAccountCommonLinksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IconLinkView linkAbout, @NonNull IconLinkView linkAlerts,
      @NonNull IconLinkView linkAppVersion, @NonNull IconLinkView linkDeveloper,
      @NonNull IconLinkView linkFAQs, @NonNull IconLinkView linkFeedback,
      @NonNull IconLinkView linkPrivacyPolicy, @NonNull IconLinkView linkResponsibleGambling,
      @NonNull IconLinkView linkScan, @NonNull IconLinkView linkState,
      @NonNull IconLinkView linkSupport, @NonNull IconLinkView linkSupportEmail,
      @NonNull IconLinkView linkTermsAndConditions, @NonNull IconLinkView linkWhatsNew,
      @NonNull LinearLayoutCompat root, @NonNull TextView txtDeveloperHeader,
      @NonNull TextView txtHeaderFeatures) {
    this.rootView = rootView;
    this.linkAbout = linkAbout;
    this.linkAlerts = linkAlerts;
    this.linkAppVersion = linkAppVersion;
    this.linkDeveloper = linkDeveloper;
    this.linkFAQs = linkFAQs;
    this.linkFeedback = linkFeedback;
    this.linkPrivacyPolicy = linkPrivacyPolicy;
    this.linkResponsibleGambling = linkResponsibleGambling;
    this.linkScan = linkScan;
    this.linkState = linkState;
    this.linkSupport = linkSupport;
    this.linkSupportEmail = linkSupportEmail;
    this.linkTermsAndConditions = linkTermsAndConditions;
    this.linkWhatsNew = linkWhatsNew;
    this.txtDeveloperHeader = txtDeveloperHeader;
    this.txtHeaderFeatures = txtHeaderFeatures;
  }

  /**
   * Returns the same object that bind received, typed as LinearLayoutCompat.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The inflater is always called with attachToParent false, so the parent only supplies layout
   * parameters. The view is then added by hand when asked. parent may be null only when
   * attachToParent is false, since addView is called on it directly.
   */
  @NonNull
  public static FragmentAccountCommonLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_common_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view rather than collecting every failure. For example, if
   * linkAbout and linkAlerts resolve but linkAppVersion does not, the block exits with id equal to
   * R.id.linkAppVersion and the message names that entry.
   */
  @NonNull
  public static FragmentAccountCommonLinksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linkAbout;
      IconLinkView linkAbout = rootView.findViewById(id);
      if (linkAbout == null) {
        break missingId;
      }

      id = R.id.linkAlerts;
      IconLinkView linkAlerts = rootView.findViewById(id);
      if (linkAlerts == null) {
        break missingId;
      }

      id = R.id.linkAppVersion;
      IconLinkView linkAppVersion = rootView.findViewById(id);
      if (linkAppVersion == null) {
        break missingId;
      }

      id = R.id.linkDeveloper;
      IconLinkView linkDeveloper = rootView.findViewById(id);
      if (linkDeveloper == null) {
        break missingId;
      }

      id = R.id.linkFAQs;
      IconLinkView linkFAQs = rootView.findViewById(id);
      if (linkFAQs == null) {
        break missingId;
      }

      id = R.id.linkFeedback;
      IconLinkView linkFeedback = rootView.findViewById(id);
      if (linkFeedback == null) {
        break missingId;
      }

      id = R.id.linkPrivacyPolicy;
      IconLinkView linkPrivacyPolicy = rootView.findViewById(id);
      if (linkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.linkResponsibleGambling;
      IconLinkView linkResponsibleGambling = rootView.findViewById(id);
      if (linkResponsibleGambling == null) {
        break missingId;
      }

      id = R.id.linkScan;
      IconLinkView linkScan = rootView.findViewById(id);
      if (linkScan == null) {
        break missingId;
      }

      id = R.id.linkState;
      IconLinkView linkState = rootView.findViewById(id);
      if (linkState == null) {
        break missingId;
      }

      id = R.id.linkSupport;
      IconLinkView linkSupport = rootView.findViewById(id);
      if (linkSupport == null) {
        break missingId;
      }

      id = R.id.linkSupportEmail;
      IconLinkView linkSupportEmail = rootView.findViewById(id);
      if (linkSupportEmail == null) {
        break missingId;
      }

      id = R.id.linkTermsAndConditions;
      IconLinkView linkTermsAndConditions = rootView.findViewById(id);
      if (linkTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.linkWhatsNew;
      IconLinkView linkWhatsNew = rootView.findViewById(id);
      if (linkWhatsNew == null) {
        break missingId;
      }

      // The cast runs between lookups. A root of another type therefore throws ClassCastException
      // only after all fourteen link views have been found, and not as a missing-view error.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.txtDeveloperHeader;
      TextView txtDeveloperHeader = rootView.findViewById(id);
      if (txtDeveloperHeader == null) {
        break missingId;
      }

      id = R.id.txtHeaderFeatures;
      TextView txtHeaderFeatures = rootView.findViewById(id);
      if (txtHeaderFeatures == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null, which matches the
      // @NonNull fields.
      return new FragmentAccountCommonLinksBinding((LinearLayoutCompat) rootView, linkAbout, linkAlerts,
          linkAppVersion, linkDeveloper, linkFAQs, linkFeedback, linkPrivacyPolicy,
          linkResponsibleGambling, linkScan, linkState, linkSupport, linkSupportEmail,
          linkTermsAndConditions, linkWhatsNew, root, txtDeveloperHeader, txtHeaderFeatures);
    }
    // Runs only after a break. id holds the last id assigned, which is the one whose lookup
    // returned null, and getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
