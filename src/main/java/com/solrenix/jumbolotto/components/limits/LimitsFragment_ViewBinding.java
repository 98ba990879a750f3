/*
 * Finds the loading cover, view pager and tab layout in the limits layout and assigns them to the
 * outer limits fragment's fields, then clears those fields again on unbind.
 */
package com.solrenix.jumbolotto.components.limits;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class LimitsFragment_ViewBinding implements Unbinder {

  private LimitsFragment target;

  public LimitsFragment_ViewBinding(LimitsFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so a mismatch surfaces at binding time, not when the field is first used.
    target.mLoadingCoverLayout = Utils.findRequiredViewAsType(source,
        R.id.loadingCover, "field 'mLoadingCoverLayout'", LoadingCoverLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source,
        R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source,
        R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LimitsFragment target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingCoverLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
