/*
 * Implements Unbinder directly, with no base binding class, and binds eleven OrderDetailFragment
 * fields from the inflated view. The constructor looks up each view by id and, for all but the
 * header, checks its type. unbind clears all eleven fields and refuses to run twice. Every lookup
 * is required, so a layout missing any of these ids fails when the binding is constructed.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.DrawTeaserLargeBannerView;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;

import nl.dionsegijn.konfetti.KonfettiView;

public class OrderDetailFragment_ViewBinding implements Unbinder
{
	private OrderDetailFragment target;

	public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source)
	{
		this.target = target;

		target.mImgLottery = Utils.findRequiredViewAsType(source, R.id.imgLottery, "field 'mImgLottery'", ImageView.class);
		// Looked up without a type check, so mLayoutHeader is only known to be a View.
		target.mLayoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader'");
		target.mImgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'mImgInfo'", ColoredImageView.class);
		target.mLoadingCover = Utils.findRequiredViewAsType(source, R.id.loadingCover, "field 'mLoadingCover'", LoadingCoverLayout.class);
		// A required lookup: it throws if the swipe_refresh id is absent or is not a
		// SwipeRefreshLayout.
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		target.mDrawTeaserBannerContainer = Utils.findRequiredViewAsType(source, R.id.drawTeaserBannerContainer, "field 'mDrawTeaserBannerContainer'", ViewGroup.class);
		target.mDrawTeaserBannerView = Utils.findRequiredViewAsType(source, R.id.drawTeaserBannerView, "field 'mDrawTeaserBannerView'", DrawTeaserLargeBannerView.class);
		target.mDrawTeaserBannerProgressOverlay = Utils.findRequiredViewAsType(source, R.id.drawTeaserBannerProgressOverlay, "field 'mDrawTeaserBannerProgressOverlay'", ViewGroup.class);
		target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
		target.konfettiView = Utils.findRequiredViewAsType(source, R.id.konfetti_view, "field 'konfettiView'", KonfettiView.class);
		target.mCTAPanel = Utils.findRequiredViewAsType(source, R.id.ctaPanel, "field 'mCTAPanel'", CallToActionPanel.class);
	}

	@Override
	public void unbind()
	{
		OrderDetailFragment target = this.target;
		// Guards against a second unbind; target is already null after the first.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so the binding no longer refers to the fragment even if a
		// later step fails.
		this.target = null;

		target.mImgLottery = null;
		target.mLayoutHeader = null;
		target.mImgInfo = null;
		target.mLoadingCover = null;
		target.mSwipeRefreshLayout = null;
		target.mDrawTeaserBannerContainer = null;
		target.mDrawTeaserBannerView = null;
		target.mDrawTeaserBannerProgressOverlay = null;
		target.mRecycler = null;
		target.konfettiView = null;
		target.mCTAPanel = null;
	}
}
