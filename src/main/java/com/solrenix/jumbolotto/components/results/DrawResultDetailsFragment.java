/*
 * Shows the result details of one lottery draw. onCreate reads the lottery id and draw number from
 * the arguments, builds the draw ViewModel through a custom factory, and zips its results with the
 * cart's added order ids and the session's login flag into one DrawResultState stream.
 * onViewCreated observes that stream for the life of the view. onResultChanged then switches the
 * loading cover between loading, errors and content, and feeds the data to the presenter adapter,
 * the header and the teaser banner. A right-hand drawer hosts the notification settings fragment,
 * which is opened from the header bell, locked shut when subscriptions don't apply, and removed
 * when the drawer closes.
 */
package com.solrenix.jumbolotto.components.results;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.results.recycler.MyTicketsViewHolder;
import com.solrenix.jumbolotto.components.settings.LotteryNotificationSettingsFragment;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.DrawTeaserLargeBannerView;
import com.solrenix.jumbolotto.ui.OrdersForDrawView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.StyledSnackbar;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.LotteryType;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.orders.OrderType;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.ActivityResultNotifier;
import com.solrenix.util.misc.ObjectUtils;

import app.core.api.Labeled;
import app.function.ValueConsumer;
import app.lottery.NotificationSupportKt;

import java.util.List;

import javax.inject.Inject;

public class DrawResultDetailsFragment extends BaseFragment implements Labeled {

    /**
     * Set as the root view's espresso tag in onViewCreated, so tests can find this screen.
     */
    public static final String fragmentTag = DrawResultDetailsFragment.class.getName();
    /**
     * Argument keys written by newInstance and read by the ViewModel factory and by
     * openNotificationSettings.
     */
    private static final String ARG_DRAW_LOTTERY_ID = "ARG_DRAW_LOTTERY_ID";
    private static final String ARG_DRAW_NUMBER = "ARG_DRAW_NUMBER";

    @BindView(R.id.layout_loading_cover)
    LoadingCoverLayout mLoadingCoverLayout;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.drawHeader)
    DrawHeaderView mDrawHeader;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.drawTeaserBannerView)
    DrawTeaserLargeBannerView mDrawTeaserBannerView;

    @Inject
    DrawResultDetailsViewModel.DrawResultDetailsViewModelFactory drawViewModelFactory;

    @Inject
    DrawResultDetailsPresenter.DrawResultDetailsPresenterFactory adapterFactory;

    /**
     * Assigned in onCreate from a factory that needs the fragment arguments, so it is not
     * injected.
     */
    DrawResultDetailsViewModel drawViewModel;

    ReplayCartViewModel orderViewModel;

    @Inject
    ImageLoader imageLoader;

    @Inject
    SegmentManager segmentManager;

    @Inject
    UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfo;

    /**
     * Created once in onCreate, so it outlives any single view. It is attached in onViewCreated
     * and detached in onDestroyView.
     */
    DrawResultDetailsPresenter adapter;

    private ZipLiveData<DrawResultState> drawResultStateLiveData;

    /**
     * Set by onResultChanged only for raffle draws that have a lottery key, and null otherwise, in
     * which case the learn-more item does nothing.
     */
    ValueConsumer<Void> learnMoreCallback = null;

    /**
     * Use either {@link #newInstanceFromDraw(DrawDTO)} or {@link #newInstance(String, String)} to create an instance with its arguments.
     */
    public DrawResultDetailsFragment() {
    }

    /**
     * Delegates with the draw's lottery id and number. The draw and its lottery DTO must be
     * non-null.
     */
    public static DrawResultDetailsFragment newInstanceFromDraw(DrawDTO draw) {
        return newInstance(draw.getLotteryDTO().getId(), draw.getNumber());
    }

    /**
     * Values go into the arguments bundle so they survive fragment recreation. If either is null,
     * the ViewModel factory in onCreate later throws.
     */
    public static DrawResultDetailsFragment newInstance(String lotteryId, String drawNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_DRAW_LOTTERY_ID, lotteryId);
        args.putString(ARG_DRAW_NUMBER, drawNumber);
        DrawResultDetailsFragment fragment = new DrawResultDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onUpcomingBannerClicked(DrawResultDetailsViewModel.DrawResultDetails draw, View view) {
        // Opens ticket creation for the draw's raffle offer, tagged with the upcoming-banner
        // source.
        navigator.openTicketCreation(draw.getRaffleTicketOffer(), TicketCreationAction.PRIMARY, ProductSource.RESULT_UPCOMING_DRAW_BANNER.toValue());
    }

    private void onRaffleLearnMore(DrawResultDetailsViewModel.DrawResultDetails draw, Void aVoid) {
        // Opens raffle ticket creation on the YOUR_SUPPORT tab for this lottery key and draw
        // number.
        navigator.openRaffleTicketCreation(draw.getLotteryKey(), draw.getDraw().getNumber(), TicketCreationRaffleTicketFragment.RaffleTab.YOUR_SUPPORT, ProductSource.RAFFLE_RESULT_SUBSCRIPTION_LEARN_MORE.toValue());
    }

    @Override
    public boolean isBackHandled() {
        // A back press first closes an open settings drawer and reports it handled. Only when the
        // drawer is closed does the base class decide.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        }
        return super.isBackHandled();
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public void injectDependencies() {
        // Fills the @Inject fields from the activity's component. They must be set before onCreate
        // uses the factories.
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 302 matches the one that onLoginClick passes to startForResult, so a
        // successful login reloads this draw.
        ActivityResultNotifier.getNotifier(getActivity())
                .registerListenerForRequest(302,
                        this,
                        this::onActivityResultReceived);
        // A custom factory is needed because the ViewModel takes the lottery id and draw number.
        // The provider reuses an existing instance for this fragment, so the factory runs only
        // when none exists yet.
        drawViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Rejects any class this factory cannot build.
                if (!modelClass.isAssignableFrom(DrawResultDetailsViewModel.class)) {
                    throw new IllegalArgumentException();
                }
                Bundle bundle = getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Missing fragment arguments");
                }
                String lotteryId = bundle.getString(ARG_DRAW_LOTTERY_ID);
                String drawNumber = bundle.getString(ARG_DRAW_NUMBER);
                if (lotteryId == null || drawNumber == null) {
                    throw new IllegalStateException("Missing fragment arguments");
                }
                //noinspection unchecked
                return (T) drawViewModelFactory.create(lotteryId, drawNumber);
            }
        }).get(DrawResultDetailsViewModel.class);
        // The cart ViewModel is scoped to this fragment, while the session ViewModel is scoped to
        // the activity and is shared with other fragments there.
        orderViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReplayCartViewModel.class);
        SessionViewModel sessionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SessionViewModel.class);

        // The login flag is true when the customer state is neither null nor empty.
        drawResultStateLiveData = DrawResultState.combine(
                drawViewModel.getResults(),
                orderViewModel.getAddedOrderIds(),
                Transformations.map(sessionViewModel.getCustomerState(), s -> !ObjectUtils.isNullOrEmpty(s))
        );
        // Observed with the fragment as owner, so cart events keep arriving across view
        // recreation.
        orderViewModel.getCartEvents()
                .observe(this, this::bindOrderActions);
        // Maps each presenter callback to a navigator call or a cart action.
        adapter = adapterFactory.create(new DrawResultDetailsPresenter.DrawResultDetailsPresenterListener() {
            @Override
            public void onItemClick(ProductOfferDTO productOfferDTO, String orderId) {
                navigator.openTicketCreationForOrder(productOfferDTO, orderId, TicketCreationAction.PRIMARY, ProductSource.RESULT_DETAILS_PRODUCT_CARD.toValue());
            }

            @Override
            public void onOrderAction(OrdersForDrawView drawView, BaseOrderDTO order) {
                navigator.openAutoplayFor(order.getAutoplayId(), order.getOfferKey());
            }

            @Override
            public void onOrderViewed(OrdersForDrawView drawView, BaseOrderDTO order) {
                navigator.openOrderDetails(order);
            }

            @Override
            public void onOrderSelected(OrdersForDrawView drawView, BaseOrderDTO order) {
                // Adds the order to the cart. The outcome arrives as a cart event that
                // bindOrderActions handles.
                orderViewModel.addToCart(order.getId(), ProductAddedSource.RESULT_DETAILS_ORDER_CARD_REPLAY);
            }

            @Override
            public void onDrawSelected(String drawNumber) {
                // The presenter reports the learn-more item through onDrawSelected using this
                // marker value. Any other draw number is ignored.
                if ("subscriptions_learn_more".equals(drawNumber)) {
                    if (learnMoreCallback != null) {
                        learnMoreCallback.accept(null);
                    }
                }
            }

            @Override
            public void onSeeMoreTickets(OrdersForDrawView drawView, DrawDTO draw) {
                navigator.openDrawDetails(draw.getId(), draw.getLotteryDTO().getId(), draw.getNumber(), draw.getDrawDate());
            }

            @Override
            public void onCreateTicket(OrdersForDrawView drawView, ProductOfferDTO productOfferDTO, TicketCreationAction addToCartType, ProductSource source) {
                navigator.openTicketCreation(productOfferDTO, addToCartType, source.toValue());
            }

            @Override
            public void onLoginClick(MyTicketsViewHolder orderCardView) {
                // Starts login under request code 302, which the listener registered in onCreate
                // is watching.
                navigator.startForResult(302, 5);
            }
        });
    }

    private void bindOrderActions(ReplayCartViewModel.ReplayCartEvent replayCartEvent) {
        // Null events are ignored. Otherwise the visitor picks the success or failure snackbar.
        if (replayCartEvent == null) {
            return;
        }
        replayCartEvent.accept(new ReplayCartViewModel.ReplayCartEvent.ReplayCartEventVisitor() {

            private void retryReplay(ReplayCartViewModel.ReplayCartEvent.ReplayCartFailed failed, View v) {
                // Retries with the failed event's product key, under the same replay source as the
                // first attempt.
                orderViewModel.addToCart(failed.getProductKey(), ProductAddedSource.RESULT_DETAILS_ORDER_CARD_REPLAY);
            }

            private void goToCart(View view) {
                navigator.openCart();
            }

            @Override
            public void visitSuccess(ReplayCartViewModel.ReplayCartEvent.ReplayCartSuccess success) {
                Snackbar snackbar = StyledSnackbar.makeFromResource(getView(), R.string.account_ticket_details_list_text_replay_successful, 0);
                // The action on the success snackbar opens the cart.
                snackbar.setAction(R.string.account_ticket_details_list_button_replay_go_to_cart, this::goToCart);
                snackbar.show();
            }

            @Override
            public void visitFailure(ReplayCartViewModel.ReplayCartEvent.ReplayCartFailed failed) {
                Snackbar snackbar = StyledSnackbar.makeFromResource(getView(), R.string.ticket_creation_error_error_add_item_to_cart, 0);
                // The retry action replays the same failed add.
                snackbar.setAction(R.string.global_general_error_page_retry, view -> retryReplay(failed, view));
                snackbar.show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_draw_result_details, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter, which lives on with the fragment, from the dying RecyclerView.
        // onViewCreated attaches it to the next view.
        mRecycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, fragmentTag);
        // The loading cover's retry reloads the draw through the ViewModel.
        mLoadingCoverLayout.setListener(this::retryLoad);

        // When the drawer closes, its settings fragment is removed, so the next bell tap creates a
        // fresh one in openNotificationSettings.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // Remove the fragment shown in the drawer
                FragmentManager fm = getChildFragmentManager();
                Fragment currentFragment = fm.findFragmentById(R.id.rightFrame);
                if (currentFragment != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(currentFragment);
                    ft.commit();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }
        });
        mDrawHeader.setListener(view1 -> openNotificationSettings(view1));
        mRecycler.setAdapter(adapter);
        mDrawHeader.setImageLoader(imageLoader);
        // Uses the view's lifecycle, so observation stops in onDestroyView and starts again with
        // each new view.
        drawResultStateLiveData.observe(getViewLifecycleOwner(), this::onResultChanged);
    }

    /**
     * Three outcomes. No state or no result yet shows loading, for example when only order ids
     * have arrived. An error, a non-result type or a null payload shows the errors. Otherwise
     * content is shown.
     */
    private void onResultChanged(DrawResultState drawResultState) {
        final ResultOrError<DrawResultDetailsViewModel.DrawResultDetails, List<MessageDTO>> result;
        if (drawResultState == null || (result = drawResultState.result) == null) {
            mLoadingCoverLayout.showLoading(true);
        } else {
            if (result.getError() != null || !result.isResultType() || result.getResult() == null) {
                mLoadingCoverLayout.showErrors(result.getError());
            } else {
                mLoadingCoverLayout.showContent();
                DrawResultDetailsViewModel.DrawResultDetails data = result.getResult();
                // The last argument is true unless loggedIn is exactly Boolean.TRUE, so a login
                // flag that has not arrived yet counts as logged out.
                adapter.setData(data, drawResultState.orderIds, false, !Boolean.TRUE.equals(drawResultState.loggedIn));
                updateHeader(data);
                updateTeaserBanner(data);
                // Only raffle draws with a lottery key get a learn-more action. Any other result
                // clears the one left from an earlier result.
                if (data.getLotteryKey() != null && data.getDraw().getLotteryDTO().getLotteryType() == LotteryType.Raffle) {
                    learnMoreCallback = (v) -> onRaffleLearnMore(data, v);
                } else {
                    learnMoreCallback = null;
                }
            }
        }
    }

    /**
     * Null data puts the cover back into loading. onResultChanged never passes null.
     */
    protected void updateHeader(DrawResultDetailsViewModel.DrawResultDetails data) {
        if (data == null) {
            mLoadingCoverLayout.showLoading(true);
            return;
        }

        mLoadingCoverLayout.showContent();

        BrandTheme theme = data.getLotteryBranding();
        boolean isSubscriptionsAvailable = NotificationSupportKt.supportsNotifications(data.getDraw().getLotteryDTO());
        // The drawer is usable only if the lottery supports notifications and the user is
        // subscribed. Otherwise it is closed and locked, its fragment is removed, and the bell is
        // hidden because false is passed to showDraw.
        if (!isSubscriptionsAvailable || !data.isSubscribed()) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Remove the fragment shown in the drawer
            Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.rightFrame);
            if (currentFragment != null) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.remove(currentFragment);
                ft.commit();
            }
            isSubscriptionsAvailable = false;
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        mDrawHeader.showDraw(theme, data.getDraw().getDrawDate(), data.getDraw().getNumber(), isSubscriptionsAvailable);


    }

    /**
     * Data must be non-null. The banner shows only when the result carries a raffle offer.
     */
    protected void updateTeaserBanner(DrawResultDetailsViewModel.DrawResultDetails data) {
        if (data.getRaffleTicketOffer() == null) {
            mDrawTeaserBannerView.setVisibility(View.GONE);
        } else {
            mDrawTeaserBannerView.setVisibility(View.VISIBLE);
            mDrawTeaserBannerView.bind(
                    drawDisplayInfo.createForProductOffer(
                            mDrawTeaserBannerView.getContext(),
                            data.getRaffleTicketOffer(),
                            null,
                            UpcomingDrawDisplayInfo.DrawDisplayContext.DRAW_BANNER
                    ),
                    DrawTeaserLargeBannerView.BannerStyle.PLAY,
                    OrderType.fromProductType(data.getRaffleTicketOffer().getProductType())
            );

            // The click handler captures this data and is replaced on each update, so it always
            // opens the latest offer.
            mDrawTeaserBannerView.setOnClickListener(view -> onUpcomingBannerClicked(data, view));
        }
    }

    private void retryLoad() {
        drawViewModel.load(false);
    }

    /**
     * Reloads only when the returned result is OK and the session now reports a login.
     */
    private void onActivityResultReceived(ActivityResultNotifier.Result result) {
        if (result.isOk() && sessionManager.isLoggedIn()) {
            drawViewModel.load(false);
        }
    }

    private void openNotificationSettings(DrawHeaderView drawHeaderView) {
        FragmentManager fm = getChildFragmentManager();
        // Adds the settings fragment only when the frame is empty, so repeated taps reuse the one
        // already shown. Relies on the arguments set by newInstance.
        if (fm.findFragmentById(R.id.rightFrame) == null) {
            FragmentTransaction ft = fm.beginTransaction();

            ft.replace(R.id.rightFrame, LotteryNotificationSettingsFragment.newInstanceForLottery(getArguments().getString(ARG_DRAW_LOTTERY_ID)));
            ft.commit();
        }
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public String getLabel() {
        return "Draw Details Screen";
    }

    /**
     * Snapshot of the three inputs that onResultChanged needs. Each field stays null until its
     * source has emitted.
     */
    static class DrawResultState {

        final ResultOrError<DrawResultDetailsViewModel.DrawResultDetails, List<MessageDTO>> result;

        final ImmutableList<String> orderIds;

        final Boolean loggedIn;

        private DrawResultState(ResultOrError<DrawResultDetailsViewModel.DrawResultDetails, List<MessageDTO>> result, ImmutableList<String> orderIds, Boolean loggedIn) {
            this.result = result;
            this.orderIds = orderIds;
            this.loggedIn = loggedIn;
        }

        /**
         * Each mapper copies the other two fields from the previous state, or uses null when there
         * is none yet, and swaps in its own source's new value. For example, result first gives
         * (result, null, null), and order ids next give (result, ids, null).
         */
        public static ZipLiveData<DrawResultState> combine(LiveData<ResultOrError<DrawResultDetailsViewModel.DrawResultDetails, List<MessageDTO>>> resultLiveData, LiveData<ImmutableList<String>> orderIdsLiveData, LiveData<Boolean> loggedInLiveData) {
            ZipLiveData<DrawResultState> stateLiveData = new ZipLiveData<>();
            stateLiveData.zip(resultLiveData, (previous, result) -> {
                return new DrawResultState(result, previous == null ? null : previous.orderIds, previous == null ? null : previous.loggedIn);
            });
            stateLiveData.zip(orderIdsLiveData, (previous, orderIds) -> {
                return new DrawResultState(previous == null ? null : previous.result, orderIds, previous == null ? null : previous.loggedIn);
            });
            stateLiveData.zip(loggedInLiveData, (previous, loggedIn) -> {
                return new DrawResultState(previous == null ? null : previous.result, previous == null ? null : previous.orderIds, loggedIn);
            });
            return stateLiveData;
        }
    }
}
