/*
 * Lists the syndicate offers for one lottery and hands a tapped offer, with its view, to a
 * listener so the detail screen can open with a shared-element transition. The offers come from
 * the arguments and are put into an adapter that is built in onCreate and kept across view
 * recreation. The adapter turns the offers into display items: an optional video header, a title
 * header, one row per offer, and an optional social navigation item. That navigation item appears
 * only once the social syndicate config loads asynchronously and allows it. The recycler's layout
 * and decorations are set per view, and the adapter is attached in onActivityCreated and detached
 * in onDestroyView.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import butterknife.BindView;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.recycler.YouTubeHeaderDisplayItem;
import com.solrenix.jumbolotto.components.common.recycler.YouTubeHeaderViewHolder;
import com.solrenix.jumbolotto.components.play.displayitems.SocialSyndicateNavigationDisplayItem;
import com.solrenix.jumbolotto.components.play.displayitems.SocialSyndicateNavigationViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.ContentItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.SyndicateOfferListItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.SyndicateOfferViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.SyndicateOffersHeaderViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.time.TimeDiffUtil;

import app.core.api.Marker;
import app.recycler.decor.DividerDecoration;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import java.util.ArrayList;
import java.util.List;

public class SyndicateOfferListFragment extends BaseFragment implements Marker {

    /**
     * Set as the root view's tag under R.id.espresso in onViewCreated, so UI tests can find this
     * screen.
     */
    public static final String TAG = SyndicateOfferListFragment.class.getSimpleName();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    AppNavigator appNavigator;

    SocialSyndicatesManager socialSyndicatesManager;

    BrandingManager brandingManager;

    SegmentManager segmentManager;

    OffersAdapter adapter;
    /**
     * Set through setItemClickListener; while it is null, offer taps are ignored.
     */
    OnOfferClickListener itemClickListener;
    private static final String ARG_SYNDICATE_PRODUCTS = "ARG_SYNDICATE_PRODUCTS";

    /**
     * The list explodes out when the detail screen opens and, after a 250 ms delay, back in on
     * return.
     */
    private void setupTransitions() {
        TransitionInflater ti = TransitionInflater.from(getContext());

        setExitTransition(ti.inflateTransition(android.R.transition.explode));
        setReenterTransition(ti.inflateTransition(android.R.transition.explode).setStartDelay(250));
    }

    /**
     * The list is wrapped in ProductOfferArgumentListHolder so it can go into the Bundle as a
     * single Serializable.
     */
    public static SyndicateOfferListFragment newInstance(List<ProductOfferSyndicateDTO> offers) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_SYNDICATE_PRODUCTS, new ProductOfferArgumentListHolder(offers));

        SyndicateOfferListFragment fragment = new SyndicateOfferListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The divider is added here and the spacing decorations in onViewCreated; a recreated view
     * gets a new recycler, so each one gets its own decorations.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Add the item separators.
        recycler.addItemDecoration(new DividerDecoration(getContext(), R.drawable.gray_divider_vertical));
        recycler.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null || !getArguments().containsKey(ARG_SYNDICATE_PRODUCTS)) {
            throw new IllegalStateException("Fragment arguments missing");
        }

        setupTransitions();

        // The adapter is built in onCreate, before any view exists, so its items outlive view
        // recreation. brandingManager, segmentManager and socialSyndicatesManager must already be
        // injected at this point.
        adapter = new OffersAdapter(brandingManager);

        //noinspection unchecked
        ProductOfferArgumentListHolder<ProductOfferSyndicateDTO> syndicates =
                (ProductOfferArgumentListHolder<ProductOfferSyndicateDTO>) getArguments()
                        .getSerializable(ARG_SYNDICATE_PRODUCTS);

        // Any null holder in the arguments means rebuildItems would have no offers to read, so
        // this fails at once.
        if (syndicates == null) {
            throw new IllegalStateException("Required fragment arguments null");
        }
        adapter.setOffers(syndicates.offers);
        // The social config is fetched only when the feature is allowed; otherwise the navigation
        // item is never added.
        adapter.loadSocialConfig(segmentManager.canUse(AppFeature.SOCIAL_SYNDICATES), socialSyndicatesManager);

        // An enclosing FragmentCallback is told once the adapter holds the offers, so it can, for
        // example, set the click listener.
        FragmentCallback fragmentCallback = FragmentLookup.get(FragmentCallback.class, this);
        if (fragmentCallback != null) {
            fragmentCallback.onFragmentReady(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_syndicate_offer_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter stops the old recycler from holding the adapter, which lives on
        // for the next view.
        recycler.setAdapter(null);

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, TAG);

        LinearLayoutManager lm = new LinearLayoutManager(view.getContext());
        // Children go back to the shared view pool when the recycler is detached, instead of being
        // kept by the layout manager.
        lm.setRecycleChildrenOnDetach(true);

        recycler.setLayoutManager(lm);

        // Both decorations apply only to the social navigation item's view type, giving it edge
        // and inner spacing that the offer rows do not get.
        recycler.addItemDecoration(new ListEdgeDecoration.Builder().setIncludeEdges(true)
                                                                   .setDoubleEdges(true)
                                                                   .setSpacingResource(getResources(),
                                                                                       R.dimen.form_card_padding_half)
                                                                   .setFilter(
                                                                           ViewTypeFilter.ofViewType(R.layout.list_item_social_syndicate_navigation))
                                                                   .build());

        recycler.addItemDecoration(new SpacingDecoration.Builder().setIncludeStart(true)
                                                                  .setIncludeEnd(true)
                                                                  .setDoubleEdges(false)
                                                                  .setSpacing(getResources(),
                                                                                      R.dimen.form_card_padding)
                                                                  .setFilter(ViewTypeFilter.ofViewType(R.layout.list_item_social_syndicate_navigation))
                                                                  .build());
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    /**
     * An inner class, so its handlers can reach the fragment's click listener, navigator and
     * string resources.
     */
    public class OffersAdapter extends DiffDisplayItemAdapter {
        List<ProductOfferSyndicateDTO> mOffers;
        private boolean showPartyNavigation;

        /**
         * Each view holder type is registered before any items are set; offer rows report taps to
         * onInfoClicked, and the navigation item reports to onPartyAdClicked.
         */
        OffersAdapter(BrandingManager brandingManager) {
            registerViewHolder(SyndicateOffersHeaderViewHolder.class);
            registerViewHolderFactory(YouTubeHeaderViewHolder.class, YouTubeHeaderViewHolder.creator(brandingManager));
            registerViewHolderFactory(SyndicateOfferViewHolder.class, SyndicateOfferViewHolder.factory(this::onInfoClicked));
            registerViewHolderFactory(SocialSyndicateNavigationViewHolder.class,
                                      SocialSyndicateNavigationViewHolder.Companion.creatorFor(this::onPartyAdClicked));
        }

        /**
         * Passes the tapped row's info view along with the offer so the listener can use it as the
         * shared element.
         */
        private void onInfoClicked(SyndicatesInfoView syndicatesInfoView, ProductOfferSyndicateDTO productOfferSyndicateDTO) {
            if (itemClickListener != null) {
                itemClickListener.onOfferClick(SyndicateOfferListFragment.this, syndicatesInfoView, productOfferSyndicateDTO);
            }
        }

        /**
         * Opens the social screen and records where the advert was tapped.
         */
        private void onPartyAdClicked() {
            appNavigator.openLottoParty();
            AnalyticsUtil.INSTANCE.trackLottoPartyAdvertisementClicked(AnalyticsUtil.LottoPartyAdvertisementLocation.SYNDICATE_PLAY);
        }

        /**
         * Shows the navigation item only when the config supports this lottery and the first offer
         * expires more than cutoffMinutes from now. Otherwise showPartyNavigation keeps its value.
         * Expects at least one offer, and expects task.getResult() to be a SocialSyndicatesResult holding
         * a ConfigDTO.
         */
        private Object onSocialSyndicatesLoaded(Task<?> task) {
            if (((ConfigDTO) ((SocialSyndicatesResult) task.getResult()).getResult()).isLotterySupported(mOffers.get(0).getSingleLotteryKey())) {
                showPartyNavigation = TimeDiffUtil.isFutureBeyondMinutes(mOffers.get(0).getExpiryDate(),
                                                                         ((ConfigDTO) ((SocialSyndicatesResult) task.getResult()).getResult())
                                                                                 .getCutoffMinutes());
                rebuildItems();
            }
            return null;
        }


        /**
         * Items are added in this order: video header, title header, offer rows, navigation item.
         * For example, 3 offers with a video URL and navigation allowed give 6 items.
         */
        void rebuildItems() {
            List items = new ArrayList<>();
            if (mOffers != null) {
                // A non-null offer list must hold at least one offer, because the first offer
                // supplies the lottery key and label for the whole list.
                final String lotteryKey = mOffers.get(0).getSingleLotteryKey();

                YouTubeHeaderDisplayItem.YoutubeVideoType videoType = YouTubeHeaderDisplayItem.YoutubeVideoType.SYNDICATE_FULL;
                // The video header is added only when the chosen video type has a URL.
                if (videoType != null && videoType.hasUrl()) {
                    items.add(new YouTubeHeaderDisplayItem(getString(R.string.youtube_item_id), videoType, lotteryKey, AttributionData.builderForYouTubeDefaults()
                                                                                                                                                             .build()));
                }

                items.add(new ContentItem("header", ProductOfferMapper.getLotteryLabel(mOffers.get(0))));
                for (ProductOfferSyndicateDTO mOffer : mOffers) {
                    items.add(new SyndicateOfferListItem(mOffer));
                }
            }
            // The navigation item does not depend on the offers, so it is appended whenever the
            // flag is set.
            if (showPartyNavigation) {
                items.add(new SocialSyndicateNavigationDisplayItem("lotto party navigation"));
            }

            updateItems(items);
        }

        /**
         * Replacing the offers rebuilds all items at once, keeping the current showPartyNavigation
         * value.
         */
        void setOffers(List<ProductOfferSyndicateDTO> offers) {
            mOffers = offers;
            rebuildItems();
        }

        void loadSocialConfig(boolean canUseSocialSyndicates, SocialSyndicatesManager socialSyndicatesManager) {
            if (canUseSocialSyndicates) {
                // Bolts runs onSuccess only for a successful task, so a failed or cancelled fetch
                // leaves the navigation item hidden; the main executor lets the handler update
                // items.
                socialSyndicatesManager.fetchCustomerConfig().onSuccess(this::onSocialSyndicatesLoaded, HandlerExecutor.getMainExecutor());
            }
        }
    }

    /**
     * Can be set after creation; onInfoClicked reads the current value on each tap.
     */
    public void setItemClickListener(OnOfferClickListener listener) {
        itemClickListener = listener;
    }


    /**
     * Looked up from this fragment in onCreate and called once there, after the offers are loaded
     * into the adapter.
     */
    interface FragmentCallback {
        void onFragmentReady(SyndicateOfferListFragment fragment);
    }

    /**
     * Receives the list fragment, the tapped row's info view and its offer.
     */
    interface OnOfferClickListener {
        void onOfferClick(SyndicateOfferListFragment fragment, View view, ProductOfferSyndicateDTO syndicate);
    }

    /**
     * A null title is returned for this screen.
     */
    @Override
    public String getToolbarTitle() {
        return null;
    }
}
