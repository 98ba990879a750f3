/*
 * Binds a tabbed screen whose root is a LoadingCoverLayout holding a swipe-refresh layout, a tab
 * layout and a ViewPager2. inflate builds the view tree and delegates to bind. bind walks the
 * three required IDs in order and throws a NullPointerException that names the first one not
 * found. The result holds the cover as both loadingCover and getRoot, plus the refresh, tab and
 * pager views that callers wire together.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.ThemedSwipeRefreshLayout;

public final class FragmentPlayTabsBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final ThemedSwipeRefreshLayout srLayout;

  /**
   * The field name follows the ID R.id.tablayout, while the constructor parameter is spelled
   * tabLayout.
   */
  @NonNull
  public final JumboTabLayout tablayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPlayTabsBinding(@NonNull LoadingCoverLayout rootView,
      @NonNull LoadingCoverLayout loadingCover, @NonNull ThemedSwipeRefreshLayout srLayout,
      @NonNull JumboTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadingCover = loadingCover;
    this.srLayout = srLayout;
    this.tablayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_tabs, parent, false);
    // Passing true requires a non-null parent; the inflater did not attach, so the view is added
    // only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LoadingCoverLayout throws
      // ClassCastException rather than the missing-view error.
      LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView;

      // Each id assignment comes before its lookup, so a break leaves id on the absent view; for
      // example, if only viewPager is missing, the first two lookups pass and the message names
      // viewPager.
      id = R.id.srLayout;
      ThemedSwipeRefreshLayout srLayout = (ThemedSwipeRefreshLayout) rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      JumboTabLayout tabLayout = (JumboTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed as both rootView and loadingCover, so getRoot and the field return the
      // same object.
      return new FragmentPlayTabsBinding((LoadingCoverLayout) rootView, loadingCover, srLayout,
          tabLayout, viewPager);
    }
    // Reached only through a break; id then holds the first view that was null, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
