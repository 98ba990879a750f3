/*
 * Wraps the pick-your-numbers info layout, with a LoadingCoverLayout root, into typed references
 * to its call-to-action panel, three intro texts, page indicator, image and view pager. inflate
 * creates the tree and passes its root to bind. bind checks eight child ids in a fixed order and
 * builds the binding only if all are present; otherwise it throws naming the first absent id.
 * getRoot and coverLayout both return the root.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.StaticLayoutViewPager;
import com.solrenix.jumbolottolibrary.ui.common.viewpager.CirclePageIndicator;

public final class FragmentPickYourNumbersInfoBinding {
  private final LoadingCoverLayout rootView;

  public final CallToActionPanel ctaPanel;

  public final TextView intoOneBody;

  public final TextView intoTwoBody;

  public final TextView introThreeBody;

  /**
   * Holds the same object as rootView rather than a separately found child.
   */
  public final LoadingCoverLayout coverLayout;

  public final CirclePageIndicator pageIndicator;

  public final ImageView spreadYourLuckSubVariantImage;

  public final StaticLayoutViewPager viewPager;

  private FragmentPickYourNumbersInfoBinding(LoadingCoverLayout rootView,
      LottieAnimationView animationHeaderImage, CallToActionPanel ctaPanel,
      TextView introOneBody, TextView introTwoBody, TextView introThreeBody,
      LoadingCoverLayout coverLayout, CirclePageIndicator pageIndicator,
      ImageView subVariantImage, StaticLayoutViewPager viewPager) {
    this.rootView = rootView;
    this.ctaPanel = ctaPanel;
    this.intoOneBody = introOneBody;
    this.intoTwoBody = introTwoBody;
    this.introThreeBody = introThreeBody;
    this.coverLayout = coverLayout;
    this.pageIndicator = pageIndicator;
    this.spreadYourLuckSubVariantImage = subVariantImage;
    this.viewPager = viewPager;
  }

  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the root to parent only when attachToParent is true, so parent
   * may be null only when that flag is false.
   */
  public static FragmentPickYourNumbersInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_your_numbers_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LoadingCoverLayout, and every id looked up here must resolve, the header
   * animation included, or bind throws before any binding is built.
   */
  public static FragmentPickYourNumbersInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing this header view fails here before any other lookup
      // runs.
      id = R.id.animationHeaderImage;
      LottieAnimationView animationHeaderImage = (LottieAnimationView) rootView.findViewById(id);
      if (animationHeaderImage == null) {
        break missingId;
      }

      id = R.id.ctaPanel;
      CallToActionPanel ctaPanel = (CallToActionPanel) rootView.findViewById(id);
      if (ctaPanel == null) {
        break missingId;
      }

      id = R.id.intoOneBody;
      TextView introOneBody = (TextView) rootView.findViewById(id);
      if (introOneBody == null) {
        break missingId;
      }

      id = R.id.intoTwoBody;
      TextView introTwoBody = (TextView) rootView.findViewById(id);
      if (introTwoBody == null) {
        break missingId;
      }

      id = R.id.introThreeBody;
      TextView introThreeBody = (TextView) rootView.findViewById(id);
      if (introThreeBody == null) {
        break missingId;
      }

      // No lookup happens for the cover layout; the cast throws ClassCastException if the root is
      // not a LoadingCoverLayout.
      LoadingCoverLayout coverLayout = (LoadingCoverLayout) rootView;

      id = R.id.pageIndicator;
      CirclePageIndicator pageIndicator = (CirclePageIndicator) rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.spreadYourLuckSubVariantImage;
      ImageView subVariantImage = (ImageView) rootView.findViewById(id);
      if (subVariantImage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      StaticLayoutViewPager viewPager = (StaticLayoutViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPickYourNumbersInfoBinding((LoadingCoverLayout) rootView, animationHeaderImage,
          ctaPanel, introOneBody, introTwoBody, introThreeBody, coverLayout, pageIndicator,
          subVariantImage, viewPager);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the message
    // identifies which view was absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
