/*
 * Shows the screen for a suspended offer: a title, a subtitle, an optional countdown and an
 * optional link. newInstance packs values from the offer into the arguments. onCreate reads them
 * back and records an analytics event, and onViewCreated fills the views from those fields and
 * wires up the link tap. Without suspended info, strings built from the offer name are shown and
 * the countdown and link are hidden; with it, the texts come from the suspended info. A link tap
 * tries the deep link through the app link handler first and falls back to opening the web link in
 * a custom tab.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolotto.components.links.AppLinkSource;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;
import com.solrenix.jumbolottolibrary.ui.CustomTabsHelper;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.SuspendedProductOfferInfoDTO;

import app.core.api.Marker;

import java.util.Date;

public class SuspendedOfferFragment extends BaseFragment implements Marker {

    /**
     * Argument keys. KEY carries the value sent to analytics, NAME the name used in the fallback
     * strings, and SUSPENDED_INFO the optional parcelable details.
     */
    private static final String KEY = "KEY";
    private static final String NAME = "NAME";
    private static final String SUSPENDED_INFO = "SUSPENDED_INFO";
    @BindView(R.id.txtTitle)
    TextView mTxtTitle;
    @BindView(R.id.txtSubTitle)
    TextView mTxtSubTitle;
    @BindView(R.id.countDownView)
    CountDownView mCountDownView;
    @BindView(R.id.txtLink)
    TextView mTxtLink;
    String offerName;
    SuspendedProductOfferInfoDTO suspendedInfo;
    /**
     * Set by injectDependencies and used by onLinkClick to resolve the deep link.
     */
    AppLinkHandler appLinkHandler;

    private void bindOfferDetails() {
        // offerName stays null when onCreate found the arguments incomplete; the views are then
        // left with whatever the layout itself shows.
        if (offerName == null) {
            return;
        }
        if (suspendedInfo == null) {
            mTxtTitle.setText(getString(R.string.suspended_title, offerName));
            mTxtSubTitle.setText(getString(R.string.suspended_sub_title, offerName));
            mCountDownView.setVisibility(View.GONE);
            mTxtLink.setVisibility(View.GONE);
        } else {
            mTxtTitle.setText(suspendedInfo.getTitle());
            mTxtSubTitle.setText(suspendedInfo.getDescription());
            // The countdown appears only for a close time still in the future. A null date, or one
            // that has already passed (for example a minute ago), hides it.
            if (suspendedInfo.getCountdown() != null && suspendedInfo.getCountdown().after(new Date())) {
                mCountDownView.setVisibility(View.VISIBLE);
                mCountDownView.setCloseDate(suspendedInfo.getCountdown());
            } else {
                mCountDownView.setVisibility(View.GONE);
            }
            // The link needs its text plus at least one target. Text with only a web link is
            // shown, but when both the deep link and the web link are empty the link is hidden
            // even if text exists.
            if (TextUtils.isEmpty(suspendedInfo.getLinkText()) || (TextUtils.isEmpty(suspendedInfo.getDeepLink()) && TextUtils.isEmpty(suspendedInfo.getLink()))) {
                mTxtLink.setVisibility(View.GONE);
            } else {
                mTxtLink.setVisibility(View.VISIBLE);
                mTxtLink.setText(suspendedInfo.getLinkText());
            }
        }
    }

    private void onLinkClick(@SuppressWarnings("unused") View view) {
        if (suspendedInfo != null) {
            // With an empty deep link the handler is never called. The web link opens only when
            // there is no deep link or when the handler returns false, and nothing happens if the
            // web link is also empty.
            if (TextUtils.isEmpty(suspendedInfo.getDeepLink()) || !appLinkHandler.handleUriFromSource(AppLinkSource.UNKNOWN, Uri.parse(suspendedInfo.getDeepLink()), ProductSource.SUSPENDED_INFO)) {
                if (!TextUtils.isEmpty(suspendedInfo.getLink())) {
                    CustomTabsHelper.openCustomTab(getContext(), suspendedInfo.getLink());
                }
            }
        }
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Both KEY and NAME must be present for anything to load. SUSPENDED_INFO is optional and
        // reads back as null when absent, which selects the fallback texts in bindOfferDetails.
        if (args != null && args.containsKey(KEY) && args.containsKey(NAME)) {
            AnalyticsUtil.INSTANCE.trackSuspendedOffer(args.getString(KEY));
            offerName = args.getString(NAME);
            suspendedInfo = args.getParcelable(SUSPENDED_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suspended_offer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindOfferDetails();
        // The listener is attached after bindOfferDetails, and it works from the fields read in
        // onCreate rather than from the view's text.
        mTxtLink.setOnClickListener(this::onLinkClick);
    }

    /**
     * The values travel through the arguments bundle, so they are available again in onCreate when
     * the fragment is recreated. The offer's suspended info may be null.
     */
    public static SuspendedOfferFragment newInstance(ProductOfferDTO offerDTO) {
        Bundle args = new Bundle();
        args.putString(KEY, offerDTO.getTitle());
        args.putString(NAME, offerDTO.getSubtitle());
        args.putParcelable(SUSPENDED_INFO, offerDTO.getSuspendedInfo());
        SuspendedOfferFragment fragment = new SuspendedOfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
