/*
 * Binds and releases the view pager and tab strip of AllTicketsFragment: the constructor finds
 * each view by id in the inflated layout, failing if one is absent or of the wrong type, and
 * unbind nulls both fields, throwing if it is called a second time.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrenix.jumbolotto.au.play.R;

public class AllTicketsFragment_ViewBinding implements Unbinder {
  private AllTicketsFragment target;

  public AllTicketsFragment_ViewBinding(AllTicketsFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AllTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
