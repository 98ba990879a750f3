/*
 * Hosts offer selection for one game type inside its content_frame child container. On first
 * creation it puts a LotteryTicketOffersListFragment there, and a lifecycle callback hands that
 * list the product offer, the game type and the view model's selected draw each time it resumes.
 * Choosing an offer replaces the list with a CommonLotteryTicketFragment on the back stack, using
 * a shared-element transition. When the offer is dismissed from that child, this fragment
 * delegates to its BackPressHandler. Both paths send a product-clicked analytics event, each with
 * its own source.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.core.api.Marker;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationViewModel;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.Category;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductDataBuilder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentRecurringPurchaseType;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.productoffer.lottery.OfferPriceDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

public class TicketOffersFragment extends BaseFragment implements LotteryTicketOffersListFragment.OfferClickListener, TicketCreationFragment.OfferListener, Marker {

    /**
     * Holds the GameTypeDTO key written by newInstance and looked up through the view model in
     * onCreate.
     */
    private static final String ARG_DRAW_DTO_KEY = "ARG_DRAW_DTO_KEY";
    ProductOfferLotteryTicketDTO productOffer;
    GameTypeDTO gameType;
    app.fragment.BackPressHandler fragmentSwitcher;
    String drawNumber;
    OfferDTO selectedOffer;
    TicketCreationViewModel viewModel;

    public TicketOffersFragment() {
    }

    /**
     * Tag stored on the root view under R.id.espresso; for example, TicketOffersFragment.Standard
     * for the Standard game type.
     */
    public static String buildTag(GameType type) {
        return TicketOffersFragment.class.getSimpleName() + "." + type.name();
    }

    public static TicketOffersFragment newInstance(GameTypeDTO gameType) {
        TicketOffersFragment fragment = new TicketOffersFragment();

        Bundle args = new Bundle();
        args.putString(ARG_DRAW_DTO_KEY, gameType.getKey());
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sends nothing until an offer has been selected with a draw number. The price comes from the
     * offer's first price entry and the prize pool from the first draw date when it has one.
     * Recurring purchase is reported enabled only for RecurringAvailability.Always.
     */
    private void trackProductClicked(ProductSource source) {

        if (drawNumber != null && selectedOffer != null) {
            ProductDataBuilder productDataBuilder = new ProductDataBuilder();
            productDataBuilder.setBrand(productOffer.getLottery().getCode());
            productDataBuilder.setCategory(Category.LOTTERY_TICKET.toValue());
            productDataBuilder.setDrawNo(Double.valueOf(drawNumber));
            if (productOffer.findDrawByNumber(drawNumber) != null) {
                productDataBuilder.setDrawDate(FormatUtil.formatDateForSegment(productOffer.findDrawByNumber(drawNumber).getDate()));
            }
            productDataBuilder.setName(gameType.getKey());
            productDataBuilder.setPrice(selectedOffer.getPrices().get(0).getPrice().doubleValue());

            productDataBuilder.setPrizePool(productOffer.getDrawDates() != null && productOffer.getDrawDates().get(0).getPrizePool() != null
                    ? Double.valueOf(productOffer.getDrawDates().get(0).getPrizePool().getAmount().doubleValue()) : null);

            boolean recurringAvailable = productOffer.getRecurringAvailability().equals(RecurringAvailability.Always);
            productDataBuilder.setRecurringPurchaseEnabled(recurringAvailable);
            productDataBuilder.setRecurringPurchaseType(SegmentRecurringPurchaseType.Companion.forJumboType(productOffer.getRecurringPurchaseType()));

            productDataBuilder.setSource(source.toValue());
            productDataBuilder.setVariant(selectedOffer.getKey());
            productDataBuilder.setFavourite(Boolean.FALSE);
            AnalyticsUtil.INSTANCE.segmentTrackProductClicked(productDataBuilder.buildProductClicked());
        }
    }

    @Override
    public void onOfferSelected(View offerView, String drawNumber, Integer drawDayCode, OfferDTO selectedOffer) {
        // Stored before tracking so that this event and a later onOfferDismissed report the same
        // selection.
        this.drawNumber = drawNumber;
        this.selectedOffer = selectedOffer;

        trackProductClicked(ProductSource.LOTTERY_CREATE_GAME_OFFER);

        CommonLotteryTicketFragment itemFragment = CommonLotteryTicketFragment.newInstance(gameType,
                selectedOffer,
                drawNumber,
                drawDayCode);

        androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();

        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, itemFragment);
        // Adding to the back stack lets back navigation return to the list.
        // commitAllowingStateLoss lets the replace go through even after state has been saved.
        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.addSharedElement(offerView, ViewCompat.getTransitionName(offerView));
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean isBackHandled() {
        return fragmentSwitcher.handleBack();
    }

    @Override
    public void onOfferDismissed() {
        trackProductClicked(ProductSource.LOTTERY_CREATE_GAME_OFFER_CLOSED);
        // Delegates to the same BackPressHandler as the back key; the returned flag is ignored.
        isBackHandled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, TicketCreationViewModel.class);
        // The handler is bound to content_frame in the child manager, the container that every
        // transaction here uses.
        fragmentSwitcher = new app.fragment.BackPressHandler(getChildFragmentManager(), R.id.content_frame);

        productOffer = viewModel.getOfferHolder().getLotteryOffer();
        gameType = viewModel.findGameTypeByKey(getArguments().getString(ARG_DRAW_DTO_KEY));
        viewModel.getSelectedDraw();
        viewModel.getOfferHolder().getStatistics();
        // The list is added only without saved state, because the child fragment manager restores
        // it otherwise.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment itemFragment = LotteryTicketOffersListFragment.newInstance(viewModel.getOfferHolder().getLotteryOffer().getLottery());
            fragmentTransaction.replace(R.id.content_frame, itemFragment);
            fragmentTransaction.commit();
        }
        // Registered on every creation. The false argument makes the callback react only to direct
        // children of this fragment.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(androidx.fragment.app.FragmentManager fm, Fragment f) {
                if (f instanceof LotteryTicketOffersListFragment) {
                    ((LotteryTicketOffersListFragment) f).showOffers(productOffer,
                            gameType,
                            viewModel.getSelectedDraw());
                }
            }
        }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_ball_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // gameType must have been resolved in onCreate, since its game type forms the tag.
        view.setTag(R.id.espresso, buildTag(gameType.getGameType()));
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void injectDependencies() {
        // Injection goes through the component looked up for the hosting activity.
        ComponentHolder.componentFor(getActivity()).inject(this);
    }
}
