/*
 * Binds and releases the views of FavouriteTicketDetailFragment. The constructor looks up the
 * loading cover, header, logo, delete icon, replay panel, recycler and coordinator by id in the
 * inflated layout and assigns them to the fragment's fields, failing if a required view is missing
 * or of another type. unbind nulls all seven fields and clears its own reference, so a second call
 * throws instead of running again.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

public class FavouriteTicketDetailFragment_ViewBinding implements Unbinder {
  private FavouriteTicketDetailFragment target;

  public FavouriteTicketDetailFragment_ViewBinding(FavouriteTicketDetailFragment target,
      View source) {
    this.target = target;

    target.loadingCoverLayout = Utils.findRequiredViewAsType(source, R.id.loading_cover, "field 'loadingCoverLayout'", LoadingCoverLayout.class);
    // The header is bound as a plain View since only padding and background are set on it.
    target.layoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ColoredImageView.class);
    target.replayFavouritePanel = Utils.findRequiredViewAsType(source, R.id.replayFavouritePanel, "field 'replayFavouritePanel'", CallToActionPanel.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The coordinator id is resolved from another library's R class, so the layout must use that
    // id for this lookup to succeed.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, com.appboy.ui.R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    FavouriteTicketDetailFragment target = this.target;
    // Throwing here enforces that unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingCoverLayout = null;
    target.layoutHeader = null;
    target.imgLogo = null;
    target.imgDelete = null;
    target.replayFavouritePanel = null;
    target.recycler = null;
    target.mCoordinatorLayout = null;
  }
}
