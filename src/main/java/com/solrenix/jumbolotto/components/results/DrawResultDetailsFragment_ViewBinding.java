/*
 * Wires DrawResultDetailsFragment's five view fields from the inflated layout by id and type.
 * unbind sets them to null so the fragment holds no views after its layout is gone.
 */
package com.solrenix.jumbolotto.components.results;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.DrawTeaserLargeBannerView;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

public class DrawResultDetailsFragment_ViewBinding implements Unbinder {
  private DrawResultDetailsFragment target;

  /**
   * Each lookup requires the id to be present with the given type. A missing or mismatched view
   * fails here, and the message names the field.
   */
  public DrawResultDetailsFragment_ViewBinding(DrawResultDetailsFragment target, View source) {
    this.target = target;

    target.mLoadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading_cover, "field 'mLoadingCoverLayout'", LoadingCoverLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawHeader = Utils.findRequiredViewAsType(source, R.id.drawHeader, "field 'mDrawHeader'", DrawHeaderView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mDrawTeaserBannerView = Utils.findRequiredViewAsType(source, R.id.drawTeaserBannerView, "field 'mDrawTeaserBannerView'", DrawTeaserLargeBannerView.class);
  }

  @Override
  public void unbind() {
    DrawResultDetailsFragment target = this.target;
    // Unbind may run only once. The target reference is cleared before the fields, so a repeat
    // call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingCoverLayout = null;
    target.mDrawerLayout = null;
    target.mDrawHeader = null;
    target.mRecycler = null;
    target.mDrawTeaserBannerView = null;
  }
}
