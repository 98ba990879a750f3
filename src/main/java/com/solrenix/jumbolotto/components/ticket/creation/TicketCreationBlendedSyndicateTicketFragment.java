/*
 * Shows one syndicate offer as a branded header plus a two-tab pager, loading the offer by title
 * from the product offers manager when it is not already held. onCreate reads the offer key from
 * the arguments and any saved tab index, and onViewCreated themes the header from the branding for
 * that key. onResume either builds the pager at once or shows the loading cover and starts a load
 * whose result is handled on the main thread. Loaded offers are split into the matching syndicate
 * offer and the rest. A match shows the content and builds the pager; a failure or no match shows
 * a generic error with a retry.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bolts.Task;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.BlendedSyndicateOfferListFragment;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.HowItWorksFragment;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateInformationDialog;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferDetailFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.misc.ColorUtils;
import com.solrenix.util.misc.ViewExtensionsKt;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import app.core.api.Marker;

import java.util.ArrayList;
import java.util.List;

public class TicketCreationBlendedSyndicateTicketFragment extends TicketCreationBaseFragment implements TicketCreationFragment.AddToCartListener, BlendedSyndicateOfferListFragment.OfferSelectionListener, HowItWorksFragment.BuyTicketsListener, Marker {

    /**
     * The argument holds the offer title. It serves both as the branding key and as the
     * case-insensitive match for the syndicate offer.
     */
    private static final String ARG_SYNDICATE_OFFER_KEY = "ARG_SYNDICATE_OFFER_KEY";
    private static final String STATE_SELECTED_FRAG_IDX = "STATE_SELECTED_FRAG_IDX";
    @BindView(R.id.loading_cover)
    LoadingCoverLayout loadingCover;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.header_container)
    ViewGroup headerContainer;
    @BindView(R.id.tabs)
    JumboTabLayout tabLayout;
    @BindView(R.id.lottery_logo)
    LoadingImageView lotteryLogo;
    @BindView(R.id.lottery_info)
    ColoredImageView lotteryInfo;
    /**
     * Set only by filterOffers. While it is null, onResume loads the offers instead of building
     * the pager.
     */
    ProductOfferSyndicateDTO syndicateOffer;
    List<ProductOfferDTO> offers;
    String syndicateOfferKey;
    BrandingManager brandingManager;
    /**
     * -1 means no saved tab; any value of 0 or more is restored as the pager page by setupPager.
     */
    int selectedTabIndex = -1;
    ProductOffersManager offersManager;
    ImageLoader imageLoader;

    private void loadOffers(String offerTitle) {
        // Cached offers are used when available. The continuation runs on the main executor
        // because onOffersLoaded updates views.
        offersManager.getProductOffers(com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior.IfAvailable).continueWith(t -> onOffersLoaded(offerTitle, t), HandlerExecutor.getMainExecutor());
    }

    public static TicketCreationBlendedSyndicateTicketFragment newInstance(String offerTitle) {
        Bundle args = new Bundle();
        args.putString(ARG_SYNDICATE_OFFER_KEY, offerTitle);
        TicketCreationBlendedSyndicateTicketFragment fragment = new TicketCreationBlendedSyndicateTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void applyOfferTheme(BrandTheme brandTheme) {
        headerContainer.setBackground(new GradientBinder(brandTheme));
        // The info icon is tinted with the brand's main color lightened by 0.4.
        lotteryInfo.setOpticalColorValue(ColorUtils.lighten(brandTheme.getMainColor(), .4f));
        tabLayout.applyTabColors(brandTheme);
        imageLoader.loadLogoImage(brandTheme, LogoVariant.OnBackground, lotteryLogo);
    }

    /**
     * Both fields are reset before the scan, so a reload never keeps an earlier match. For
     * example, offers [lottery A, syndicate "Mega", syndicate "Mini"] with key "mega" give
     * syndicateOffer Mega and offers [A, Mini]. Other product types are skipped, and if several
     * titles match, the last one wins. Returns whether any match was found.
     */
    private boolean filterOffers(String syndicateOfferKey, List<ProductOfferDTO> productOffers) {
        syndicateOffer = null;
        offers = new ArrayList<>();
        for (ProductOfferDTO offer : productOffers) {
            switch (offer.getProductType()) {
                case LotteryTicket:
                    offers.add(offer.asLotteryTicket());
                    break;
                case SyndicateShare:
                    if (offer.getTitle().equalsIgnoreCase(syndicateOfferKey)) {
                        syndicateOffer = offer.asSyndicateTicket();
                    } else {
                        offers.add(offer.asSyndicateTicket());
                    }
                    break;
            }
        }
        return syndicateOffer != null;
    }

    private void setupPager() {
        androidx.fragment.app.FragmentPagerAdapter adapter;
        // The adapter is chosen by the matched offer's recurring flag; without it, the two fixed
        // syndicate tabs below are used.
        if (syndicateOffer != null && syndicateOffer.isRecurringEnabled()) {
            adapter = new SuspendedOfferPagerAdapter(getChildFragmentManager(), getResources(), syndicateOffer);
        } else {
            adapter = new SyndicatePagerAdapter(getChildFragmentManager());
        }
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two
        // tabs both pages stay created while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        tabLayout.setTabMode(1);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        // Restores the page saved by onSaveInstanceState. setupPager runs on every resume once the
        // offer is held, so a new adapter is set each time.
        if (selectedTabIndex >= 0) {
            viewPager.setCurrentItem(selectedTabIndex);
        }
    }

    @Override
    public void onBuyTicketsClick() {
        // viewPager is null once the views are unbound. Page 0 is the buy-shares tab in
        // SyndicatePagerAdapter.
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onAddToCartSuccess() {
        navigator.openCart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // -1 is the default when no index was saved, which leaves the pager on its first page.
            selectedTabIndex = savedInstanceState.getInt(STATE_SELECTED_FRAG_IDX, -1);
        }
        // Fails fast when the argument is absent; newInstance always supplies it.
        if (getArguments() == null || !getArguments().containsKey(ARG_SYNDICATE_OFFER_KEY)) {
            throw new IllegalStateException("Fragment arguments missing");
        }
        syndicateOfferKey = getArguments().getString(ARG_SYNDICATE_OFFER_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_creation_super_syndicate, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first successful load, later resumes reuse the matched offer without loading
        // again.
        if (syndicateOffer != null) {
            setupPager();
        } else {
            loadingCover.showLoading(true);
            loadOffers(syndicateOfferKey);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page is saved only while the views are bound; otherwise the restored index stays -1.
        if (viewPager != null) {
            outState.putInt(STATE_SELECTED_FRAG_IDX, viewPager.getCurrentItem());
        }
    }

    @OnClick(R.id.lottery_info)
    @SuppressWarnings("unused")
    void onSyndicateInfoClick() {
        if (syndicateOffer != null) {
            SyndicateInformationDialog.show(getChildFragmentManager(), syndicateOffer);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retry repeats the same load with the same key and shows the loading state again.
        loadingCover.setListener(new LoadingCoverLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadingCover.showLoading(true);
                loadOffers(syndicateOfferKey);
            }
        });
        ViewExtensionsKt.setPaddingForStatusBar(headerContainer);
        // Branding depends only on the key, so the header is themed before the offers arrive.
        applyOfferTheme(brandingManager.getBranding(syndicateOfferKey));
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public void onOfferSelected(ProductOfferDTO productOfferDTO) {
        navigator.openTicketCreationWithQuantity(productOfferDTO, null, null, TicketCreationAction.PRIMARY, null);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Returns null because the Task continuation must return a Void. A cancelled or faulted task
     * shows the error. Otherwise the result is a TaskResult whose value is cast to
     * ProductOffersResult; filterOffers then decides between content and error.
     */
    private Void onOffersLoaded(String offerTitle, Task task) {
        if (task.isCancelled() || task.isFaulted()) {
            loadingCover.showError(getString(R.string.global_general_error_page_generic_error_message));
        } else if (task.isCompleted()) {
            ProductOffersResult result = (ProductOffersResult) ((TaskResult) task.getResult()).getValue();
            if (filterOffers(offerTitle, result.getOffers())) {
                loadingCover.showContent();
                setupPager();
            } else {
                loadingCover.showError(getString(R.string.global_general_error_page_generic_error_message));
            }
        }
        return null;
    }

    /**
     * Two fixed pages: 0 is the share purchase detail and 1 is the explanation page. getCount
     * returns 2, so the pager only asks for positions 0 and 1, and any other position throws.
     */
    class SyndicatePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public SyndicatePagerAdapter(androidx.fragment.app.FragmentManager fm) {
            // With this behavior only the page currently shown reaches the resumed state; the
            // other pages are kept at the started state.
            super(fm, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.ticket_creation_syndicates_super_tab_title_buy_shares);
                case 1:
                    return getString(R.string.ticket_creation_syndicates_super_tab_title_how_it_works);
                default:
                    throw new IndexOutOfBoundsException();
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // setupPager runs only after syndicateOffer has been set, so both pages
                    // receive the matched offer.
                    return SyndicateOfferDetailFragment.newInstance(syndicateOffer, false);
                case 1:
                    return HowItWorksFragment.newInstance(syndicateOffer);
                default:
                    throw new IndexOutOfBoundsException();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
