/*
 * Backs a ticket or order detail screen. It picks one order source (a single order, a multi-ticket
 * order or a social syndicate session) and exposes that order's details as LiveData. It also runs
 * cart-add and session-update actions, which report back through busy flags, error events and
 * navigation events. currentSource feeds orderResults through switchMap, so each new source object
 * starts a fresh produce() stream. Cart and session calls are Bolts tasks whose continuations run
 * on HandlerExecutor's main executor, which lets the callbacks call setValue directly. A busy flag
 * is checked before each action starts and is set until the callback handles the result.
 */
package com.solrenix.jumbolotto.components.ticket;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.lottery.MessageUtils;
import app.function.Producer;

import bolts.Task;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderAdapters;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersLoader;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LiveDataTaskUtils;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.jumbolottolibrary.utils.lifecycle.AbsentLiveData;
import com.solrenix.jumbolottolibrary.utils.lifecycle.LiveBoolean;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ReplayCartItemRequestDTO;
import com.solrenix.services.dto.SyndicateCartItemRequestDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.orders.OrderLotteryDTO;
import com.solrenix.services.dto.orders.OrderMultiTicketDTO;
import com.solrenix.services.dto.orders.OrderRaffleDTO;
import com.solrenix.services.dto.orders.OrderSocialSyndicateSessionDTO;
import com.solrenix.services.dto.orders.OrderSyndicateDTO;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.dto.social.UpdateSessionDTO;
import com.solrenix.services.result.CartResult;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.async.handler.HandlerExecutor;

import androidx.core.util.ObjectsCompat;
import androidx.core.util.Pair;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CartTicketViewModel extends ViewModel {

    final OrderManager orderManager;
    final CartManager cartManager;
    final SocialSyndicatesManager socialSyndicatesManager;

    /**
     * Holds the active order source. It stays null until a load method runs, and every load method
     * only sets it while it is still null, so the first load wins until setExcludeClosed replaces
     * it.
     */
    final MutableLiveData<OrderSource> currentSource;

    final LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> orderResults;
    /**
     * Filled only by loadOrder when it is given a sub-order index other than -1. It receives the
     * whole-order stream's current value, read from index -1.
     */
    final MutableLiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> orderResult = new MutableLiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>>() {

    };
    final LiveData<ResultOrError<Pair<ProductOfferDTO, List<ProductOfferDTO>>, Void>> productOffers;

    /**
     * Guards addSyndicateToCart against a second start while a syndicate add is pending.
     */
    final LiveBoolean addingToCart = new LiveBoolean(false);
    /**
     * Set while a session update is in flight; onSessionUpdated clears it in every outcome.
     */
    final LiveBoolean updatingSession = new LiveBoolean(false);
    final LiveBoolean replayEnabled = new LiveBoolean(false);
    /**
     * Guards the replay and paper-ticket adds that go through runAddToCart; onCartAdded clears it.
     */
    final LiveBoolean cartBusy = new LiveBoolean(false);
    final AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Failure messages from replay and paper-ticket adds; syndicate-add failures go to
     * addToCartErrors instead.
     */
    final SingleLiveEvent<List<MessageDTO>> cartErrors = new SingleLiveEvent<>();
    final SingleLiveEvent<ResultVisitable> navigationEvents = new SingleLiveEvent<>();
    final SingleLiveEvent<List<MessageDTO>> addToCartErrors = new SingleLiveEvent<>();

    CartTicketViewModel(ProductOffersLoader productOffersLoader, OrderManager orderManager,
                        CartManager cartManager, Edition edition,
                        SocialSyndicatesManager socialSyndicatesManager) {
        this.orderManager = orderManager;
        this.cartManager = cartManager;
        this.socialSyndicatesManager = socialSyndicatesManager;

        currentSource = new MutableLiveData<>();

        // switchMap calls apply for each new currentSource value and swaps in the LiveData from
        // produce(). Example: setExcludeClosed(true) sets a copy with includeAll false, so the
        // order is observed again with closed items left out.
        orderResults = Transformations.switchMap(currentSource, new Function<OrderSource, LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>>>() {
            @Override
            public LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> apply(OrderSource orderSource) {
                // A null source maps to AbsentLiveData rather than calling produce() on null.
                if (orderSource == null) {
                    return AbsentLiveData.create();
                }
                return orderSource.produce();
            }
        });
        productOffers = new MutableLiveData<>();
    }

    /**
     * Shared path for replay and paper-ticket adds. If cartBusy is already true, it returns a
     * cancelled task without invoking the producer, so no request is sent. Otherwise it marks the
     * cart busy, starts the request and hands completion to onCartAdded on the main executor.
     */
    private Task<Void> runAddToCart(Producer<Task<CartResult>> addToCartTask) {
        if (Boolean.TRUE.equals(cartBusy.getValue())) {
            return Task.cancelled();
        }
        cartBusy.set(true);
        return addToCartTask.produce().continueWith(task -> onCartAdded(task), HandlerExecutor.getMainExecutor());
    }

    /**
     * Runs on the main executor after a syndicate add. On failure or cancellation it publishes the
     * extracted messages and clears addingToCart so another attempt can start. On success it
     * clears the error event, emits CartNavigation and tracks the add with the syndicate, price
     * and share count.
     */
    private Object onSyndicateAdded(String entryPoint, SyndicateCartItemRequestDTO m, MonetaryAmountDTO price, Task task) {
        if (task.isFaulted() || task.isCancelled()) {
            addToCartErrors.setValue(MessageUtils.extractMessages(task.getError()));
            addingToCart.setValue(false);
        } else {
            addToCartErrors.setValue(null);
            this.navigationEvents.setValue(new CartNavigation());
            AnalyticsUtil.INSTANCE.trackAddToCartSocialSyndicate(entryPoint, m.getSyndicate(), null, price, m.getNumShares());
        }
        return null;
    }

    /**
     * Runs on the main executor after a session update. On success with a non-null session, a
     * session id that differs from the source's triggers navigation to that session's detail. The
     * same id pushes the new details into the source, and its produce() stream merges them into
     * the shown order. A faulted or cancelled task changes nothing except clearing
     * updatingSession.
     */
    private Object onSessionUpdated(OrderSource.SocialSessionSource source, Task task) {
        if (!(task.isFaulted() || task.isCancelled()) && task.isCompleted()) {
            // The casts assume the task resolves to a SocialSyndicatesResult wrapping a
            // SessionDetailsDTO; any other type throws ClassCastException inside the continuation.
            SocialSyndicatesResult socialSyndicatesResult = (SocialSyndicatesResult) task.getResult();
            SessionDetailsDTO session = (SessionDetailsDTO) socialSyndicatesResult.getResult();

            if (session != null) {
                if (!ObjectsCompat.equals(source.sessionId, session.getSessionId())) {
                    navigationEvents.setValue(new SocialSessionOrderDetailNavigation(session.getSessionId()));
                } else {
                    source.setSession(session);
                }
            }
        }
        updatingSession.set(false);
        return null;
    }

    /**
     * Replays a past order as a SINGLE cart item, tagged with the replay source and the past-order
     * footer origin.
     */
    private Task replayCart(String orderId) {
        return cartManager.replayCartItem(orderId,
                ReplayCartItemRequestDTO.OrderType.SINGLE,
                AnalyticsUtil.AddToCartSource.REPLAY.toString(),
                new CartManager.ProductAddedExtras(null, ProductAddedSource.PAST_ORDER_FOOTER_REPLAY.toValue()));
    }

    /**
     * Adds a scanned paper ticket's lottery request. The onSuccess continuation only records the
     * scan and add-to-cart analytics, and only after a successful add. The task it creates is
     * discarded, so runAddToCart waits on the add task itself.
     */
    private Task addPaperTicketToCart(LotteryCartItemRequestDTO requestDTO) {
        Task task = cartManager.addItem(requestDTO, new CartManager.ProductAddedExtras(null, ProductAddedSource.PAST_ORDER_PAPERTICKET_FOOTER_REPLAY.toValue()));
        task.onSuccess(completed -> {
            AnalyticsUtil.INSTANCE.trackPaperTicketScanEvent(AnalyticsUtil.PaperTicketEvent.SCANNED);

            AnalyticsUtil.AddToCartAnalyticsData analyticsData = AnalyticsUtil.AddToCartAnalyticsData.Companion.from(requestDTO,
                    null,
                    AnalyticsUtil.AddToCartSource.REPLAY_PAPERTICKET.toString());
            AnalyticsUtil.trackLotteryAddToCart(analyticsData);
            return null;
        });
        return task;
    }

    /**
     * Clears cartBusy first so every outcome releases the guard. A faulted task publishes its
     * extracted messages, a cancelled task publishes nothing, and only a completed, uncancelled
     * task emits CartNavigation.
     */
    private Void onCartAdded(Task task) {
        cartBusy.set(false);
        if (task.isFaulted()) {
            cartErrors.setValue(MessageUtils.extractMessages(task.getError()));
        } else if (task.isCompleted() && !task.isCancelled()) {
            navigationEvents.setValue(new CartNavigation());
        }
        return null;
    }

    /**
     * The returned task is ignored; results surface through cartErrors and navigationEvents.
     */
    public void replayFromOrder(String orderId) {
        runAddToCart(() -> replayCart(orderId));
    }

    public void addPaperTicket(LotteryCartItemRequestDTO requestDTO) {
        runAddToCart(() -> addPaperTicketToCart(requestDTO));
    }

    public void setReplayEnabled(boolean enabled) {
        replayEnabled.set(enabled);
    }

    /**
     * Sets a single-order source with includeAll true, unless a source already exists, in which
     * case a later id is ignored. For a sub-order, it also posts to orderResult whatever value
     * observeOrder's stream for the whole order (index -1) holds at this moment, read
     * synchronously through getValue.
     */
    public void loadOrder(String orderId, int subOrderIndex) {
        if (currentSource.getValue() == null) {
            currentSource.setValue(new OrderSource.SingleOrderSource(orderManager, orderId, subOrderIndex, true));
        }
        if (subOrderIndex != -1) {
            orderResult.postValue(orderManager.observeOrder(orderId, -1, true).getValue());
        }
    }

    /**
     * Same first-load-wins rule as loadOrder, but the details come from a one-off fetch rather
     * than an observed order.
     */
    public void loadMultiOrder(String orderId, int multiOrderIndex) {
        if (currentSource.getValue() == null) {
            currentSource.setValue(new OrderSource.MultiOrderSource(orderManager, orderId, multiOrderIndex, true));
        }
    }

    /**
     * Same first-load-wins rule. Only this source kind lets updateSession proceed.
     */
    public void loadSocialSession(String sessionId) {
        if (currentSource.getValue() == null) {
            currentSource.setValue(new OrderSource.SocialSessionSource(orderManager, sessionId, true));
        }
    }

    /**
     * Ignored while addingToCart is true. Otherwise it sets the flag, sends the syndicate request
     * with the caller's product-added source, and lets onSyndicateAdded handle the outcome on the
     * main executor.
     */
    public void addSyndicateToCart(SyndicateCartItemRequestDTO m, String entryPoint,
                                   MonetaryAmountDTO price, ProductAddedSource productAddedSource) {
        if (addingToCart.getValue()) {
            return;
        }
        addingToCart.setValue(true);
        cartManager.addItem(m, new CartManager.ProductAddedExtras(null, productAddedSource.toValue())).continueWith(task ->
                        onSyndicateAdded(entryPoint, m, price, task),
                HandlerExecutor.getMainExecutor()
        );
    }

    public SingleLiveEvent<List<MessageDTO>> getAddToCartErrors() {
        return addToCartErrors;
    }

    public LiveData<Boolean> getReplayEnabled() {
        return replayEnabled;
    }

    public LiveData<Boolean> getAddingToCart() {
        return addingToCart;
    }

    public LiveBoolean getUpdatingSession() {
        return updatingSession;
    }

    public LiveData<Boolean> getCartBusy() {
        return cartBusy;
    }

    public LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> getOrderResults() {
        return orderResults;
    }

    public LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> getOrderResult() {
        return orderResult;
    }

    public SingleLiveEvent<List<MessageDTO>> getCartErrors() {
        return cartErrors;
    }

    public SingleLiveEvent<ResultVisitable> getNavigationEvents() {
        return navigationEvents;
    }

    public LiveData<ResultOrError<Pair<ProductOfferDTO, List<ProductOfferDTO>>, Void>> getProductOffers() {
        return productOffers;
    }

    /**
     * Ignored while an update is pending, or when the current source is not a social session,
     * including when nothing is loaded yet. The source captured here, not whatever currentSource
     * holds later, is the one onSessionUpdated compares ids with and updates.
     */
    public void updateSession(UpdateSessionDTO updateSessionDTO) {
        if (updatingSession.getValue() != null && updatingSession.getValue()) {
            return;
        }
        if (currentSource.getValue() instanceof OrderSource.SocialSessionSource) {
            OrderSource.SocialSessionSource source = (OrderSource.SocialSessionSource) currentSource.getValue();
            updatingSession.set(true);
            socialSyndicatesManager.updateSession(source.sessionId, updateSessionDTO)
                    .continueWith(task -> onSessionUpdated(source, task),
                            HandlerExecutor.getMainExecutor());
        }
    }

    /**
     * No-op before any load. It inverts the flag into includeAll and sets a copy made by withFlag;
     * because a new object is set each time, switchMap re-subscribes even if the flag value is
     * unchanged.
     */
    public void setExcludeClosed(boolean excludeClosed) {
        if (currentSource.getValue() == null) {
            return;
        }
        currentSource.setValue(currentSource.getValue().withFlag(!excludeClosed));
    }

    /**
     * Describes how to build an order-details stream. produce() creates new LiveData on each call,
     * and withFlag returns a copy with includeAll replaced, leaving the receiver as it was.
     */
    interface OrderSource extends Producer<LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>>> {

        OrderSource withFlag(boolean flag);

        /**
         * Observes the order and sub-order through orderManager.observeOrder, with includeAll
         * passed through.
         */
        class SingleOrderSource implements OrderSource {
            OrderManager orderManager;
            String orderId;
            int subOrderIndex;
            boolean includeAll;

            SingleOrderSource(OrderManager orderManager, String orderId, int subOrderIndex, boolean includeAll) {
                this.orderManager = orderManager;
                this.orderId = orderId;
                this.subOrderIndex = subOrderIndex;
                this.includeAll = includeAll;
            }

            @Override
            public OrderSource withFlag(boolean flag) {
                return new SingleOrderSource(orderManager, orderId, subOrderIndex, flag);
            }

            @Override
            public LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> produce() {
                return orderManager.observeOrder(orderId, subOrderIndex, includeAll);
            }
        }

        /**
         * Converts orderManager's fetchOrderDetails task into LiveData, turning a task error into
         * a message list with MessageUtils.extractMessages.
         */
        class MultiOrderSource implements OrderSource {
            final OrderManager orderManager;
            final String orderId;
            final int multiOrderIndex;
            final boolean includeAll;

            MultiOrderSource(OrderManager orderManager, String orderId, int multiOrderIndex, boolean includeAll) {
                this.orderManager = orderManager;
                this.orderId = orderId;
                this.multiOrderIndex = multiOrderIndex;
                this.includeAll = includeAll;
            }

            @Override
            public OrderSource withFlag(boolean flag) {
                return new MultiOrderSource(orderManager, orderId, multiOrderIndex, flag);
            }

            @Override
            public LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> produce() {
                return LiveDataTaskUtils.toLiveData(orderManager.fetchOrderDetails(orderId, multiOrderIndex, includeAll),
                        MessageUtils::extractMessages);
            }
        }

        /**
         * Combines the observed session order with session details pushed through setSession.
         * sessionLive belongs to this instance, so a copy made by withFlag starts without any
         * pushed session.
         */
        class SocialSessionSource implements OrderSource {
            OrderManager orderManager;
            String sessionId;
            boolean includeAll;

            private final MutableLiveData<SessionDetailsDTO> sessionLive = new MutableLiveData<>();

            SocialSessionSource(OrderManager orderManager, String sessionId, boolean includeAll) {
                this.orderManager = orderManager;
                this.sessionId = sessionId;
                this.includeAll = includeAll;
                // Starts sessionLive at null, which mergeSession treats as nothing to merge.
                sessionLive.setValue(null);
            }

            /**
             * Returns the original when there is no result, when it is an error, or when no
             * session was pushed. Otherwise it visits the details. The social case rebuilds
             * OrderDetails with the pushed session while keeping the original branding, order,
             * group and configuration. Other order kinds are passed to OrderAdapters together with
             * this visitor. A non-null outcome is wrapped in a new result, and null keeps the
             * original.
             */
            private ResultOrError<OrderManager.OrderDetails, List<MessageDTO>> mergeSession(ResultOrError<OrderManager.OrderDetails, List<MessageDTO>> originalResult,
                                                                                            SessionDetailsDTO session) {
                if (originalResult == null || !originalResult.isResultType() || session == null) {
                    return originalResult;
                }
                OrderManager.OrderDetails updated = (OrderManager.OrderDetails) originalResult.getResult().accept(new OrderManager.OrderDetails.OrderDetailsVisitor() {
                    @Override
                    public OrderManager.OrderDetails onSocial(SessionDetailsDTO sessionDetails, GroupDTO group,
                                                              ConfigDTO configuration,
                                                              OrderSocialSyndicateSessionDTO orderSocialSyndicateSessionDTO) {
                        return OrderManager.OrderDetails.ofSocial(originalResult.getResult().getBranding(),
                                originalResult.getResult().getOrder(), session, group, configuration);
                    }

                    @Override
                    public Object onSyndicate(OrderSyndicateDTO order) {
                        return OrderAdapters.handleSyndicateOrder(this, order);
                    }

                    @Override
                    public Object onMultiTicket(OrderMultiTicketDTO order) {
                        return OrderAdapters.handleMultiTicketOrder(this, order);
                    }

                    @Override
                    public Object onLottery(OrderLotteryDTO order) {
                        return OrderAdapters.handleLotteryOrder(this, order);
                    }

                    @Override
                    public Object onRaffle(OrderRaffleDTO order) {
                        return OrderAdapters.handleRaffleOrder(this, order);
                    }

                    @Override
                    public Object onOther(BaseOrderDTO order) {
                        return OrderAdapters.handleBaseOrder(this, order);
                    }
                });
                if (updated != null) {
                    return ResultOrError.result(updated);
                }
                return originalResult;
            }

            @Override
            public OrderSource withFlag(boolean flag) {
                return new SocialSessionSource(orderManager, sessionId, flag);
            }

            @Override
            public LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> produce() {
                // Each call builds a new ZipLiveData, so each switchMap subscription gets its own
                // combined stream.
                LiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> orderDetailsSource = orderManager.observeOrderDetails(sessionId, includeAll);
                ZipLiveData<ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>> result = new ZipLiveData<>();
                // Each new order result replaces the previous one; the session update is then merged into it
                result.zip(orderDetailsSource, (previous, value) -> value);
                // The cast gives the lambda the Zip type zip expects. mergeSession receives the
                // zipped value as current, together with the latest pushed session.
                result.zip(sessionLive, (ZipLiveData.Zip<SessionDetailsDTO, ResultOrError<OrderManager.OrderDetails, List<MessageDTO>>>) (current, session) -> mergeSession(current, session));
                return result;
            }

            /**
             * Uses setValue, so it must run on the main thread; onSessionUpdated calls it from a
             * main-executor continuation.
             */
            public void setSession(SessionDetailsDTO session) {
                sessionLive.setValue(session);
            }
        }
    }

    /**
     * Type of navigationEvents. Each abstract base dispatches itself to the matching visitor
     * method, so observers can branch on success or failure without instanceof checks.
     * FailureResult also carries a message.
     */
    public interface ResultVisitable {
        void accept(ResultVisitor visitor);

        interface ResultVisitor {
            void visitSuccess(SuccessResult result);

            void visitFailure(FailureResult failureResult);
        }

        abstract class SuccessResult implements ResultVisitable {
            @Override
            public void accept(ResultVisitor visitor) {
                visitor.visitSuccess(this);
            }
        }

        abstract class FailureResult implements ResultVisitable {
            @Override
            public void accept(ResultVisitor visitor) {
                visitor.visitFailure(this);
            }

            public abstract String getMessage();
        }
    }
}
