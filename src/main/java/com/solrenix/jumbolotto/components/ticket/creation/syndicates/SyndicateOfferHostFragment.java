/*
 * Hosts the syndicate offer flow inside its content_frame. onCreate unpacks the offers stored by
 * newInstance and shows either the detail screen for a lone single-lottery offer or a list of all
 * offers. The list calls onFragmentReady, which registers this host for clicks. onOfferClick sends
 * a Segment product-clicked event, then either shows an unavailable notice for multi-lottery
 * offers or pushes a detail fragment onto the child back stack with a shared-element transition.
 * Back presses and detail actions go through childNavigator, which onCreate creates.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.Category;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductDataBuilder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentRecurringPurchaseType;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.SyndicateDrawDTO;

import app.core.api.Marker;

import java.util.List;

public class SyndicateOfferHostFragment extends BaseFragment implements
        SyndicateOfferListFragment.OnOfferClickListener,
        SyndicateOfferDetailFragment.OfferDetailListener,
        SyndicateOfferListFragment.FragmentCallback,
        Marker {

    protected static final String ARG_SYNDICATE_PRODUCTS = "ARG_SYNDICATE_PRODUCTS";

    /**
     * Created in onCreate; isBackHandled and onDetailAction both dereference it, so neither may
     * run before onCreate.
     */
    app.fragment.BackPressHandler childNavigator;

    public static SyndicateOfferHostFragment newInstance(List<ProductOfferSyndicateDTO> offerSyndicateDTOList) {

        Bundle args = new Bundle();
        // The list is wrapped in ProductOfferArgumentListHolder so it can be stored in the Bundle
        // with putSerializable.
        args.putSerializable(ARG_SYNDICATE_PRODUCTS, new ProductOfferArgumentListHolder<>(offerSyndicateDTOList));

        SyndicateOfferHostFragment fragment = new SyndicateOfferHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentReady(SyndicateOfferListFragment instance) {
        instance.setItemClickListener(this);
    }

    @Override
    public void onOfferClick(SyndicateOfferListFragment fragment, View targetView, ProductOfferSyndicateDTO product) {

        SyndicateDrawDTO firstDraw;
        // A null or empty draw list leaves firstDraw null, and the draw number and draw date are
        // then sent as null.
        if (product.getDraws() == null || product.getDraws().isEmpty()) {
            firstDraw = null;
        } else {
            firstDraw = product.getDraws().get(0);
        }
        // Segment tracking
        ProductDataBuilder productDataBuilder = new ProductDataBuilder();
        productDataBuilder.setBrand(product.getSingleLotteryKey());
        productDataBuilder.setCategory(Category.SYNDICATE_SHARE.toValue());
        productDataBuilder.setDrawNo(
                firstDraw == null || firstDraw.getDrawNumber() == null ? null : (double) firstDraw.getDrawNumber());
        productDataBuilder.setDrawDate(firstDraw != null ? FormatUtil.formatDateForSegment(firstDraw.getDate()) : null);
        productDataBuilder.setName(product.getSubtitle());
        productDataBuilder.setPrice(product.getCostPerShare().getAmount().doubleValue());
        productDataBuilder.setPrizePool(
                product.getTotalPrizePool() != null ? product.getTotalPrizePool().doubleValue() : null);
        // The call is made on getRecurringAvailability() itself, so that value must not be null;
        // only Always counts as enabled.
        boolean isRecurringPurchaseEnabled = product.getRecurringAvailability().equals(RecurringAvailability.Always);
        productDataBuilder.setRecurringPurchaseEnabled(isRecurringPurchaseEnabled);
        productDataBuilder.setRecurringPurchaseType(SegmentRecurringPurchaseType.Companion.forJumboType(product.getRecurringPurchaseType()));
        productDataBuilder.setSource(ProductSource.LOTTERY_CREATE_GAME_OFFER.toValue());
        productDataBuilder.setVariant(product.getTitle());
        productDataBuilder.setFavourite(false);
        AnalyticsUtil.INSTANCE.segmentTrackProductClicked(productDataBuilder.buildProductClicked());

        // Tracking runs before this check, so clicks on multi-lottery offers are still logged even
        // though they only show the notice.
        if (product.hasMultipleLotteries()) {
            ProductNotices.showUnavailable(product.getTitle());
        } else {
            SyndicateOfferDetailFragment detailFragment =
                    SyndicateOfferDetailFragment.newInstance(product, true);
            detailFragment.setListener(SyndicateOfferHostFragment.this);
            FragmentTransaction transaction =
                    getChildFragmentManager().beginTransaction();
            // Tagged with the class's simple name so that onCreate can find it after recreation
            // and reattach the listener.
            transaction.replace(R.id.content_frame, detailFragment, SyndicateOfferDetailFragment.class
                    .getSimpleName());

            // Pairs the clicked list view with its transition name for the shared-element
            // animation into the detail screen.
            transaction.addSharedElement(targetView, ViewCompat.getTransitionName(targetView));

            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public boolean isBackHandled() {
        // The child stack gets the first chance to consume back; the base fragment decides only
        // when the child declines.
        return childNavigator.handleBack() || super.isBackHandled();
    }

    @Override
    public void onDetailAction() {
        childNavigator.handleBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_syndicate_offer, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments fail fast with an IllegalStateException instead of leaving an empty
        // frame.
        if (getArguments() == null || !getArguments().containsKey(ARG_SYNDICATE_PRODUCTS)) {
            throw new IllegalStateException("Fragment arguments missing");
        }

        ProductOfferArgumentListHolder productOfferArgumentListHolder = (ProductOfferArgumentListHolder)
                getArguments().getSerializable(ARG_SYNDICATE_PRODUCTS);
        if (productOfferArgumentListHolder == null) {
            throw new IllegalStateException("Required fragment arguments null");
        }

        childNavigator = new app.fragment.BackPressHandler(getChildFragmentManager(), R.id.content_frame);

        // Child fragments are added only on a fresh start; after recreation the fragment manager
        // restores them itself.
        if (savedInstanceState == null) {


            // Exactly one single-lottery offer skips the list. A single multi-lottery offer still
            // goes to the list, where clicking it shows the unavailable notice.
            if (productOfferArgumentListHolder.offers.size() == 1 && !((ProductOfferSyndicateDTO) productOfferArgumentListHolder.offers.get(0)).hasMultipleLotteries()) {
                SyndicateOfferDetailFragment fragment =
                        SyndicateOfferDetailFragment.newInstance((ProductOfferSyndicateDTO) productOfferArgumentListHolder.offers.get(0), false);

                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();

                transaction.replace(R.id.content_frame, fragment, SyndicateOfferDetailFragment.class
                        .getSimpleName());
                // Unlike in onOfferClick, no back-stack entry is added here. Setting the listener
                // after commit still works because commit only schedules the transaction.
                transaction.commit();
                fragment.setListener(this);
            } else {
                SyndicateOfferListFragment fragment = SyndicateOfferListFragment.newInstance(productOfferArgumentListHolder.offers);
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, fragment);
                transaction.commit();
            }
        } else {
            // A restored detail fragment is a new instance, so it is found by its tag and given
            // this host as its listener again; null means no detail fragment was showing.
            SyndicateOfferDetailFragment fragment = (SyndicateOfferDetailFragment) getChildFragmentManager().findFragmentByTag
                    (SyndicateOfferDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.setListener(this);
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
}
