/*
 * Shows a one-screen quick purchase for a single product chosen by a placement config: a lottery
 * ticket, a raffle ticket or syndicate shares. onCreate gets its config from a host found through
 * FragmentLookup, registers the card view holders and observes the product offers as a Loadable.
 * On success the matching offer becomes a list of display items (heading, priced quick-pick or
 * syndicate cards, a trailing button row) that replaces the adapter contents. A card tap goes
 * through addToCart, whose result arrives on cartOperation and either opens the cart or shows a
 * toast. A failed load, a missing offer or an unsupported type shows a toast and finishes the
 * activity.
 */
package com.solrenix.jumbolotto.components.placements;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolotto.components.links.AppLinkSource;
import com.solrenix.jumbolotto.components.placements.recycler.DrawInfoItem;
import com.solrenix.jumbolotto.components.placements.recycler.DrawInfoViewHolder;
import com.solrenix.jumbolotto.components.placements.recycler.PlacementHeadingItem;
import com.solrenix.jumbolotto.components.placements.recycler.PlacementHeadingViewHolder;
import com.solrenix.jumbolotto.components.placements.recycler.RaffleLearnMoreItem;
import com.solrenix.jumbolotto.components.placements.recycler.RaffleLearnMoreViewHolder;
import com.solrenix.jumbolotto.components.placements.recycler.SyndicateFastPlayViewHolder;
import com.solrenix.jumbolotto.components.placements.recycler.SyndicateOfferItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.CardButtonViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.HeaderItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.PickViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.QuickPickDisplayItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.SuspendedOfferViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.SummaryItem;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.PriceLookup;
import com.solrenix.jumbolottolibrary.components.StandardOfferLookup;
import com.solrenix.jumbolottolibrary.ui.CustomTabsHelper;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LiveDataTaskUtils;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.Loadable;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LoadableTransformations;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.Operation;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;
import com.solrenix.services.dto.BaseCartItemRequestDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.RaffleCartItemRequestDTO;
import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.SuspendedProductOfferInfoDTO;
import com.solrenix.services.dto.SyndicateCartItemRequestDTO;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO;
import com.solrenix.services.dto.recommend.FastPlayOption;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.services.dto.recommend.PlacementConfig;
import com.solrenix.services.result.CartResult;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.misc.ViewExtensionsKt;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import shared.ui.kit.recycler.decoration.GridSpacingItemDecoration;
import shared.ui.kit.recycler.decoration.SpacingItemDecoration;
import shared.ui.kit.recycler.decoration.ViewTypeMatcher;
import app.core.api.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Implements Marker with no extra members, so the interface only tags this fragment type.
 */
public class FastPlayFragment extends BaseFragment implements Marker {

    /**
     * Contract the host must provide; onCreate looks it up and throws if it is absent. getFastPlay
     * supplies the product type, lottery key, draw number, options and heading text. getPlacement
     * is read only for its campaign id in click tracking. getSourceSuffix is appended to the
     * analytics source of lottery and raffle cards only.
     */
    public interface FastPlayDependencies {

        PlacementConfig.FastPlay getFastPlay();

        Placement.FastPlay getPlacement();

        String getSourceSuffix();
    }

    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCover;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.header)
    View mHeader;

    @BindView(R.id.imgLogo)
    ImageView mImgLogo;

    @Inject
    ProductOffersManager productOffersManager;

    @Inject
    AppLinkHandler appLinkRouter;

    @Inject
    Provider<ImageLoader> imageLoaderProvider;

    @Inject
    CartManager cartManager;

    @Inject
    BrandingManager brandingManager;

    @Inject
    CartItemBuilder lotteryCartFactory;

    /**
     * True while a cart add is in flight. It blocks a second add in addToCart and is the second
     * flag of the combined loading state.
     */
    MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    /**
     * Carries each cart-add outcome to handleCartOperation. A single live event, so the outcome is
     * handled once and not on every re-subscription.
     */
    SingleLiveEvent<Operation<CartResult>> cartOperation = new SingleLiveEvent<>();

    FastPlayDependencies dependencies;

    FastPlayAdapter adapter;

    /**
     * Created once in onCreate, so it outlives each view; onDestroyView detaches it and
     * onViewCreated attaches it again.
     */
    static class FastPlayAdapter extends DiffDisplayItemAdapter {

        @Override
        public void updateItems(List<? extends DisplayItem<?>> items) {
            // A null list becomes an empty one, so clearing the screen takes the same path as any
            // other update.
            super.updateItems(ImmutableList.from(items != null ? items : Collections.emptyList()));
        }

        /**
         * The view type is the holder's layout resource, so span size depends only on the item
         * kind. That is what makes the span index cache in onViewCreated valid.
         */
        int getSpanSize(int position) {
            @LayoutRes
            int viewType = getItemViewType(position);

            // Quick-pick cards take one of the two grid columns so they pair side by side. Every
            // other row (heading, learn more, draw info, button) spans both columns.
            boolean singleColumn = viewType == R.layout.view_holder_quickplay;
            return singleColumn ? 1 : 2;
        }
    }

    /**
     * The source string is read back in showProduct for the product-clicked event.
     */
    public static FastPlayFragment newInstance(String productClickedSource) {
        FastPlayFragment fragment = new FastPlayFragment();
        Bundle args = new Bundle();
        args.putString("ARG_PRODUCT_CLICKED_SOURCE", productClickedSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectFastPlay(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads dependencies. Every later handler calls it without a null
        // check, so failing fast here keeps that safe.
        dependencies = FragmentLookup.get(FastPlayDependencies.class, this);
        if (dependencies == null) {
            throw new IllegalStateException(
                    FastPlayFragment.class.getSimpleName()
                    + " requires a "
                    + FastPlayDependencies.class.getSimpleName());
        }

        // Each registration pairs a view holder class with its click handler on this fragment. Any
        // item type added later needs its holder registered here before updateItems is called.
        adapter = new FastPlayAdapter();
        adapter.registerViewHolder(PlacementHeadingViewHolder.class);
        adapter.registerViewHolderFactory(
                RaffleLearnMoreViewHolder.class,
                RaffleLearnMoreViewHolder.createFactory(
                        imageLoaderProvider, FastPlayFragment.this::onLearnMoreClicked));
        adapter.registerViewHolderFactory(
                CardButtonViewHolder.class, CardButtonViewHolder.factory(this::onMoreOptionsClicked));
        PickViewHolder.ClickListener quickPickClickListener =
                this::onAddToCartClicked;
        adapter.registerViewHolderWithCallback(
                PickViewHolder.class, h -> h.setListener(quickPickClickListener));
        adapter.registerViewHolderFactory(
                SuspendedOfferViewHolder.class,
                SuspendedOfferViewHolder.factory(this::onSuspendedOfferClicked));
        adapter.registerViewHolder(DrawInfoViewHolder.class);
        adapter.registerViewHolderFactory(
                SyndicateFastPlayViewHolder.class,
                SyndicateFastPlayViewHolder.factory(this::onSyndicateAddToCartClicked));

        // Seeds a known false value, so addToCart's guard and the loading-state zip start from
        // "not adding".
        progressVisible.setValue(false);

        // Emits LOADING, then SUCCESS or ERROR, for the offers request; both handleOffersLoadable
        // and the loading-state zip read from it.
        LiveData<Loadable<ProductOffersResult>> offersResult =
                LiveDataTaskUtils.toLiveLoadable(productOffersManager.getProductOffers());

        offersResult.observe(
                this,
                loadable -> handleOffersLoadable(loadable));

        // Final loading state resolution
        final ZipLiveData<Pair<Boolean, Boolean>> combinedLoadableSources =
                new ZipLiveData<>();
        // The seed pair is (offers loading, cart add in progress). With (false, false) the
        // observer shows content until a source emits.
        combinedLoadableSources.setValue(new Pair<>(false, false));
        // In each combiner the first argument is the current pair and the second the new source
        // value. This zip replaces only .first with whether the offers are still LOADING.
        combinedLoadableSources.zip(
                LoadableTransformations.matchesStatus(offersResult, Loadable.Status.LOADING),
                (offersLoadable, pair) -> new Pair<>(pair, offersLoadable.second));
        // Replaces only .second with progressVisible. For example, during a cart add after the
        // offers have loaded the pair is (false, true).
        combinedLoadableSources.zip(
                progressVisible, (offersLoadable, toBoolean) -> new Pair<>(offersLoadable.first, toBoolean));
        combinedLoadableSources.observe(this, this::handleLoadingState);

        cartOperation.observe(
                this,
                op -> {
                    handleCartOperation(op);
                });
    }

    /**
     * The config's product type picks the branch, not the offer's own type. Only LotteryTicket,
     * RaffleTicket and SyndicateShare can produce content; every other type closes the screen.
     */
    private void handleOffersLoadable(Loadable<ProductOffersResult> loadable) {
        if (loadable == null) {
            return;
        }

        switch (loadable.status()) {
            case ERROR:
                showErrorAndClose();
                break;
            case SUCCESS:
                @Nullable
                ProductOffersResult value = loadable.value();

                // A SUCCESS with no value is treated as a failure and closes the screen.
                if (value == null) {
                    showErrorAndClose();
                    return;
                }

                PlacementConfig.FastPlay fastPlay = dependencies.getFastPlay();
                @Nullable
                ProductOfferDTO offer;
                switch (fastPlay.getProductType()) {
                    case LotteryTicket:
                    case RaffleTicket:
                        // The lottery key is matched against offer titles, and the first matching
                        // title wins.
                        String key = fastPlay.getLotteryKey();
                        offer = null;
                        for (ProductOfferDTO currentOffer : value.getOffers()) {
                            if (key.equals(currentOffer.getTitle())) {
                                offer = currentOffer;
                                break;
                            }
                        }
                        if (offer == null) {
                            showErrorAndClose();
                            return;
                        }

                        showProduct(fastPlay, offer);
                        break;
                    case VoucherCreditAmount:
                    case VoucherFixedDiscount:
                    case VoucherPercentDiscount:
                    case SocialSyndicateShare:
                    case Unknown:
                        showErrorAndClose();
                        break;
                    case SyndicateShare:
                        // Syndicates need both the lottery offer and matching syndicate offers, so
                        // selection is handed to FastPlaySelection.create, which returns null when
                        // the lottery or its draw is missing.
                        FastPlaySelection selection = FastPlaySelection.create(value.getOffers(), fastPlay);
                        if (selection == null) {
                            showErrorAndClose();
                            return;
                        }

                        addSyndicateItems(selection);
                        break;
                }
                break;
            // Statuses other than ERROR, SUCCESS and LOADING are ignored.
            case LOADING:
                mLoadingCover.showLoading(true);
                break;
            default:
        }
    }

    /**
     * Offers loading takes priority and calls showLoading(true). A cart add alone, as in (false,
     * true), calls showLoading(false). Only (false, false) reveals the content.
     */
    private void handleLoadingState(Pair<Boolean, Boolean> isLoadingData) {
        if (isLoadingData == null) {
            return;
        }

        if (isLoadingData.first) {
            mLoadingCover.showLoading(true);
        } else if (isLoadingData.second) {
            mLoadingCover.showLoading(false);
        } else {
            mLoadingCover.showContent();
        }
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fast_play, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView be released while the adapter
        // lives on with the fragment.
        mRecycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two columns, matching FastPlayAdapter.getSpanSize, which returns 1 or 2.
        GridLayoutManager layoutManager =
                new GridLayoutManager(mRecycler.getContext(), 2);
        layoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return adapter.getSpanSize(position);
                    }
                });
        layoutManager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);

        // Adds half-padding between raffle learn-more rows only. Other items are left to the grid
        // spacing below.
        SpacingItemDecoration.Builder spacingBuilder = new SpacingItemDecoration.Builder();
        spacingBuilder.setSpaceBefore(false);
        spacingBuilder.setSpaceBetween(true);
        spacingBuilder.setSpaceAfter(false);
        spacingBuilder.setSpacing(mRecycler.getResources(), R.dimen.form_card_padding_half);
        spacingBuilder.setViewTypeMatcher(ViewTypeMatcher.of(R.layout.view_holder_raffle_learn_more));
        mRecycler.addItemDecoration(spacingBuilder.build());

        // Grid padding applies to every row except learn-more and draw-info rows, which use the
        // decoration above or none.
        mRecycler.addItemDecoration(
                new GridSpacingItemDecoration(
                        mRecycler.getResources(),
                        R.dimen.form_card_padding,
                        R.dimen.form_card_padding_half,
                        layoutManager) {
                    @Override
                    protected boolean shouldApply(View view, RecyclerView parent) {
                        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                        return !(holder instanceof RaffleLearnMoreViewHolder)
                                && !(holder instanceof DrawInfoViewHolder);
                    }
                });

        PlacementConfig.FastPlay fastPlay = dependencies.getFastPlay();

        ViewExtensionsKt.setPaddingForStatusBar(mHeader);
        // Header colours and logo follow the configured lottery key, not the loaded offer, so they
        // can appear before offers arrive.
        BrandTheme branding = brandingManager.getBranding(fastPlay.getLotteryKey());
        mHeader.setBackground(new GradientBinder(branding));

        imageLoaderProvider
                .get()
                .loadLogoImage(branding, LogoVariant.OnBackground, mImgLogo);
    }

    /**
     * Offers with isRecurringEnabled() true get only the suspended-offer summary and no
     * product-clicked event. Otherwise the click is tracked and the offer's own type picks the
     * builder; lottery and raffle are the only types reaching here from handleOffersLoadable.
     */
    void showProduct(PlacementConfig.FastPlay fastPlay, ProductOfferDTO lotteryOffer) {
        if (lotteryOffer.isRecurringEnabled()) {
            showSuspendedOffer(lotteryOffer);
        } else {
            AnalyticsUtil.INSTANCE.segmentTrackProductClicked(lotteryOffer, getArguments().getString("ARG_PRODUCT_CLICKED_SOURCE"));

            switch (lotteryOffer.getProductType()) {
                case LotteryTicket:
                    addLotteryItems(lotteryOffer.asLotteryTicket(), fastPlay);
                    break;
                case RaffleTicket:
                    addRaffleItems(lotteryOffer.asRaffleTicket(), fastPlay);
                    break;
                case SyndicateShare:
                case VoucherCreditAmount:
                case VoucherFixedDiscount:
                case VoucherPercentDiscount:
                case SocialSyndicateShare:
                case Unknown:
                default:
                    Toast.makeText(
                            getContext(), R.string.placements_toast_unsupported_product_type, Toast.LENGTH_SHORT)
                            .show();
                    // Any unsupported offer type ends the host activity after the toast.
                    getActivity().finish();
                    break;
            }
        }
    }

    void addLotteryItems(ProductOfferLotteryTicketDTO lotteryOffer, PlacementConfig.FastPlay fastPlay) {
        List<DisplayItem<? extends RecyclerView.ViewHolder>> items = new ArrayList<>();
        // The heading row appears when either the heading or the incentive has text.
        if (!TextUtils.isEmpty(fastPlay.getModalHeading())
                || !TextUtils.isEmpty(fastPlay.getIncentive())) {
            items.add(
                    new PlacementHeadingItem(
                            "heading", fastPlay.getModalHeading(), fastPlay.getIncentive()));
        }

        // The draw number is matched as text. When it is not found, the offer's first draw is used
        // instead.
        final DrawDateDTO draw =
                lotteryOffer.findDrawByNumber(String.valueOf(fastPlay.getDrawNumber()));
        if (draw == null) {
            Timber.w("Could not find draw number %s, falling back to next", fastPlay.getDrawNumber());
        }
        final DrawDateDTO definiteDraw = draw != null ? draw : lotteryOffer.getFirstDraw();

        // Option sizes in config order decide card order. The descending copy is used only for
        // ranking, so a card's rank follows its size and not its position.
        List<Integer> rankings = extractOptionIds(fastPlay.getOptionsOrEmpty());
        final List<Integer> rankingsCopy = new ArrayList<>(rankings);
        Collections.sort(rankingsCopy, Collections.reverseOrder());

        // Example: options [6, 12, 18] give a descending copy [18, 12, 6]. The cards appear in the
        // order 6, 12, 18 with ranks 2, 3 and 4.
        for (int i = 0, rankingsSize = rankings.size(); i < rankingsSize; i++) {
            final int games = rankings.get(i);

            final LotteryCartItemBuilder builder =
                    lotteryCartFactory.buildCartItem(
                            lotteryOffer,
                            games,
                            definiteDraw.getDrawNumber(),
                            definiteDraw.getDrawDay());

            // The lookup depends only on lotteryOffer, so it gives the same result on every pass.
            // When it is null, every card is skipped and only the button row remains.
            final OfferDTO offer =
                    StandardOfferLookup.INSTANCE.lookupStandardOffer(lotteryOffer);

            if (offer == null) {
                continue;
            }

            final MonetaryAmountDTO price =
                    PriceLookup.INSTANCE.lookupPriceForCartRequest(offer, builder);

            // An option with no price for its game count is skipped silently, without changing
            // other cards' ranks.
            if (price == null) {
                continue;
            }

            final LotteryCartItemRequestDTO request = builder.build();

            items.add(
                    new QuickPickDisplayItem(
                            rankOf(rankingsCopy, games),
                            R.string.placements_fast_play_quickplay_games,
                            ProductOfferMapper.getLotteryColor(lotteryOffer),
                            request,
                            request.getNumberOfGames(),
                            price,
                            AnalyticsUtil.AddToCartAnalyticsData.Companion.from(request, price,
                                    AnalyticsUtil.AddToCartSource.PLACEMENT.withSuffix(dependencies.getSourceSuffix()))
                    ));
        }

        // Always the last row. Tapping it goes to onMoreOptionsClicked, which opens the full
        // lottery screen.
        items.add(
                new HeaderItem(
                        "more_options", TextFactoryKt.textRes(R.string.placements_button_more_options)));

        adapter.updateItems(items);
    }

    /**
     * Uses the configured draw, or the first draw when it is not found.
     */
    void addRaffleItems(ProductOfferRaffleTicketDTO raffleOffer, PlacementConfig.FastPlay fastPlay) {
        List<DisplayItem<? extends RecyclerView.ViewHolder>> items = new ArrayList<>();

        RaffleDrawDTO firstDraw =
                raffleOffer.findDrawOrDefault(
                        fastPlay.getDrawNumber() == null ? "0" : fastPlay.getDrawNumber().toString(),
                        raffleOffer.getFirstDraw());

        // The learn-more image row is added only when the whole chain down to the image URL is
        // present, and it comes before the heading.
        if (firstDraw != null
                && firstDraw.getDrawData() != null
                && firstDraw.getDrawData().getFeatureImage() != null
                && firstDraw.getDrawData().getFeatureImage().getImageUrl() != null) {
            items.add(new RaffleLearnMoreItem("learn_more", firstDraw.getDrawData().getFeatureImage().getImageUrl()));
        }

        if (!TextUtils.isEmpty(fastPlay.getModalHeading())
                || !TextUtils.isEmpty(fastPlay.getIncentive())) {
            items.add(
                    new PlacementHeadingItem(
                            "heading", fastPlay.getModalHeading(), fastPlay.getIncentive()));
        }

        // Checked after the optional rows are built, so a missing draw discards them and closes
        // the screen.
        if (firstDraw == null) {
            showErrorAndClose();
            return;
        }
        // Ticket books are looked up by the option's size value used as the key.
        SparseArray<RaffleTicketBookOfferDTO> rankingsArray = firstDraw.getOffersById();

        List<Integer> rankings = extractOptionIds(fastPlay.getOptionsOrEmpty());
        final List<Integer> rankingsCopy = new ArrayList<>(rankings);
        Collections.sort(rankingsCopy, Collections.reverseOrder());

        for (int i = 0, rankingsSize = rankings.size(); i < rankingsSize; i++) {
            final int size = rankings.get(i);
            RaffleTicketBookOfferDTO ticketBook = rankingsArray.get(size);

            // The rank is worked out before the missing-book check, so a skipped size still uses
            // up its rank. For example, with sizes [5, 10] and no 10-book, the 5-book shows rank
            // 3.
            int ranking = rankOf(rankingsCopy, size);

            if (ticketBook == null) {
                Timber.w("Unable to find ticket book with size %s, skipping", size);
                continue;
            }

            final RaffleCartItemRequestDTO.Builder raffleRequestBuilder =
                    RaffleCartItemRequestDTO.newBuilder();
            raffleRequestBuilder.setLotteryApiName(raffleOffer.getTitle());
            raffleRequestBuilder.setDrawNumber(String.valueOf(firstDraw.getDrawData().getDrawNumber()));
            raffleRequestBuilder.setRaffleOffer(ticketBook.getKey());

            // Recurring options copy the offer's type and availability. They start enabled only
            // when availability is Always.
            if (raffleOffer.getRecurringFlags() != null) {
                RecurringPurchaseOptionsDTO.Builder builder = RecurringPurchaseOptionsDTO.builder();
                builder.setType(raffleOffer.getRecurringFlags().getType());
                builder.setAvailability(raffleOffer.getRecurringFlags().getAvailability());
                builder.setEnabled(raffleOffer.getRecurringFlags().getAvailability() == RecurringAvailability.Always);
                raffleRequestBuilder.setRecurringPurchase(builder.build());
            }

            items.add(
                    new QuickPickDisplayItem(
                            ranking,
                            R.string.placements_fast_play_quickplay_tickets,
                            ProductOfferMapper.getLotteryColor(raffleOffer),
                            raffleRequestBuilder.build(),
                            size,
                            ticketBook.getPrice(),
                            AnalyticsUtil.AddToCartAnalyticsData.Companion.from(raffleOffer, ticketBook,
                                    AnalyticsUtil.AddToCartSource.PLACEMENT.withSuffix(dependencies.getSourceSuffix()))));
        }

        // Raffle lists end without the more-options row that lottery lists get.
        adapter.updateItems(items);
    }

    /**
     * Replaces the whole list with one summary row; its click is handled by
     * onSuspendedOfferClicked.
     */
    void showSuspendedOffer(ProductOfferDTO lotteryOffer) {
        List<DisplayItem<? extends RecyclerView.ViewHolder>> items = new ArrayList<>();

        items.add(
                new SummaryItem(
                        "suspended",
                        lotteryOffer.getSubtitle() == null ? "" : lotteryOffer.getSubtitle(),
                        lotteryOffer.getSuspendedInfo()));

        adapter.updateItems(items);

        AnalyticsUtil.INSTANCE.trackSuspendedOffer(lotteryOffer.getTitle());
    }

    void addSyndicateItems(FastPlaySelection selection) {
        List<DisplayItem<? extends RecyclerView.ViewHolder>> items = new ArrayList<>();

        BrandTheme branding = brandingManager.getBranding(selection.lotteryOffer.getTitle());

        // The draw-info row needs the prize pool, date and stop date all present; otherwise it is
        // left out.
        if (selection.drawDate.getPrizePool() != null
                && selection.drawDate.getDate() != null
                && selection.drawDate.getDrawStopDate() != null) {
            items.add(
                    new DrawInfoItem(
                            "draw_info",
                            selection.drawDate.getPrizePool(),
                            selection.drawDate.getDate(),
                            selection.drawDate.getDrawStopDate(),
                            branding));
        }

        if (!TextUtils.isEmpty(selection.fastPlay.getModalHeading())
                || !TextUtils.isEmpty(selection.fastPlay.getIncentive())) {
            items.add(
                    new PlacementHeadingItem(
                            "heading", selection.fastPlay.getModalHeading(), selection.fastPlay.getIncentive()));
        }

        // Ranks end at 4 for the last, smallest syndicate. Example: 3 syndicates give max(0, 4 -
        // 2) = 2, so ranks are 2, 3, 4. With 6 syndicates the start is 0, giving 0, 1, 2, 3, 4, 4
        // because of the cap below.
        int startRank = 4;
        final int numberOfTicketsNotInDefaultSyndicateList =
                selection.syndicateOffers.size() - 1;

        startRank = Math.max(0, startRank - numberOfTicketsNotInDefaultSyndicateList);

        for (FastPlaySelection.SyndicateSelection syndicateSelection : selection.syndicateOffers) {
            SyndicateCartItemRequestDTO.Builder builder = SyndicateCartItemRequestDTO.builder();

            // Autoplay defaults are attached only when the syndicate's autoplay availability is
            // Always; otherwise no recurring purchase is sent.
            builder.setRecurringPurchase(
                    syndicateSelection.offer.getAutoplayAvailability() == RecurringAvailability.Always ? RecurringPurchaseOptionsDTO.defaultAutoplay() : null
            );
            builder.setNumShares(syndicateSelection.option.getSizeValue());
            builder.setSyndicate(syndicateSelection.offer.getEncodedId());

            SyndicateCartItemRequestDTO syndicateCartRequest = builder.build();

            // The analytics source here is FASTPLAY without the host's suffix, unlike lottery and
            // raffle cards.
            items.add(
                    new SyndicateOfferItem(
                            SyndicateOfferItem.buildKey(syndicateSelection.option.getOfferKey(), 1),
                            syndicateSelection.option,
                            syndicateSelection.offer,
                            syndicateCartRequest,
                            AnalyticsUtil.AddToCartAnalyticsData.Companion.from(syndicateSelection.offer, syndicateCartRequest,
                                    AnalyticsUtil.AddToCartSource.FASTPLAY.toString()),
                            startRank));

            startRank++;

            if (startRank > 4) {
                startRank = 4;
            }
        }

        // Its click goes to onMoreOptionsClicked, which opens the syndicate game type for
        // SyndicateShare configs.
        items.add(
                new HeaderItem(
                        "more_options",
                        TextFactoryKt.textRes(
                                R.string.placements_fast_play_button_learn_more_syndicates)));

        adapter.updateItems(items);
    }

    /**
     * Shared exit for every load failure: a generic toast, then the host activity finishes.
     */
    void showErrorAndClose() {
        Toast.makeText(getContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    void addToCart(final BaseCartItemRequestDTO request, final AnalyticsUtil.AddToCartAnalyticsData analyticsData) {

        // Drops taps while an add is pending, so a double tap cannot add the same item twice.
        if (Boolean.TRUE.equals(progressVisible.getValue())) {
            // Already working
            return;
        }

        progressVisible.setValue(true);

        // The continuation runs on the main executor, so onAddToCartResult may call setValue on
        // the LiveData fields.
        cartManager
                .addItem(
                        request,
                        new CartManager.ProductAddedExtras(true, ProductAddedSource.RECCOMENDO_QUICK_PLAY.toValue()))
                .continueWith(
                        task -> onAddToCartResult(analyticsData, task),
                        HandlerExecutor.getMainExecutor());
    }

    /**
     * Faulted and cancelled adds both become an error. Only a success is tracked. progressVisible
     * is cleared with postValue, so it turns false on a later main-thread pass after cartOperation
     * has fired. Returns null because the continuation needs a value.
     */
    private Object onAddToCartResult(AnalyticsUtil.AddToCartAnalyticsData analyticsData, Task<CartResult> task) {
        if (task.isFaulted() || task.isCancelled()) {
            cartOperation.setValue(Operation.error());
            progressVisible.postValue(false);
        } else {
            AnalyticsUtil.trackLotteryAddToCart(analyticsData);
            cartOperation.setValue(Operation.success(task.getResult()));
            progressVisible.postValue(false);
        }
        return null;
    }

    private void handleCartOperation(Operation<CartResult> operation) {
        if (operation == null) {
            return;
        }

        // SUCCESS leaves progressVisible to the pending post from onAddToCartResult. ERROR clears
        // it at once before showing the toast.
        switch (operation.status()) {
            case WORKING:
                progressVisible.setValue(true);
                break;
            case SUCCESS:
                navigator.navigateToCart();
                break;
            case ERROR:
                progressVisible.setValue(false);
                Toast.makeText(getContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void onAddToCartClicked(
            PickViewHolder holder, QuickPickDisplayItem displayItem) {

        // Campaign tracking is skipped when the placement has no campaign id; the add still goes
        // ahead.
        Integer campaignId = dependencies.getPlacement().getCampaignId();

        if (campaignId != null) {
            AnalyticsUtil.INSTANCE.trackRumblePlacementFastPlayAddToCart(campaignId, displayItem.getCardImage());
        }

        addToCart(displayItem.getRequest(), displayItem.getAnalyticsData());
    }

    private void onSuspendedOfferClicked(SuspendedProductOfferInfoDTO info) {
        boolean handled = false;

        // The deep link is tried first. The plain link opens in a custom tab only if there was no
        // deep link or the router did not handle it. With neither link, the tap does nothing.
        if (!TextUtils.isEmpty(info.getDeepLink())) {
            // Attempt deep link
            final Uri deepLink = Uri.parse(info.getDeepLink());

            handled =
                    appLinkRouter.handleUriFromSource(
                            AppLinkSource.UNKNOWN, deepLink, ProductSource.SUSPENDED_INFO);
        }

        if (!handled && !TextUtils.isEmpty(info.getLink())) {
            CustomTabsHelper.openCustomTab(getContext(), info.getLink());
        }
    }

    private void onLearnMoreClicked(RaffleLearnMoreViewHolder viewHolder) {
        Integer campaignId = dependencies.getPlacement().getCampaignId();

        if (campaignId != null) {
            AnalyticsUtil.INSTANCE.trackRumblePlacementFastPlayLearnMore(campaignId);
        }

        // Opens the lottery at the configured draw with a null source, unlike the more-options
        // path, which passes FAST_PLAY.
        navigator.openLottery(
                dependencies.getFastPlay().getLotteryKey(),
                String.valueOf(dependencies.getFastPlay().getDrawNumber()),
                null);
    }

    private void onMoreOptionsClicked(HeaderItem item) {
        Integer campaignId = dependencies.getPlacement().getCampaignId();
        if (campaignId != null) {
            AnalyticsUtil.INSTANCE.trackRumblePlacementFastPlayMoreOptions(campaignId);
        }

        // Syndicate configs open the lottery's syndicate game type. All others open the lottery at
        // the configured draw.
        if (dependencies.getFastPlay().getProductType() == ProductType.SyndicateShare) {
            navigator.openLotteryGameType(
                    dependencies.getFastPlay().getLotteryKey(),
                    GameType.Syndicate,
                    ProductSource.FAST_PLAY.toValue());
        } else {
            navigator.openLottery(
                    dependencies.getFastPlay().getLotteryKey(),
                    String.valueOf(dependencies.getFastPlay().getDrawNumber()),
                    ProductSource.FAST_PLAY.toValue());
        }
    }

    private void onSyndicateAddToCartClicked(
            SyndicateCartItemRequestDTO request,
            FastPlayOption option,
            int position,
            AnalyticsUtil.AddToCartAnalyticsData analyticsData
    ) {
        Integer campaignId = dependencies.getPlacement().getCampaignId();

        if (campaignId != null) {
            // Syndicate cards report their adapter position where quick-pick cards report the card
            // image.
            AnalyticsUtil.INSTANCE.trackRumblePlacementFastPlayAddToCart(campaignId, position);
        }

        addToCart(request, analyticsData);
    }

    /**
     * Keeps config order and duplicates. Duplicate sizes later share the rank of their first
     * occurrence, because rankOf uses indexOf.
     */
    private static List<Integer> extractOptionIds(List<FastPlayOption> options) {
        List<Integer> result = new ArrayList<>(options.size());

        for (int i = 0, optionsSize = options.size(); i < optionsSize; i++) {
            FastPlayOption option = options.get(i);
            result.add(option.getSizeValue());
        }

        return result;
    }

    /**
     * Returns the rank of a value by its index in the descending list: 4 for the first, down to 0.
     */
    private static int rankOf(List<Integer> rankings, int gamesOrBooks) {
        int rank;

        // A value not in the list gives index -1, which falls to the default like indexes 4 and
        // above, so it ranks 0.
        int index = rankings.indexOf(gamesOrBooks);
        switch (index) {
            case 0:
                rank = 4;
                break;
            case 1:
                rank = 3;
                break;
            case 2:
                rank = 2;
                break;
            case 3:
                rank = 1;
                break;
            default:
                rank = 0;
        }
        return rank;
    }

    /**
     * Result of matching a syndicate config against the offers: the lottery offer, the configured
     * draw and the accepted syndicates, largest first. It can hold an empty syndicate list, in
     * which case addSyndicateItems shows only the draw info, heading and button rows.
     */
    private static class FastPlaySelection {

        static class SyndicateSelection {
            final FastPlayOption option;
            final ProductOfferSyndicateDTO offer;

            SyndicateSelection(FastPlayOption option, ProductOfferSyndicateDTO offer) {
                this.option = option;
                this.offer = offer;
            }
        }

        final PlacementConfig.FastPlay fastPlay;
        final ProductOfferLotteryTicketDTO lotteryOffer;
        final List<SyndicateSelection> syndicateOffers;
        final DrawDateDTO drawDate;

        private FastPlaySelection(
                PlacementConfig.FastPlay fastPlay,
                ProductOfferLotteryTicketDTO lotteryOffer,
                List<SyndicateSelection> syndicateOffers,
                DrawDateDTO drawDate
        ) {
            this.fastPlay = fastPlay;
            this.lotteryOffer = lotteryOffer;
            this.syndicateOffers = syndicateOffers;
            this.drawDate = drawDate;
        }

        @Nullable
        static FastPlaySelection create(List<ProductOfferDTO> offers, PlacementConfig.FastPlay fastPlay) {
            List<SyndicateSelection> syndicateTickets = new ArrayList<>();
            DrawDateDTO drawDate = null;
            ProductOfferLotteryTicketDTO lottery = null;

            // Stops at the first lottery-ticket offer whose title is the lottery key, even if it
            // cannot be turned into a lottery ticket.
            for (Iterator<ProductOfferDTO> iterator = offers.iterator(); iterator.hasNext(); ) {
                ProductOfferDTO offer = iterator.next();
                if (offer.getProductType() != ProductType.LotteryTicket || !offer.getTitle().equals(fastPlay.getLotteryKey())) {
                    continue;
                }

                lottery = offer.asLotteryTicket();
                if (lottery != null) {
                    drawDate = lottery.findDrawByNumber(String.valueOf(fastPlay.getDrawNumber()));
                }
                break;
            }

            // A draw without an id cannot be matched against syndicate draws, so it is treated
            // like a missing draw.
            if (lottery == null || drawDate == null || drawDate.getDrawId() == null) {
                return null;
            }

            for (ProductOfferDTO offer : offers) {
                if (offer.getProductType().equals(ProductType.SyndicateShare)) {
                    // Each syndicate offer is paired with at most one option, the first whose
                    // offer key equals its title. A failed check discards the offer instead of
                    // trying later options.
                    for (FastPlayOption option : fastPlay.getOptionsOrEmpty()) {
                        if (offer.getTitle().equals(option.getOfferKey())) {
                            ProductOfferSyndicateDTO syndicateOffer = offer.asSyndicateTicket();

                            // An offer is kept only if the draw number is set and it has exactly
                            // one ticket and one draw, both for the configured lottery key and
                            // draw id.
                            if (syndicateOffer == null || fastPlay.getDrawNumber() == null || !matchesLotteryKey(syndicateOffer, fastPlay.getLotteryKey()) || !hasMatchingDraw(syndicateOffer, drawDate.getDrawId())) {
                                Timber.d("Discarding syndicate offer %s; does not match single ticket/draw for lottery key & draw number", offer.getTitle());
                                break;
                            }

                            syndicateTickets.add(new SyndicateSelection(option, offer.asSyndicateTicket()));
                            break;
                        }
                    }
                }
            }

            // Sort the syndicates by descending size
            Collections.sort(syndicateTickets, (first, second) -> Integer.compare(second.offer.getSize(), first.offer.getSize()));

            return new FastPlaySelection(fastPlay, lottery, syndicateTickets, drawDate);
        }

        /**
         * Only the ticket's first draw id is compared, so a ticket listing several draws passes
         * when the configured draw comes first.
         */
        private static boolean hasMatchingDraw(ProductOfferSyndicateDTO offer, String drawId) {
            return offer.getTickets() != null
                    && offer.getTickets().size() == 1
                    && offer.getTickets().get(0).getDrawIds() != null
                    && drawId.equals(offer.getTickets().get(0).getDrawIds().get(0))
                    && offer.getDraws() != null
                    && offer.getDraws().size() == 1
                    && drawId.equals(offer.getDraws().get(0).getDrawId());
        }

        /**
         * Both the single ticket and the single draw must carry the key; with any other count of
         * either, the offer is rejected.
         */
        private static boolean matchesLotteryKey(ProductOfferSyndicateDTO offer, String lotteryKey) {
            return offer.getTickets() != null
                    && offer.getTickets().size() == 1
                    && lotteryKey.equals(offer.getTickets().get(0).getLotteryKey())
                    && offer.getDraws() != null
                    && offer.getDraws().size() == 1
                    && lotteryKey.equals(offer.getDraws().get(0).getLotteryKey());
        }

    }

}
