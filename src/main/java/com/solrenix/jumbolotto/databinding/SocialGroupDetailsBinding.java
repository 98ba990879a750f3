/*
 * Binds the social group details screen. inflate creates the layout and passes its root to bind,
 * which looks up eleven ids in order. bind either returns a binding over that tree or throws
 * naming the first absent id. Some field names differ from their ids (butAddSession becomes
 * addSessionButton, srLayout becomes swipeRefresh), so search by id when tracing a field back to
 * the layout. The toolbar, its title and the recycler container must exist but are not exposed as
 * fields.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.ThemedSwipeRefreshLayout;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

 public final class SocialGroupDetailsBinding {
  /**
   * Top view of the bound tree, returned by getRoot. bind casts to LinearLayout, so the layout's
   * root must be one.
   */
  private final LinearLayout rootView;

  public final IconTextView actionSettings;

  public final TintableColorButton addSessionButton;

  public final TintableColorButton joinGroupButton;

  public final FrameLayout addLayout;

  public final FrameLayout joinLayout;

  public final LoadingCoverLayout loadingCover;

  public final RecyclerView recycler;

  public final ThemedSwipeRefreshLayout swipeRefresh;

  /**
   * Keeps eight views. recyclerContainer, toolbar and toolbarTitle arrive here but are not stored,
   * so callers reach them only through findViewById on the root.
   */
  private SocialGroupDetailsBinding(LinearLayout rootView, IconTextView actionSettings,
      TintableColorButton addSessionButton, TintableColorButton joinGroupButton,
      FrameLayout addLayout, FrameLayout joinLayout, LoadingCoverLayout loadingCover,
      RecyclerView recycler, LinearLayout recyclerContainer,
      ThemedSwipeRefreshLayout swipeRefresh, Toolbar toolbar, TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionSettings = actionSettings;
    this.addSessionButton = addSessionButton;
    this.joinGroupButton = joinGroupButton;
    this.addLayout = addLayout;
    this.joinLayout = joinLayout;
    this.loadingCover = loadingCover;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, using parent only for layout parameters, then calls addView when
   * attachToParent is true. A null parent works only when attachToParent is false.
   */
  public static SocialGroupDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SocialGroupDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionSettings;
      IconTextView actionSettings = rootView.findViewById(id);
      if (actionSettings == null) {
        break missingId;
      }

      // The id butAddSession feeds the addSessionButton field; likewise butJoinGroup below feeds
      // joinGroupButton.
      id = R.id.butAddSession;
      TintableColorButton addSessionButton = rootView.findViewById(id);
      if (addSessionButton == null) {
        break missingId;
      }

      id = R.id.butJoinGroup;
      TintableColorButton joinGroupButton = rootView.findViewById(id);
      if (joinGroupButton == null) {
        break missingId;
      }

      id = R.id.layout_add;
      FrameLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.layout_join;
      FrameLayout joinLayout = rootView.findViewById(id);
      if (joinLayout == null) {
        break missingId;
      }

      // This layout names its cover loadingCover, while the checkout summary layout uses
      // loading_cover, so these are two distinct id constants.
      id = R.id.loadingCover;
      LoadingCoverLayout loadingCover = rootView.findViewById(id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerContainer;
      LinearLayout recyclerContainer = rootView.findViewById(id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.srLayout;
      ThemedSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new SocialGroupDetailsBinding((LinearLayout) rootView, actionSettings, addSessionButton, joinGroupButton, addLayout, joinLayout, loadingCover, recycler, recyclerContainer, swipeRefresh, toolbar, toolbarTitle);
    }
    // Reached only via break. id still holds the lookup that returned null, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
