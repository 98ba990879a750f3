/*
 * Loads orders through JumboApi and wraps each one with its brand theme in an OrderDetails value,
 * which it exposes as bolts Tasks or as LiveData of ResultOrError. observeOrder fetches one order,
 * and only when its type is a social syndicate session does it chain the customer config, group
 * details and group lookups before it builds a social result. observeOrderDetails runs the session
 * order, group details and config requests in parallel, then fetches the group. Callers branch on
 * the result through OrderDetailsVisitor, where indexed details can pick out one sub-product of a
 * multi-ticket or syndicate order. fetchOrders turns paging values and an OrderFilter into query
 * parameters, and createPagedOrders feeds it page by page.
 */
package com.solrenix.jumbolottolibrary.components;

import androidx.lifecycle.LiveData;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.core.rest.APIEndPointGetParameterGenerator;
import com.solrenix.jumbolottolibrary.core.rest.ParameterUtils;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LiveDataTaskUtils;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.orders.OrderLotteryDTO;
import com.solrenix.services.dto.orders.OrderMultiTicketDTO;
import com.solrenix.services.dto.orders.OrderRaffleDTO;
import com.solrenix.services.dto.orders.OrderSocialSyndicateSessionDTO;
import com.solrenix.services.dto.orders.OrderSyndicateDTO;
import com.solrenix.services.dto.orders.OrderType;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.query.StatusFilter;
import com.solrenix.services.result.OrderResult;
import com.solrenix.services.result.OrdersResult;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.cache.Cache;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import app.api.JumboApi;
import app.lottery.MessageUtils;

import dagger.Lazy;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Responsible for fetching and providing a construct of the order details.
 */
public class OrderManager {
    /**
     * Each order and paper-ticket call made here runs with background() and a cache behaviour of
     * IfAvailable or Skip, taken from the caller's flag.
     */
    final JumboApi api;

    final SocialSyndicatesManager socialSyndicatesManager;
    final Lazy<Cache> cacheProvider;
    final BrandingManager brandingManager;

    /**
     * Package-private; OrderManagerFactory builds instances and wraps the cache provider in a
     * DoubleCheck lazy.
     */
    OrderManager(JumboApi api, SocialSyndicatesManager socialSyndicatesManager, Lazy<Cache> cacheProvider, BrandingManager brandingManager) {
        this.api = api;
        this.socialSyndicatesManager = socialSyndicatesManager;
        this.cacheProvider = cacheProvider;
        this.brandingManager = brandingManager;
    }

    /**
     * Runs as the onSuccess step of fetchOrderDetails. It logs a decoded paper-ticket analytics
     * event, then unwraps the TaskResult's OrderResult twice, once for the branding key and once
     * as the order itself, and wraps both as an indexed single result.
     */
    private OrderDetails mapPaperTicket(int index, Task task) {
        AnalyticsUtil.INSTANCE.trackPaperTicketScanEvent(AnalyticsUtil.PaperTicketEvent.DECODED);
        return OrderDetails.ofSingle(brandingManager.getBranding(((OrderResult) ((TaskResult) task.getResult()).getValue()).getOrder().getBrandingKey()),
                (OrderResult) ((TaskResult) task.getResult()).getValue(), index);
    }

    /**
     * Result handed to callers. The two factories choose the concrete form: ofSingle gives an
     * indexed result, and ofSocial gives a social one backed by SocialOrderResult.
     */
    public abstract static class OrderDetails {
        public abstract OrderResult getOrder();

        public abstract BrandTheme getBranding();

        public abstract <T> T accept(OrderDetailsVisitor<T> visitor);

        /**
         * When the result is visited, index selects a sub-product. A negative or out-of-range
         * index makes multi-ticket and syndicate orders visit as a whole.
         */
        public static OrderDetails ofSingle(BrandTheme branding, OrderResult order, int index) {
            return new StandardOrderResult(branding, index, order);
        }

        /**
         * Every argument must be non-null, because SocialOrderResult throws a NullPointerException
         * naming the first missing one.
         */
        public static OrderDetails ofSocial(BrandTheme branding, OrderResult order, SessionDetailsDTO session, GroupDTO details, ConfigDTO config) {
            return new SocialOrderResult(branding, order, session, details, config);
        }

        abstract static class SocialOrderDetails extends OrderDetails {
            public abstract SessionDetailsDTO getSessionDetails();
            public abstract GroupDTO getGroup();
            public abstract ConfigDTO getConfig();

            @Override
            public <T> T accept(OrderDetailsVisitor<T> visitor) {
                // Always dispatches to onSocial, never to onOther. It passes the session, group
                // and config together with the inner order converted by asSocialSyndicateSession.
                return visitor.onSocial(getSessionDetails(), getGroup(), getConfig(), getOrder().getOrder().asSocialSyndicateSession());
            }
        }

        /**
         * Details whose index can point into the sub-products of a composite order.
         */
        abstract static class IndexedOrderDetails extends OrderDetails {
            public abstract int getIndex();

            @Override
            public <T> T accept(OrderDetailsVisitor<T> visitor) {
                // A missing OrderResult or inner order is reported as onOther(null) rather than
                // thrown, so visitors must accept a null dto there.
                OrderResult result = getOrder();
                BaseOrderDTO order = result != null ? result.getOrder() : null;
                if (order != null) {
                    return acceptOrder(order, visitor);
                } else {
                    return visitor.onOther(null);
                }
            }

            <T> T acceptOrder(BaseOrderDTO order, OrderDetailsVisitor<T> visitor) {
                // Types are tested in a fixed order: lottery, raffle, multi-ticket, syndicate.
                // Anything else goes to onOther with the order.
                if (order instanceof OrderLotteryDTO) {
                    return visitor.onLottery(order.asLottery());
                } else if (order instanceof OrderRaffleDTO) {
                    return visitor.onRaffle(order.asRaffle());
                } else if (order instanceof OrderMultiTicketDTO) {
                    OrderMultiTicketDTO multiTicket = order.asMultiTicket();
                    // The index must lie in [0, size) and the multi-ticket must report
                    // sub-products. For example, index 1 with three sub-products recurses into the
                    // second one, which is then dispatched by its own type, while index -1 or 3
                    // visits the whole multi-ticket.
                    if (getIndex() >= 0 && multiTicket.hasSubProducts() && getIndex() < multiTicket.getSubProducts().size()) {
                        // The recursion reuses the same index, so a composite sub-product would be
                        // indexed again by that same value.
                        return acceptOrder((BaseOrderDTO) multiTicket.getSubProducts().get(getIndex()), visitor);
                    } else {
                        return visitor.onMultiTicket(multiTicket);
                    }
                } else if (order instanceof OrderSyndicateDTO) {
                    OrderSyndicateDTO syndicate = order.asSyndicate();
                    // Only the index range is checked here, so getSubProducts() must be non-null
                    // for syndicate orders.
                    if (getIndex() >= 0 && getIndex() < syndicate.getSubProducts().size()) {
                        return acceptOrder(syndicate.getSubProducts().get(getIndex()), visitor);
                    } else {
                        return visitor.onSyndicate(syndicate);
                    }
                }
                return visitor.onOther(order);
            }
        }

        /**
         * One callback per order shape. onOther receives null when indexed details hold no order.
         */
        public interface OrderDetailsVisitor<T> {
            T onLottery(OrderLotteryDTO dto);

            T onRaffle(OrderRaffleDTO dto);

            T onSyndicate(OrderSyndicateDTO dto);

            T onMultiTicket(OrderMultiTicketDTO dto);

            T onSocial(SessionDetailsDTO details, GroupDTO details1, ConfigDTO config, OrderSocialSyndicateSessionDTO asSocialSyndicateSession);

            T onOther(BaseOrderDTO dto);
        }
    }

    /**
     * Starts the session-order, group-details and customer-config requests together, and orderId
     * also serves as the session id for fetchGroupDetails. The cache flag picks IfAvailable or
     * Skip for the order call and is passed on to group details, while config is fetched without
     * it.
     */
    public LiveData<ResultOrError<OrderDetails, List<MessageDTO>>> observeOrderDetails(String orderId, boolean cache) {
        Task orderTask = this.api.getSocialSessionOrder(orderId, true)
                .withBehavior(cache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior
                        .Skip)
                .background();
        Task detailsTask = this.socialSyndicatesManager.fetchGroupDetails(orderId, cache);

        Task configTask = this.socialSyndicatesManager.fetchCustomerConfig();
        // onSuccessTask continues only when whenAll succeeds. If any of the three tasks faults or
        // is cancelled, the combine step is skipped and the outcome reaches toLiveData, which is
        // given MessageUtils::extractMessages for the error side.
        Task<OrderDetails> resultTask = Task.whenAll(ObjectUtils.listOf(new Task<?>[]{orderTask, detailsTask, configTask}))
                .onSuccessTask(done -> combineSocialSessionResults(detailsTask, orderTask, configTask, done));
        return LiveDataTaskUtils.toLiveData(resultTask, MessageUtils::extractMessages);
    }

    /**
     * Fetches a single order by id. The steps that follow depend on its order type (see
     * mapOrderResult), and index is used only for non-social orders.
     */
    public LiveData<ResultOrError<OrderDetails, List<MessageDTO>>> observeOrder(String orderId, int index, boolean cache) {
        Task orderTask = this.api.getOrder(orderId, true)
                .withBehavior(cache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
                .background();

        Task<OrderDetails> resultTask = orderTask
                .onSuccessTask(task -> mapOrderResult(index, cache, task));

        return LiveDataTaskUtils.toLiveData(resultTask, MessageUtils::extractMessages);
    }

    /**
     * Any type other than SocialSyndicateSession completes at once with a single indexed result.
     * Because equals is called on the constant, a null order type also takes that path. Social
     * sessions chain the config, then the group details by session id, then the group, strictly in
     * sequence, since each step needs the result before it.
     */
    private Task<OrderDetails> mapOrderResult(int index, boolean cache, Task orderTask) {
        BaseOrderDTO order = ((OrderResult) ((TaskResult) orderTask.getResult()).getValue()).getResult();
        BrandTheme theme = this.brandingManager.getBranding(order.getBrandingKey());

        if (!OrderType.SocialSyndicateSession.equals(order.getOrderType())) {
            return Task.forResult(OrderDetails.ofSingle(theme,
                    (OrderResult) ((TaskResult) orderTask.getResult()).getValue(), index));
        } else {
            // The cast depends on the reported order type matching the runtime class of the order.
            OrderSocialSyndicateSessionDTO ssdto = (OrderSocialSyndicateSessionDTO) order;
            return socialSyndicatesManager.fetchCustomerConfig().onSuccessTask(config -> loadSessionDetails(ssdto, cache, theme, orderTask, config));
        }
    }

    /**
     * Second step of the social chain: group details are looked up by the order's session id,
     * using the caller's cache flag.
     */
    private Task<OrderDetails> loadSessionDetails(OrderSocialSyndicateSessionDTO ssdto, boolean cache, BrandTheme theme, Task orderTask, Task config) {
        return socialSyndicatesManager.fetchGroupDetails(ssdto.getSessionId(), cache)
                .onSuccessTask(details -> loadSocialSession(cache, theme, orderTask, config, details));
    }

    /**
     * Final step of the social chain. It fetches the group named by the session details, then
     * builds the social result from the order, session, group and config results. The caller's
     * cache flag is passed through here, unlike in combineSocialSessionResults.
     */
    private Task<OrderDetails> loadSocialSession(boolean cache, BrandTheme theme, Task orderTask, Task config, Task details) {
        return socialSyndicatesManager.fetchGroup(((SessionDetailsDTO) ((SocialSyndicatesResult) details.getResult()).getResult()).getGroupId(), cache)
                .onSuccess(group -> OrderDetails.ofSocial(theme,
                        (OrderResult) ((TaskResult) orderTask.getResult()).getValue(),
                        (SessionDetailsDTO) ((SocialSyndicatesResult) details.getResult()).getResult(),
                        group.getResult().getResult(),
                        (ConfigDTO) ((SocialSyndicatesResult) config.getResult()).getResult()));
    }

    /**
     * Builds the query from offset, page size and show_details. A status filter becomes a
     * parameter on the generator, while autoplay and draw filters become a separate
     * equality-filter string passed as the second getOrders argument, which stays null when there
     * is no such filter. Returns the bare OrdersResult unwrapped from the TaskResult.
     */
    public Task<OrdersResult> fetchOrders(boolean useCache, boolean showDetails, long offset, long pageSize, OrderFilter orderFilter) {
        APIEndPointGetParameterGenerator generator = new APIEndPointGetParameterGenerator();
        generator.offset(offset).pageSize(pageSize);
        generator.setParameter("show_details", String.valueOf(showDetails));
        // A mutable holder the anonymous visitor can write to, since captured locals must be
        // effectively final.
        AtomicReference<String> filterParam = new AtomicReference<>(null);
        if (orderFilter != null) {
            orderFilter.accept(new OrderFilter.OrderFilterVisitor() {
                @Override
                public void visitStatus(OrderFilter.ByStatus status) {
                    // Status goes into the generated query parameters, not into filterParam.
                    generator.setParameter("status", status.mStatus.getFilterValue());
                }

                @Override
                public void visitAutoplay(OrderFilter.ForAutoplay uuid) {
                    // The autoplay and draw-id visits both set filterParam, so a later call
                    // replaces an earlier one.
                    filterParam.set(ParameterUtils.formatEQFilter("autoplay_id", uuid.mAutoplayId));
                }

                @Override
                public void visitDrawId(OrderFilter.ForDrawId drawId) {
                    filterParam.set(ParameterUtils.formatEQFilter("draw_id", drawId.mDrawId));
                }
            });
        }
        return this.api.getOrders(
                generator.build(),
                filterParam.get()
        ).withBehavior(useCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
                .background()
                .onSuccess(c -> c.getResult().getValue());
    }

    /**
     * The handler calls back with a cache flag, an offset and a page size for each page, and every
     * page reuses the same showDetails and filter.
     */
    public PagedApiTaskHandler<BaseOrderDTO> createPagedOrders(boolean showDetails, OrderFilter orderFilter) {
        return new PagedApiTaskHandler<>(20, (useCache, offset, pageSize) -> fetchFilteredOrders(showDetails, orderFilter, useCache, offset, pageSize));
    }

    /**
     * Only reorders arguments to fit the handler's callback. The int offset and page size widen to
     * long.
     */
    private Task<OrdersResult> fetchFilteredOrders(boolean showDetails, OrderFilter orderFilter, boolean useCache, int offset, int pageSize) {
        return fetchOrders(useCache, showDetails, offset, pageSize, orderFilter);
    }

    /**
     * Looks up a paper ticket by orderId rather than a regular order, passing the version string
     * through unchanged. mapPaperTicket maps success and also logs an analytics event.
     */
    public Task<OrderDetails> fetchOrderDetails(String orderId, int index, boolean cache) {
        return this.api.getPaperTicket(orderId, "3.1")
                .withBehavior(cache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
                .background()
                .onSuccess(task -> mapPaperTicket(index, task));
    }

    private Task<OrderDetails> combineSocialSessionResults(Task sessionTask, Task orderTask, Task configTask, Task done) {
        // Called only after whenAll has succeeded, so all three results are ready. The group is
        // always fetched with cache set to true, whatever the caller asked for.
        return socialSyndicatesManager.fetchGroup(((SessionDetailsDTO) ((SocialSyndicatesResult) sessionTask.getResult()).getResult()).getGroupId(), true)
                .onSuccess(group -> buildSocialOrderResult(orderTask, sessionTask, configTask, group));
    }

    private OrderDetails buildSocialOrderResult(Task orderTask, Task sessionTask, Task configTask, Task group) {
        // Branding comes from the order's branding key. All five parts go to ofSocial, which
        // throws if any of them is null.
        return OrderDetails.ofSocial(
                brandingManager.getBranding(((OrderResult) ((TaskResult) orderTask.getResult()).getValue()).getOrder().getBrandingKey()),
                (OrderResult) ((TaskResult) orderTask.getResult()).getValue(),
                (SessionDetailsDTO) ((SocialSyndicatesResult) sessionTask.getResult()).getResult(),
                (GroupDTO) ((SocialSyndicatesResult) group.getResult()).getResult(),
                (ConfigDTO) ((SocialSyndicatesResult) configTask.getResult()).getResult());
    }

    /**
     * Serializable, so each implementation's fields must be serializable too. accept delegates to
     * OrderFilterVisitors.dispatch to reach the matching visitor method.
     */
    public interface OrderFilter extends Serializable {
        void accept(OrderFilterVisitor visitor);

        interface OrderFilterVisitor {
            void visitStatus(ByStatus status);

            void visitAutoplay(ForAutoplay uuid);

            void visitDrawId(ForDrawId drawId);
        }

        /**
         * Adds a status query parameter. past() and upcoming() are shortcuts for two StatusFilter
         * values.
         */
        class ByStatus implements OrderFilter {
            private final StatusFilter mStatus;

            public ByStatus(StatusFilter status) {
                mStatus = status;
            }

            public static ByStatus past() {
                return new ByStatus(StatusFilter.PAST);
            }

            public static ByStatus upcoming() {
                return new ByStatus(StatusFilter.UPCOMING);
            }

            @Override
            public void accept(OrderFilterVisitor visitor) {
                OrderFilterVisitors.dispatch(this, visitor);
            }
        }

        /**
         * Restricts orders to one autoplay id through an autoplay_id equality filter.
         */
        class ForAutoplay implements OrderFilter {
            private final String mAutoplayId;

            public ForAutoplay(String autoplayId) {
                mAutoplayId = autoplayId;
            }

            @Override
            public void accept(OrderFilterVisitor visitor) {
                OrderFilterVisitors.dispatch(this, visitor);
            }
        }

        /**
         * Restricts orders to one draw through a draw_id equality filter.
         */
        class ForDrawId implements OrderFilter {
            private final String mDrawId;

            public ForDrawId(String drawId) {
                mDrawId = drawId;
            }

            @Override
            public void accept(OrderFilterVisitor visitor) {
                OrderFilterVisitors.dispatch(this, visitor);
            }
        }
    }
}
