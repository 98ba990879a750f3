/*
 * Displays a paged list of lottery and raffle draw results, with pull-to-refresh, an optional
 * paper-ticket scan row and an optional product-offer card. onCreate unpacks the parcelled
 * Parameters and wires two view models: ResultsListViewModel, keyed by the offer key, supplies
 * paged draws and the upcoming offer, and ReplayCartViewModel supplies cart order ids and replay
 * outcomes. Each LiveData callback pushes new state into the inner adapter, and the adapter
 * rebuilds its whole display list from that state in refreshItems. Results are reloaded on every
 * resume and on each subvariant state change, and the loading cover switches between loading,
 * content and errors from each paged result.
 */
package com.solrenix.jumbolotto.components.results;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.util.ObjectsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.google.auto.value.AutoValue;
import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.recycler.PagingDisplayItemAdapter;
import com.solrenix.jumbolotto.components.paperticket.BarcodeScanner;
import com.solrenix.jumbolotto.components.paperticket.scan.PaperTicketItem;
import com.solrenix.jumbolotto.components.paperticket.scan.PaperTicketViewHolder;
import com.solrenix.jumbolotto.components.play.PlayDisplayItems;
import com.solrenix.jumbolotto.components.results.recycler.AbstractDrawItem;
import com.solrenix.jumbolotto.components.results.recycler.DrawViewHolder;
import com.solrenix.jumbolotto.components.results.recycler.EmptyResultsItem;
import com.solrenix.jumbolotto.components.results.recycler.EmptyResultsViewHolder;
import com.solrenix.jumbolotto.components.results.recycler.LotteryDrawResultHolder;
import com.solrenix.jumbolotto.components.results.recycler.RaffleDrawViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolotto.module.LotteryUIConfiguration;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.ABTestManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.subvariant.KnownState;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.StyledSnackbar;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.PagingViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.LotteryTicketHolder;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleTicketHolder;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.SyndicateHolder;
import com.solrenix.jumbolottolibrary.ui.productoffer.items.UnavailableRaffleViewHolder;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.lifecycle.DistinctObserver;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.productoffer.RankingDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.lifecycle.livedata.FlowLiveDataConverter;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.core.api.Labeled;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.lottery.MessageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ResultsListFragment extends BaseFragment implements Labeled {

    @Inject
    BrandingManager brandingManager;

    @Inject
    AppNavigator appNavigator;

    @Inject
    SubvariantManager subvariantManager;

    @Inject
    ImageLoader imageLoader;

    @Inject
    Edition edition;


    @Inject
    SegmentManager segmentManager;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.srlList)
    SwipeRefreshLayout mSrlList;

    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCover;

    @Inject
    CustomerDataManager customerDataManager;

    /**
     * Resolved only in onCreate, and only when the paper-ticket feature is usable and the customer
     * is not in Western Australia, so the scanner is not built otherwise.
     */
    @Inject
    dagger.Lazy<BarcodeScanner> paperTicketProvider;

    @Inject
    UpcomingDrawDisplayInfo.DisplayInfoFactory upcomingDrawInfoFactory;

    @Inject
    ABTestManager abTestManager;

    @Inject
    ResultsListViewModel.ViewModelFactory resultsViewModelFactory;

    /**
     * Assigned in onCreate through a custom factory, so it is only usable after onCreate has run.
     */
    ResultsListViewModel viewModel;

    ReplayCartViewModel cartViewModel;

    /**
     * Created in onCreate rather than with the view, so its draws, offers and filter ids survive
     * view recreation; onDestroyView detaches it from the RecyclerView.
     */
    ResultsListAdapter adapter;

    /**
     * Read from the fragment arguments at the start of onCreate; getLabel tolerates it being null
     * before that point.
     */
    Parameters parameters;

    /**
     * Used as the observer of scanner results, so a null message is dropped instead of being
     * passed on to the navigator.
     */
    private void showMessage(String message) {
        if (message != null) {
            navigator.showMessage(message);
        }
    }

    /**
     * Maps one paged result onto the loading cover and adapter. A null result means nothing has
     * been emitted yet and shows the full loading state. While running, the footer spinner is on,
     * and the full loading cover only appears if there are no results yet. When finished, refresh
     * stops. On success the draws are replaced. On an error with partial results the list stays
     * and a toast is shown. On an error with no results the draws are cleared and the error
     * messages are shown, with onRetry attached to the cover.
     */
    private void onResultsChanged(PagedApiTaskHandler.PagedResult<DrawDTO> results) {
        if (results == null) {
            mLoadingCover.showLoading(true);
            return;
        }
        adapter.setLoadingEnabled(results.isRunning());
        if (!results.isRunning()) {
            if (mSrlList.isRefreshing()) {
                mSrlList.setRefreshing(false);
            }
            if (results.error() == null && results.result() != null) {
                adapter.setPagingEnabled(results.canLoadMore());
                // The scan row flag is true only for read-only parameters outside Western
                // Australia; refreshItems also requires the paper-ticket feature before adding the
                // row.
                adapter.setDraws(
                    results.result(),
                    parameters.isReadOnly() && !customerDataManager.isWesternAustralia()
                );
                mLoadingCover.showContent();
            } else {
                if (results.hasSomeResults()) {
                    Toast.makeText(getView().getContext(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT).show();
                    mLoadingCover.showContent();
                } else {
                    adapter.clearDraws();
                    mLoadingCover.showErrors(MessageUtils.extractMessages(results.error()));
                }
            }
        } else {
            if (results.isRunning() && !results.hasSomeResults()) {
                mLoadingCover.showLoading(true);
            }
        }
    }

    /**
     * The pair's first value is the upcoming offer used for the card, and its second value is the
     * list of other offers handed to every draw item. An error, or a value that is not a result
     * type, is only logged, and it clears both by passing nulls. A result with a null payload
     * leaves the previous offer untouched.
     */
    private void onUpcomingDrawLoaded(ResultOrError<Pair<ProductOfferDTO, List<ProductOfferDTO>>, List<MessageDTO>> upcoming) {
        if (upcoming != null) {
            if (upcoming.getError() != null || !upcoming.isResultType()) {
                timber.log.Timber.d("Ignoring error loading upcoming draw offer: %s", upcoming.getError());
                adapter.setUpcomingOffer(null, null);
            } else if (upcoming.getResult() != null) {
                adapter.setUpcomingOffer(upcoming.getResult().first, upcoming.getResult().second);
            }
        }
    }

    /**
     * Rebinds existing rows at once and then forces a reload with true, the same flag onResume
     * uses.
     */
    private void onSubvariantStateChanged(KnownState state) {
        adapter.notifyDataSetChanged();
        viewModel.refreshResults(true);
    }

    /**
     * A null id list is ignored, so the previous filter stays in place.
     */
    private void onIdsLoaded(ImmutableList<String> orderIds) {
        if (orderIds == null) {
            return;
        }
        adapter.setFilterIds(orderIds);
    }

    private void onReplayEvent(ReplayCartViewModel.ReplayCartEvent replayCartEvent) {
        if (replayCartEvent == null) {
            return;
        }
        // The visitor picks the snackbar by outcome. Success offers a shortcut to the cart.
        // Failure offers a retry that re-adds the failed product key with the same replay source.
        replayCartEvent.accept(new ReplayCartViewModel.ReplayCartEvent.ReplayCartEventVisitor() {
            @Override
            public void visitSuccess(ReplayCartViewModel.ReplayCartEvent.ReplayCartSuccess success) {
                Snackbar snackbar = StyledSnackbar.makeFromResource(
                    getView(),
                    R.string.account_ticket_details_list_text_replay_successful,
                    Snackbar.LENGTH_LONG
                );
                snackbar.setAction(R.string.account_ticket_details_list_button_replay_go_to_cart, v -> goToCart(v));
                snackbar.show();
            }

            @Override
            public void visitFailure(ReplayCartViewModel.ReplayCartEvent.ReplayCartFailed failed) {
                Snackbar snackbar = StyledSnackbar.makeFromResource(
                    getView(),
                    R.string.ticket_creation_error_error_add_item_to_cart,
                    Snackbar.LENGTH_LONG
                );
                snackbar.setAction(R.string.global_general_error_page_retry, v -> retryAddToCart(failed, v));
                snackbar.show();
            }

            private void retryAddToCart(ReplayCartViewModel.ReplayCartEvent.ReplayCartFailed failed, View v) {
                cartViewModel.addToCart(failed.getProductKey(), ProductAddedSource.RESULT_LIST_ORDER_CARD_REPLAY);
            }

            private void goToCart(View v) {
                navigator.openCart();
            }
        });
    }

    /**
     * Pull-to-refresh and the cover's retry both reload with false, unlike the true passed by
     * onResume and onSubvariantStateChanged.
     */
    private void onRefresh() {
        viewModel.refreshResults(false);
    }

    private void onRetry() {
        viewModel.refreshResults(false);
    }

    /**
     * The "parameters" key must match the key onCreate checks; a fragment built without this
     * factory throws in onCreate.
     */
    public static ResultsListFragment newInstance(Parameters params) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("parameters", params);
        ResultsListFragment fragment = new ResultsListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getLabel() {
        // Returns the ticket screen id as the label, or null if parameters have not yet been read.
        return parameters == null ? null : parameters.getTicketScreenId();
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this);
    }

    /**
     * Parameters are required and are read before super.onCreate. The injected managers used below
     * are first touched only after super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey("parameters")) {
            throw new IllegalStateException();
        }
        parameters = arguments.getParcelable("parameters");

        super.onCreate(savedInstanceState);
        if (segmentManager.canUse(AppFeature.PAPER_TICKETS) && !customerDataManager.isWesternAustralia()) {
            paperTicketProvider.get().observeResults(this, message -> this.showMessage(message));
        }

        adapter = new ResultsListAdapter();

        // The factory builds only ResultsListViewModel, passing the offer key, and rejects any
        // other class. The provider calls it only when this fragment has no cached instance, so a
        // later change to parameters does not reach an existing view model.
        viewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {

                if (!modelClass.isAssignableFrom(ResultsListViewModel.class)) {
                    throw new IllegalArgumentException();
                }

                return (T) resultsViewModelFactory.create(parameters.getOfferKey());

            }
        }).get(ResultsListViewModel.class);

        // The results and upcoming-offer streams are observed with the fragment as owner, so
        // callbacks start from onCreate and can arrive before the view exists; each handler
        // therefore touches the adapter, and only onResultsChanged touches views.
        viewModel.getResults().observe(this, r -> onResultsChanged(r));
        viewModel.getErrors().observe(this, r -> onUpcomingDrawLoaded(r));
        FlowLiveDataConverter.toLiveData(subvariantManager.getCurrentKnownStateAsFlow(), this).observe(
            this,
            DistinctObserver.distinct(this::onSubvariantStateChanged)
        );

        // This second view model comes from the shared viewModelFactory, unlike the results model
        // above; its added order ids become the adapter's filter, and its events drive the replay
        // snackbars.
        cartViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReplayCartViewModel.class);
        cartViewModel.getAddedOrderIds().observe(this, ids -> onIdsLoaded(ids));
        cartViewModel.getCartEvents().observe(this, event -> onReplayEvent(event));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_results_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so detaching it first unregisters the old RecyclerView
        // from it and lets the destroyed hierarchy be released.
        mRecycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Reloads with true each time the screen returns to the foreground, before the base class
        // resumes.
        viewModel.refreshResults(true);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, ResultsListFragment.class.getSimpleName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());

        // Starts in the loading state; onResultsChanged switches to content or errors once a
        // finished result arrives.
        mLoadingCover.showLoading(true);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        // Spacing goes between cards, then the edge decoration adds a separate half-padding step
        // at the list start and end.
        mRecycler.addItemDecoration(new SpacingDecoration.Builder()
            .setSpacing(view.getResources(), R.dimen.form_card_padding)
            .setDoubleEdges(false)
            .build()
        );
        mRecycler.addItemDecoration(new ListEdgeDecoration.Builder()
            .setDoubleStart(true)
            .setDoubleEnd(true)
            .setSpacingResource(view.getResources(), R.dimen.form_card_padding_half)
            .build()
        );
        mSrlList.setOnRefreshListener(() -> onRefresh());

        mLoadingCover.setListener(() -> onRetry());
    }

    /**
     * Holds the draws keyed by id, plus the scan flag, upcoming offer, other offers and cart
     * filter ids. Every setter funnels into refreshItems, which rebuilds the full display list
     * from this state rather than patching single rows.
     */
    private class ResultsListAdapter extends PagingDisplayItemAdapter {

        /**
         * Insertion order keeps the server order. A repeated id keeps its first position but takes
         * the later value: ids a, b, a give the order a, b with the second a's draw.
         */
        final LinkedHashMap<String, DrawDTO> draws = new LinkedHashMap<>();
        boolean showScanRow;

        /**
         * Both stay null until the first upcoming-offer result, and both go back to null on an
         * offer error; offers is given to each draw item as it is built.
         */
        ProductOfferDTO upcomingOffer;
        ImmutableList<ProductOfferDTO> offers;

        /**
         * Starts empty and is never set to null, because setFilterIds maps null to empty; draw
         * items receive it at build time, so a change requires a rebuild.
         */
        ImmutableList<String> filterIds = ImmutableList.empty();

        ResultsListAdapter() {
            // Tapping the paging row requests the next page from the view model.
            pagingListener = pagingViewHolder -> onRetryClicked(pagingViewHolder);

            DrawViewHolder.DrawItemListener itemListener = new DrawViewHolder.DrawItemListener() {
                @Override
                public void onDrawClicked(DrawDTO draw) {
                    navigator.openDrawDetail(draw);
                }

                @Override
                public void onDrawOrdersRequested(DrawDTO draw) {
                    navigator.openTicketsForDate(
                        draw.getId(),
                        draw.getLotteryDTO().getId(),
                        draw.getNumber(),
                        draw.getDrawDate()
                    );
                }

                @Override
                public void onOrderSelected(BaseOrderDTO order) {
                    navigator.openAutoplayFor(order.getAutoplayId(), order.getOfferKey());
                }

                @Override
                public void onOrderCancelled(BaseOrderDTO order) {
                    navigator.openTicketDetail(order);
                }

                // A removal on an order card adds that order id to the cart with the replay
                // source, the same path as the replay retry.
                @Override
                public void onOrderRemoved(BaseOrderDTO order) {
                    cartViewModel.addToCart(order.getId(), ProductAddedSource.RESULT_LIST_ORDER_CARD_REPLAY);
                }

                @Override
                public void onOfferTicketCreation(ProductOfferDTO offer, TicketCreationAction action, ProductSource source) {
                    navigator.openTicketCreation(offer, action, source.toValue());
                }
            };

            registerViewHolder(EmptyResultsViewHolder.class);
            registerViewHolderFactory(
                LotteryDrawResultHolder.class,
                LotteryDrawResultHolder.creator(brandingManager, imageLoader, itemListener)
            );
            registerViewHolderFactory(RaffleDrawViewHolder.class, RaffleDrawViewHolder.creator(brandingManager, imageLoader, itemListener));
            registerViewHolderFactory(
                LotteryTicketHolder.class,
                LotteryTicketHolder.createFactory(
                    upcomingDrawInfoFactory,
                    imageLoader,
                    (order, screenId) -> onOfferAction(order, screenId)
                )
            );
            registerViewHolderFactory(
                RaffleTicketHolder.class,
                RaffleTicketHolder.createFactory(
                    imageLoader,
                    brandingManager,
                (order, screenId) -> onOfferDetailsAction(order, screenId))
            );
            registerViewHolderFactory(
                UnavailableRaffleViewHolder.class,
                UnavailableRaffleViewHolder.Factory.create(imageLoader, brandingManager)
            );
            registerViewHolderFactory(
                SyndicateHolder.class,
                SyndicateHolder.createFactory(
                    imageLoader,
                    brandingManager,
                    (order, screenId) -> onOfferCartAction(order, screenId)
                )
            );
            TextItemViewHolder.registerDefault(this);
            registerViewHolderFactory(PaperTicketViewHolder.class, PaperTicketViewHolder.createFactory(paperTicketHolder -> onScanTicketClicked(paperTicketHolder)));
            // Starts with no items, so nothing renders until the first setter calls refreshItems.
            setItems(Collections.emptyList());
        }

        private void clearDraws() {
            draws.clear();
            refreshItems();
        }

        /**
         * Returns null for inactive draws and for non-raffle lotteries whose UI configuration is
         * not shown in results; refreshItems skips nulls. Raffles get the compact item,
         * charity-flagged only when the parameters ask for charity-only and the charity feature is
         * usable. Other lotteries get the standard item with the commercial-lottery feature flag.
         */
        private DisplayItem createDrawItem(DrawDTO draw) {
            if (!draw.isActive()) {
                return null;
            }
            switch (draw.getLotteryDTO().getLotteryType()) {
                case Raffle:
                    return new AbstractDrawItem.CompactDrawItem(
                        draw,
                        filterIds,
                        offers,
                        segmentManager.canUse(AppFeature.VIEWING_ORDERS),
                        parameters.isCharityOnly() && segmentManager.canUse(AppFeature.CHARITY_LOTTERIES),
                        ProductSource.RESULT_LIST_ORDER
                    );
                // A lottery whose configuration is hidden falls out of this block to the final
                // return null.
                default: {
                    LotteryUIConfiguration uiConfiguration = LotteryUIConfiguration.forLottery(draw.getLotteryDTO().getLottery());
                    if (uiConfiguration.isShownInResults()) {
                        return new AbstractDrawItem.StandardDrawItem(
                            draw,
                            filterIds,
                            offers,
                            segmentManager.canUse(AppFeature.VIEWING_ORDERS),
                            segmentManager.canUse(AppFeature.COMMERCIAL_LOTTERIES),
                            ProductSource.RESULT_LIST_ORDER
                        );
                    }
                }
            }
            return null;
        }

        /**
         * The card rule from the parameters decides the card; with the default rule None this
         * always yields null, so no offer card is added.
         */
        private DisplayItem createOfferItem(ProductOfferDTO upcomingOffer) {
            if (upcomingOffer == null) {
                return null;
            }
            return parameters.getCardRule().createCard(parameters, upcomingOffer);
        }

        private void onRetryClicked(PagingViewHolder pvh) {
            viewModel.loadNextPage();
        }

        /**
         * Lottery and raffle offer cards open ticket creation without the quantity step, while the
         * syndicate card below uses the regular ticket-creation route.
         */
        private void onOfferAction(ProductOfferDTO offer, String ticketScreenId) {
            navigator.openTicketCreationWithoutQuantity(
                offer,
                ticketScreenId,
                TicketCreationAction.PRIMARY,
                ProductSource.RESULT_PRODUCT_CARD.toValue()
            );
        }

        private void onOfferDetailsAction(ProductOfferDTO offer, String ticketScreenId) {
            navigator.openTicketCreationWithoutQuantity(
                offer,
                ticketScreenId,
                TicketCreationAction.PRIMARY,
                ProductSource.RESULT_PRODUCT_CARD.toValue()
            );
        }

        private void onOfferCartAction(ProductOfferDTO offer, String ticketScreenId) {
            navigator.openTicketCreation(offer, TicketCreationAction.PRIMARY, ProductSource.RESULT_PRODUCT_CARD.toValue());
        }

        private void onScanTicketClicked(PaperTicketViewHolder paperTicketHolder) {
            appNavigator.openBarcodeScanner("Results Screen");
        }

        /**
         * Replaces every draw with the given list. A null list leaves it empty. After refreshItems
         * it also calls notifyDataSetChanged, which rebinds all visible rows even if the rebuilt
         * list matches.
         */
        void setDraws(final List<DrawDTO> draws, boolean paperTickets) {
            this.showScanRow = paperTickets;
            this.draws.clear();
            if (draws != null) {
                int count = draws.size();
                for (int i = 0; i < count; ++i) {
                    DrawDTO draw = draws.get(i);
                    this.draws.put(draw.getId(), draw);
                }
            }
            refreshItems();
            notifyDataSetChanged();
        }

        void setUpcomingOffer(ProductOfferDTO upcomingOffer, List<ProductOfferDTO> otherOffers) {
            this.upcomingOffer = upcomingOffer;
            offers = ImmutableList.from(otherOffers);

            refreshItems();
        }

        /**
         * Null is treated as empty, and an equal list returns early, so an unchanged id list from
         * the cart view model causes no rebuild.
         */
        void setFilterIds(ImmutableList<String> filterIds) {
            if (filterIds == null) {
                filterIds = ImmutableList.empty();
            }
            if (ObjectsCompat.equals(filterIds, this.filterIds)) {
                return;
            }

            this.filterIds = filterIds;
            refreshItems();
        }

        /**
         * Builds the rows in this order: active draw items, then the paging row, then, if anything
         * is present, the scan row at position 0 and the offer card at the end. The example result
         * is scan, draw1, draw2, paging, offer. The emptiness check runs after addPagingItem, so a
         * paging row added with zero draws counts as content, and the empty-results item is then
         * not shown.
         */
        @Override
        protected void refreshItems() {
            ArrayList<DisplayItem<?>> displayItems = new ArrayList<>();
            for (DrawDTO currentDraw : draws.values()) {
                DisplayItem item = createDrawItem(currentDraw);
                if (item != null) {
                    displayItems.add(item);
                }
            }

            addPagingItem(displayItems, TextFactoryKt.textRes(R.string.results_button_load_more));

            if (displayItems.size() > 0) {
                if (segmentManager.canUse(AppFeature.PAPER_TICKETS) && showScanRow) {
                    displayItems.add(0, new PaperTicketItem("scan", DisplayItemSpacing.NONE));
                }
                DisplayItem offerItem = createOfferItem(upcomingOffer);
                if (offerItem != null) {
                    displayItems.add(offerItem);
                }
            } else {
                displayItems.add(new EmptyResultsItem());
            }

            replaceItems(displayItems);
        }
    }

    /**
     * Strategy for the optional offer card at the foot of the list, chosen per screen through
     * Parameters.
     */
    public enum ProductOfferCardRule {
        None {
            @Override
            DisplayItem<?> createCard(Parameters parameters, ProductOfferDTO offer) {
                return null;
            }
        },
        NextPlayable {
            @Override
            DisplayItem<?> createCard(Parameters parameters, ProductOfferDTO offer) {
                // Builds the play-screen items for just this offer and keeps the first one, or
                // null if none are built.
                List<DisplayItem<?>> items = PlayDisplayItems.buildDisplayItems(ObjectUtils.listOf(offer), null, null, false, null);
                if (items.size() > 0) {
                    return items.get(0);
                }
                return null;
            }
        },
        Following {
            @Override
            DisplayItem<?> createCard(Parameters parameters, ProductOfferDTO offer) {
                // Only a raffle-ticket offer with a raffle draw id in the parameters gets a card:
                // the draw that follows that id is ranked by its draw number as text, so a next
                // draw numbered 42 gives "42". Any missing piece yields null.
                if (parameters.getRaffleDrawId() != null) {
                    if (offer.getProductType() == ProductType.RaffleTicket) {
                        ProductOfferRaffleTicketDTO details = offer.asRaffleTicket();
                        if (details != null) {
                            RaffleDrawDTO next = details.getNextDraw(parameters.getRaffleDrawId());
                            if (next != null) {
                                RankingDTO ranking = new RankingDTO(offer.getTitle(), offer.getProductType(), String.valueOf(next.getDrawData().getDrawNumber()));
                                List<DisplayItem<?>> items = PlayDisplayItems.buildDisplayItems(ObjectUtils.listOf(offer), ObjectUtils.listOf(ranking), null, false, null);
                                if (items.size() > 0) {
                                    return items.get(0);
                                }
                            }
                        }
                    }
                }
                return null;
            }
        };

        abstract DisplayItem<?> createCard(Parameters parameters, ProductOfferDTO offer);
    }

    /**
     * Parcelled into the fragment arguments by newInstance and read back in onCreate. The builder
     * defaults leave only the offer key, raffle draw id and ticket screen id null.
     */
    @AutoValue
    public static abstract class Parameters implements Parcelable {

        public static Builder builder() {
            // setCharityOnly is called twice, and the later call wins, so the default is false.
            return new AutoValue_ResultsListFragment_Parameters.Builder()
                .setOfferKey(null)
                .setRaffleDrawId(null)
                .setCardRule(ProductOfferCardRule.None)
                .setTicketScreenId(null)
                .setReadOnly(false)
                .setCharityOnly(true)
                .setCharityOnly(false);
        }

        /**
         * Passed to the results view model factory when the view model is first created.
         */
        public abstract String getOfferKey();

        public abstract String getRaffleDrawId();

        public abstract ProductOfferCardRule getCardRule();

        public abstract String getTicketScreenId();

        /**
         * Read-only parameters enable the scan row, except for Western Australian customers.
         */
        public abstract boolean isReadOnly();

        public abstract boolean isCharityOnly();

        @AutoValue.Builder
        public static abstract class Builder {

            public abstract Builder setOfferKey(String offerKey);

            public abstract Builder setRaffleDrawId(String raffleDrawId);

            public abstract Builder setCardRule(ProductOfferCardRule cardRule);

            public abstract Builder setTicketScreenId(String ticketScreenId);

            public abstract Builder setReadOnly(boolean readOnly);

            public abstract Builder setCharityOnly(boolean charityOnly);

            public abstract Parameters build();
        }
    }
}
