/*
 * Binds the fragment_autoplay_detail layout, a LinearLayout root with a header container, a logo
 * image, a tab layout and a view pager. inflate creates the view unattached, optionally adds it to
 * the parent and calls bind. bind finds each of the four children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.common.BaseViewPager;

public final class FragmentAutoplayDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView lotteryLogo;

  @NonNull
  public final JumboTabLayout tabs;

  @NonNull
  public final BaseViewPager viewPager;

  private FragmentAutoplayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull ImageView lotteryLogo,
      @NonNull JumboTabLayout tabs, @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.lotteryLogo = lotteryLogo;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoplayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_autoplay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fields are filled only after all four lookups succeed, so a returned binding never holds a
   * null child. A root that is not a LinearLayout fails at the final cast with ClassCastException.
   */
  @NonNull
  public static FragmentAutoplayDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lottery_logo;
      ImageView lotteryLogo = rootView.findViewById(id);
      if (lotteryLogo == null) {
        break missingId;
      }

      id = R.id.tabs;
      JumboTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BaseViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAutoplayDetailBinding((LinearLayout) rootView, headerContainer, lotteryLogo, tabs,
          viewPager);
    }
    // Here id is the id whose lookup returned null. For example, it is R.id.tabs when the header
    // and logo were found but the tabs were not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
