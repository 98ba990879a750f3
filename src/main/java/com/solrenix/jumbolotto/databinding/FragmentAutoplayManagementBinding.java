/*
 * Binds the fragment_autoplay_management layout: a LinearLayout root with a tab layout and a
 * ViewPager2, plus a toolbar and title that bind requires but the binding does not keep. inflate
 * creates the view unattached, optionally attaches it, and calls bind. bind throws a
 * NullPointerException naming the first child id it cannot find.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;

 /**
  * No member carries nullness annotations, yet both public fields are non-null whenever bind
  * returns, because bind returns only after every lookup succeeded.
  */
 public final class FragmentAutoplayManagementBinding {
  private final LinearLayout rootView;

  public final JumboTabLayout tablayout;

  public final ViewPager2 viewPager;

  private FragmentAutoplayManagementBinding(LinearLayout rootView, JumboTabLayout tablayout,
      Toolbar toolbar, TextView toolbarTitle, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  public static FragmentAutoplayManagementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_autoplay_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inside the labelled block, each failed lookup breaks out with id set to that view's id. The
   * final cast requires a LinearLayout root.
   */
  public static FragmentAutoplayManagementBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tablayout;
      JumboTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAutoplayManagementBinding((LinearLayout) rootView, tablayout, toolbar, toolbarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
