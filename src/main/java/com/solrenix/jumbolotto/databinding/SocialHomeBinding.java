/*
 * Maps the social home screen layout onto typed fields: an app bar, a heading view, a create
 * button, a tab layout, a ViewPager2, a swipe-refresh container and a coordinator, all under a
 * LoadingCoverLayout root. inflate builds the layout and hands it to bind. bind resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first one missing. The
 * root is reachable both through getRoot and through the loadingCover field, which hold the same
 * object.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.view.SocialHeadingView;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.ThemedSwipeRefreshLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class SocialHomeBinding {
  @NonNull
  private final LoadingCoverLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TintableColorButton createButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SocialHeadingView heading;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LoadingCoverLayout loadingCover;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ThemedSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final JumboTabLayout tablayout;

  private SocialHomeBinding(@NonNull LoadingCoverLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TintableColorButton createButton, @NonNull CoordinatorLayout coordinator,
      @NonNull SocialHeadingView heading, @NonNull LoadingCoverLayout loadingCover,
      @NonNull ViewPager2 pager, @NonNull ThemedSwipeRefreshLayout swipeRefresh,
      @NonNull JumboTabLayout tablayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.createButton = createButton;
    this.coordinator = coordinator;
    this.heading = heading;
    this.loadingCover = loadingCover;
    this.pager = pager;
    this.swipeRefresh = swipeRefresh;
    this.tablayout = tablayout;
  }

  @NonNull
  public LoadingCoverLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params,
    // while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.fragment_social_home, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialHomeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      TintableColorButton createButton = rootView.findViewById(id);
      if (createButton == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's own, so the layout's
      // coordinator must use that shared id.
      id = com.appboy.ui.R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.heading;
      SocialHeadingView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      // The cast runs after the first four lookups, so a missing appbar, btnCreate, coordinator or
      // heading is reported before a wrong root type can throw ClassCastException.
      LoadingCoverLayout loadingCover = (LoadingCoverLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      ThemedSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tablayout;
      JumboTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      return new SocialHomeBinding((LoadingCoverLayout) rootView, appBar, createButton, coordinator,
          heading, loadingCover, pager, swipeRefresh, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
