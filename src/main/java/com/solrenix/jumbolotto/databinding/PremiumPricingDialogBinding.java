/*
 * Binds the premium pricing dialog layout: inflate builds the view tree and passes it to bind,
 * which looks up twelve child views in a fixed order and stops at the first absent one, throwing
 * with its resource name. When every lookup succeeds, the root LinearLayout and nine of the
 * children are kept in final fields. These include the carousel pager and its page indicator, the
 * loading indicator, the scroll view, the disclaimer texts and the call-to-action panel.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;
import com.solrenix.jumbolottolibrary.ui.common.ViewPagerHeightWrapContent;
import com.solrenix.jumbolottolibrary.ui.common.viewpager.CirclePageIndicator;

public final class PremiumPricingDialogBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionPanel ctaOk;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TranslatableTextView txtPremiumPricingDisclaimerParagraphOne;

  @NonNull
  public final TranslatableTextView txtPremiumPricingDisclaimerParagraphTwo;

  @NonNull
  public final TranslatableTextView txtPremiumPricingDisclaimerTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPagerHeightWrapContent viewPager;

  @NonNull
  public final CirclePageIndicator viewPagerIndicator;

  /**
   * Stores the root and nine of the twelve looked-up views; each argument is non-null because bind
   * calls this only after every lookup has succeeded.
   */
  private PremiumPricingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionPanel ctaOk, @NonNull View divider,
      @NonNull LinearLayout layoutCarousel,
      @NonNull ProgressBar loadingIndicator, @NonNull NestedScrollView scrollView,
      @NonNull TranslatableTextView txtPremiumPricingDisclaimerParagraphOne,
      @NonNull TranslatableTextView txtPremiumPricingDisclaimerParagraphTwo,
      @NonNull TranslatableTextView txtPremiumPricingDisclaimerTitle,
      @NonNull TextView txtPremiumPricingTitle, @NonNull View viewBackground,
      @NonNull ViewPagerHeightWrapContent viewPager,
      @NonNull CirclePageIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.ctaOk = ctaOk;
    this.loadingIndicator = loadingIndicator;
    this.scrollView = scrollView;
    this.txtPremiumPricingDisclaimerParagraphOne = txtPremiumPricingDisclaimerParagraphOne;
    this.txtPremiumPricingDisclaimerParagraphTwo = txtPremiumPricingDisclaimerParagraphTwo;
    this.txtPremiumPricingDisclaimerTitle = txtPremiumPricingDisclaimerTitle;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPricingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent decide the root's layout
    // parameters, while attachment happens only below and only when requested.
    View root = inflater.inflate(R.layout.fragment_premium_pricing_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPricingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id left at that view's id, so later lookups are
    // never tried; if both ctaOk and viewPager are absent, only ctaOk is reported because it is
    // checked first.
    missingId: {
      id = R.id.ctaOk;
      CallToActionPanel ctaOk = rootView.findViewById(id);
      if (ctaOk == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutCarousel;
      LinearLayout layoutCarousel = rootView.findViewById(id);
      if (layoutCarousel == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = com.facebook.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtPremiumPricingDisclaimerParagraphOne;
      TranslatableTextView txtPremiumPricingDisclaimerParagraphOne = rootView.findViewById(id);
      if (txtPremiumPricingDisclaimerParagraphOne == null) {
        break missingId;
      }

      id = R.id.txtPremiumPricingDisclaimerParagraphTwo;
      TranslatableTextView txtPremiumPricingDisclaimerParagraphTwo = rootView.findViewById(id);
      if (txtPremiumPricingDisclaimerParagraphTwo == null) {
        break missingId;
      }

      id = R.id.txtPremiumPricingDisclaimerTitle;
      TranslatableTextView txtPremiumPricingDisclaimerTitle = rootView.findViewById(id);
      if (txtPremiumPricingDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.txtPremiumPricingTitle;
      TextView txtPremiumPricingTitle = rootView.findViewById(id);
      if (txtPremiumPricingTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerHeightWrapContent viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      CirclePageIndicator viewPagerIndicator = rootView.findViewById(id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and that check
      // comes only after all twelve lookups have passed.
      return new PremiumPricingDialogBinding((LinearLayout) rootView, ctaOk, divider,
          layoutCarousel, loadingIndicator, scrollView, txtPremiumPricingDisclaimerParagraphOne,
          txtPremiumPricingDisclaimerParagraphTwo, txtPremiumPricingDisclaimerTitle,
          txtPremiumPricingTitle, viewBackground, viewPager, viewPagerIndicator);
    }
    // getResourceName turns the failed id into a package:type/entry name, so the message points at
    // the exact layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
