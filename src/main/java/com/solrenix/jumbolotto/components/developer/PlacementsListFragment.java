/*
 * Screen with nine placement slots that shows two hardcoded generic placements and hides the other
 * seven. Every slot shares one listener. An action click is first routed as an app link through
 * the injected AppLinkHandler, and if that is not handled, the web URI is opened through a view
 * intent. linkRouter is set through injectDependencies and must be present before any action
 * click.
 */
package com.solrenix.jumbolotto.components.developer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolotto.components.links.AppLinkModel;
import com.solrenix.jumbolotto.components.links.AppLinkSource;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.placements.GenericPlacementView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.services.dto.ImageDTO;
import com.solrenix.services.dto.recommend.ActionButton;
import com.solrenix.services.dto.recommend.BackgroundGradient;
import com.solrenix.services.dto.recommend.PlacementConfig;

import app.core.api.Marker;
import app.intent.IntentUtils;

public class PlacementsListFragment extends BaseFragment implements Marker {

    @BindView(R.id.placement1)
    GenericPlacementView mPlacement1;

    @BindView(R.id.placement2)
    GenericPlacementView mPlacement2;

    @BindView(R.id.placement3)
    GenericPlacementView mPlacement3;

    @BindView(R.id.placement4)
    GenericPlacementView mPlacement4;

    @BindView(R.id.placement5)
    GenericPlacementView mPlacement5;

    @BindView(R.id.placement6)
    GenericPlacementView mPlacement6;

    @BindView(R.id.placement7)
    GenericPlacementView mPlacement7;

    @BindView(R.id.placement8)
    GenericPlacementView mPlacement8;

    @BindView(R.id.placement9)
    GenericPlacementView mPlacement9;

    /**
     * Filled by PlacementsListFragmentMembersInjector and used only inside
     * placementActionListener.
     */
    AppLinkHandler linkRouter;

    public static PlacementsListFragment newPlacementsListFragment() {
        return new PlacementsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placements_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Slot 1 gets fixed content with a deep link in its action button. The source passed is
        // ProductSource.UNKNOWN, which the listener later receives with each click.
        mPlacement1.bind(1, new PlacementConfig.Generic(
                "Play lotto with your friends",
                "Try Lotto Party to create tickets and invite friends!\nShare the cost and the win!", "#fcfcfc", true,
                BackgroundGradient.create(
                        BackgroundGradient.Orientation.TopBottom,
                        "#1a2444", "#305154"),
                new ImageDTO("http://media.dev.example/web/media/images/generic/lottoParty.png", 184, 200, "Lotto Party"),
                new ActionButton("Try Lotto Party", "#48a0f6", "#fcfcfc", "exampleapp://home/social", "")
        ), ProductSource.UNKNOWN);

        // Slot 2 carries both a deep link and a web URL, so the web fallback in the listener can
        // be reached from this slot.
        mPlacement2.bind(2, new PlacementConfig.Generic(
                "Verify your ID",
                "To help protect our customers and to meet our legal & legislative obligations, you are required to verify your identity.",
                "#1a3f53", false,
                BackgroundGradient.create(
                    BackgroundGradient.Orientation.TopLeftBottomRight,
                    "#f0e9e6", "#f0e9e6"),
                new ImageDTO("http://media.dev.example/web/media/images/generic/verifyID.png", 181, 146, "Verify ID"),
                new ActionButton("Verify ID", "#48a0f6", "#fcfcfc", "exampleapp://account-verification", "https://www.lottery-site.example/my-account/verification")
        ), ProductSource.UNKNOWN);

        // Only the first two slots have content, so slots 3 to 9 are removed from layout with
        // GONE.
        mPlacement3.setVisibility(View.GONE);
        mPlacement4.setVisibility(View.GONE);
        mPlacement5.setVisibility(View.GONE);
        mPlacement6.setVisibility(View.GONE);
        mPlacement7.setVisibility(View.GONE);
        mPlacement8.setVisibility(View.GONE);
        mPlacement9.setVisibility(View.GONE);

        // The listener is attached to all nine slots, including the hidden ones, so any slot that
        // later gets bound already routes its clicks.
        mPlacement1.setOnActionClickListener(placementActionListener);
        mPlacement2.setOnActionClickListener(placementActionListener);
        mPlacement3.setOnActionClickListener(placementActionListener);
        mPlacement4.setOnActionClickListener(placementActionListener);
        mPlacement5.setOnActionClickListener(placementActionListener);
        mPlacement6.setOnActionClickListener(placementActionListener);
        mPlacement7.setOnActionClickListener(placementActionListener);
        mPlacement8.setOnActionClickListener(placementActionListener);
        mPlacement9.setOnActionClickListener(placementActionListener);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectPlacementsListFragment(this);
    }

    @Override
    public String getToolbarTitle() {
        // No toolbar title is supplied for this screen.
        return null;
    }

    /**
     * Initialised as a field, so it exists before onViewCreated attaches it to the slots.
     */
    GenericPlacementView.GenericPlacementListener placementActionListener = new GenericPlacementView.GenericPlacementListener() {
        @Override
        public void onActionClicked(GenericPlacementView placement, String deeplinkUri, String webUri, ProductSource source) {
            // With neither link there is nothing to open, so the click is ignored.
            if (deeplinkUri == null && webUri == null) {
                return;
            }
            boolean handled = false;
            if (deeplinkUri != null) {
                // The deep link is parsed into an AppLinkModel with URI as its source. The
                // handler's boolean result decides whether the web fallback runs.
                AppLinkModel model = AppLinkModel.fromUri(AppLinkSource.URI, Uri.parse(deeplinkUri));
                handled = linkRouter.handleFromSource(model, source);
            }
            // Fall back to the web link when the app link was not handled
            if (!handled && webUri != null) {
                Intent intent = IntentUtils.viewIntent(Uri.parse(webUri));
                // The activity is started only when some app can resolve the intent, which avoids
                // ActivityNotFoundException.
                if (IntentUtils.isResolvable(getContext(), intent)) {
                    getActivity().startActivity(intent);
                }
            }
        }

        @Override
        public void onDismissClicked(GenericPlacementView placement, String id) {
            // Dismiss does not hide the slot; it only shows a short toast.
            Toast.makeText(getContext(), "Dismiss clicked (demo only)", Toast.LENGTH_SHORT).show();
        }
    };
}
