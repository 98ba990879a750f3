/*
 * Backs an account summary screen by holding one immutable ViewState in LiveData and rebuilding it
 * through a Builder whenever a source changes. The constructor starts coroutine collectors for the
 * customer, feature flags, migration status and content-card counts. It then calls refresh, which
 * fetches the customer, one upcoming and one past order, each order's product offer and the offer
 * list, and merges them into the state. Every write goes through updateViewState, which copies the
 * current state into a Builder, applies a change and publishes the result. Logout and order replay
 * report their outcomes through separate event holders, and a migration banner is derived lazily
 * from feature and customer flows.
 */
package com.solrenix.jumbolotto.components.account

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bolts.Continuation
import bolts.Task
import com.solrenix.jumbolotto.components.account.migration.MigrationBannerData
import com.solrenix.jumbolotto.components.account.migration.MigrationBannerData.Information.Status.Complete
import com.solrenix.jumbolotto.components.account.migration.MigrationBannerData.Information.Status.Eligible
import com.solrenix.jumbolotto.components.account.migration.MigrationBannerData.Information.Status.InProgress
import com.solrenix.jumbolotto.components.updater.UpdateManager
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource
import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.components.OrderManager
import com.solrenix.jumbolottolibrary.components.ProductOffersLoader
import com.solrenix.jumbolottolibrary.components.ProductOffersManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.marketing.BrazeContentCardsManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.session.SessionState
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.components.translate.keys.MigrationStatusKeys
import com.solrenix.jumbolottolibrary.components.translate.TranslationKeys
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.services.dto.CustomerMigrationStatus.ELIGIBLE_HARD
import com.solrenix.services.dto.CustomerMigrationStatus.ELIGIBLE_SOFT
import com.solrenix.services.dto.CustomerMigrationStatus.INELIGIBLE
import com.solrenix.services.dto.CustomerMigrationStatus.IN_PROGRESS
import com.solrenix.services.dto.CustomerMigrationStatus.MIGRATED
import com.solrenix.services.dto.CustomerMigrationStatus.UNKNOWN
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ReplayCartItemRequestDTO
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.services.query.StatusFilter
import com.solrenix.services.result.OrdersResult
import com.solrenix.util.async.handler.HandlerExecutor
import com.solrenix.util.coroutines.stateIn
import com.solrenix.util.lifecycle.livedata.asLiveData
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.max

/**
 * Every collaborator is passed in. The coroutines started in init run in viewModelScope, so they
 * stop when the ViewModel is cleared, but the Bolts tasks started by refresh, logout and
 * replayOrder are not tied to that scope.
 */
class AccountSummaryViewModel(
    private val sessionManager: SessionManager,
    private val customerManager: CustomerDataManager,
    private val orderManager: OrderManager,
    private val productOffersManager: ProductOffersManager,
    private val upcomingProductOfferManager: ProductOffersLoader,
    private val cartManager: CartManager,
    private val segmentManager: SegmentManager,
    private val translationManager: TranslationManager,
    private val configManager: ConfigManager,
    private val brazeContentCardsManager: BrazeContentCardsManager,
    private val updateManager: UpdateManager,
) : ViewModel() {

    /**
     * Holds the latest ViewState. Only updateViewState writes it, and init writes it before
     * anything else, so it is non-null afterwards.
     */
    private val viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * Receives one ReplayEvent per completed replayOrder call, carrying the order id and, on
     * failure, the task error.
     */
    private val replayEventLiveData = SingleLiveEvent<ReplayEvent>()
    /**
     * Receives OnLogout once the session logout task has completed.
     */
    private val navigationTargetLiveData = SingleLiveEvent<NavigationTarget>()

    // Banner state derived from the customer's migration status while the migration feature is enabled
    private val migrationStatusBannerStateFlow: StateFlow<MigrationBannerData> by lazy {
        // Built lazily, so nothing here is collected until migrationStatusBanner is first read.
        // Each time the CUSTOMER_MIGRATION flag changes, flatMapLatest drops the previous inner
        // flow and switches to either the customer's migration status or a constant INELIGIBLE.
        segmentManager.canUseFeatureFlow(AppFeature.CUSTOMER_MIGRATION)
            .flatMapLatest { migrationEnabled ->
                if (migrationEnabled) {
                    // A null customer maps to a null status. distinctUntilChanged keeps customer
                    // updates that leave the status unchanged from restarting the translation
                    // lookup below.
                    customerManager.customerFlow
                        .map { customer -> customer?.migrationStatus }
                        .distinctUntilChanged()
                } else {
                    // With the feature off, INELIGIBLE feeds the next stage, which always turns it
                    // into Hidden.
                    flowOf(INELIGIBLE)
                }
            }
            .flatMapLatest { migrationStatus ->
                when (migrationStatus) {
                    // These statuses show no banner. Because flatMapLatest cancels the previous
                    // inner flow, switching to one of them also abandons any translation lookup
                    // still running.
                    INELIGIBLE,
                    UNKNOWN,
                    -> flowOf(MigrationBannerData.Hidden)

                    // A null status comes from a missing customer or from a customer whose status
                    // is null.
                    null -> flowOf(MigrationBannerData.Hidden)

                    else -> flow<MigrationBannerData> {
                        // The two eligible statuses share one banner type. They can still get
                        // different text, because the translation keys below are built from the
                        // raw status.
                        val statusType = when (migrationStatus) {
                            ELIGIBLE_HARD -> Eligible
                            ELIGIBLE_SOFT -> Eligible
                            IN_PROGRESS -> InProgress
                            MIGRATED -> Complete
                            else -> null
                        }
                        if (statusType == null) {
                            emit(MigrationBannerData.Hidden)
                            return@flow
                        }

                        // The title and body keys are derived from the same raw status, one from
                        // the title key and one from the body key.
                        val titleKey = with(MigrationStatusKeys) { TranslationKeys.INSTANCE.titleKey.translateMigrationStatus(migrationStatus) }
                        val detailsKey = with(MigrationStatusKeys) { TranslationKeys.INSTANCE.bodyKey.translateMigrationStatus(migrationStatus) }
                        val translationKeys = listOf(titleKey, detailsKey)

                        // The first lookup passes CacheBehavior.Force. Its result is used only if
                        // it holds exactly one entry per requested key, so a result with only the
                        // title counts as missing.
                        val cachedTranslations = translationManager.loadItems(
                            itemIds = translationKeys,
                            behavior = CachingTaskCall.CacheBehavior.Force
                        )

                        val hasCache = cachedTranslations != null && cachedTranslations.size == translationKeys.size
                        // While the second lookup with default behaviour runs, the banner shows
                        // Dismissed instead of keeping its previous value.
                        if (!hasCache) emit(MigrationBannerData.Dismissed)

                        val translations = if (hasCache) {
                            cachedTranslations
                        } else {
                            // This may return null or an empty result, and either one ends in
                            // Hidden below.
                            translationManager.loadItems(itemIds = translationKeys)
                        }

                        val migrationData = if (translations?.isNotEmpty() == true) {
                            // The title is kept only when it is plain text; any other translation
                            // type leaves the title null. The body accepts any TranslationTextDTO.
                            val title = translations[titleKey] as? TranslationTextDTO.TranslationPlainTextDTO

                            val body = translations[detailsKey] as? TranslationTextDTO

                            // Only a completed migration carries a link, read from the server
                            // configuration when the banner is built. For example, MIGRATED with
                            // an active migration gives its appLink, while IN_PROGRESS or
                            // ELIGIBLE_SOFT gives null.
                            val downloadLink = if (statusType == Complete) {
                                configManager.serverConfiguration.activeMigration?.appLink
                            } else {
                                null
                            }

                            MigrationBannerData.Information(title, body, statusType, downloadLink)
                        } else {
                            MigrationBannerData.Hidden
                        }

                        emit(migrationData)
                    }
                }
            }
            .stateIn(viewModelScope, MigrationBannerData.Hidden)
    }

    /**
     * Also lazy: the first read of this property is what starts the banner pipeline above.
     */
    val migrationStatusBanner: LiveData<MigrationBannerData> by lazy {
        migrationStatusBannerStateFlow.asLiveData(this)
    }

    /**
     * The update flag is written first, so ViewState exists before any collector, refresh or
     * replayOrder reads it.
     */
    init {
        updateViewState {
            it.setAppUpdateAvailable(updateManager.availableUpdate != null)
        }

        // Each customer emission replaces the stored customer, and a null emission clears it.
        viewModelScope.launch {
            customerManager.customerFlow.collect { customer ->
                updateViewState {
                    it.setCustomer(customer)
                }
            }
        }

        // One map covers all twelve features. A feature missing from the map becomes false,
        // because each lookup below is compared with true.
        viewModelScope.launch {
            segmentManager.combinedCanFlow(
                AppFeature.WALLET_BALANCE,
                AppFeature.VIEWING_ORDERS,
                AppFeature.VERIFICATION,
                AppFeature.FAVOURITES,
                AppFeature.SOCIAL_SYNDICATES,
                AppFeature.WALLET_DEPOSIT,
                AppFeature.WALLET_WITHDRAWAL,
                AppFeature.WALLET_MANAGE,
                AppFeature.SPEND_LIMITS,
                AppFeature.MANAGE_NOTIFICATION_SETTINGS,
                AppFeature.AUTOPLAY_MANAGE,
                AppFeature.NOTIFICATIONS_FEED,
            ).collect { featuresMap ->
                updateViewState {
                    it.setCanDisplayWalletBalance(featuresMap[AppFeature.WALLET_BALANCE] == true)
                        .setCanViewOrders(featuresMap[AppFeature.VIEWING_ORDERS] == true)
                        .setCanVerify(featuresMap[AppFeature.VERIFICATION] == true)
                        .setCanFavourite(featuresMap[AppFeature.FAVOURITES] == true)
                        .setCanSocialSyndicates(featuresMap[AppFeature.SOCIAL_SYNDICATES] == true)
                        .setCanDeposit(featuresMap[AppFeature.WALLET_DEPOSIT] == true)
                        .setCanWithdraw(featuresMap[AppFeature.WALLET_WITHDRAWAL] == true)
                        .setCanManageWallet(featuresMap[AppFeature.WALLET_MANAGE] == true)
                        .setCanSpendLimit(featuresMap[AppFeature.SPEND_LIMITS] == true)
                        .setCanManageNotifications(featuresMap[AppFeature.MANAGE_NOTIFICATION_SETTINGS] == true)
                        .setCanAutoplayManage(featuresMap[AppFeature.AUTOPLAY_MANAGE] == true)
                        .setCanViewMessages(featuresMap[AppFeature.NOTIFICATIONS_FEED] == true)
                }
            }
        }

        viewModelScope.launch {
            // The status is read before collecting, so a first emission carrying the same status
            // does not count as a change. Only a transition into MIGRATED triggers the reset.
            // Example: IN_PROGRESS followed by MIGRATED resets and refreshes once, and a later
            // repeat of MIGRATED does nothing.
            var previousMigrationStatus = customerManager.getCustomer()?.migrationStatus
            customerManager.customerFlow.collect { customer ->
                val currentMigrationStatus = customer?.migrationStatus
                if (currentMigrationStatus != previousMigrationStatus) {
                    previousMigrationStatus = currentMigrationStatus
                    if (currentMigrationStatus == MIGRATED) {
                        // If a customer was just migrated, wipe all cached data and force refresh
                        updateViewState {
                            // The orders are set to null here, whereas refresh always stores an
                            // OrderOffer object whose parts may be null.
                            it.setPastOrder(null)
                                .setUpcomingOrder(null)
                                .setHasAvailableOffers(false)
                        }
                        // This may overlap the refresh started at the end of init. Each refresh
                        // writes its own results when it completes.
                        refresh()
                    }
                }
            }
        }

        viewModelScope.launch {
            // Checked once, when the coroutine starts. If the manager is not initialized then, no
            // count is collected and unreadMessageCount stays null.
            if (brazeContentCardsManager.isInitialized) {
                brazeContentCardsManager.newContentCardsFlow()
                    .collect { contentCardsStats ->
                        updateViewState {
                            // A negative unviewed count clamps to 0, so -3 becomes 0. Null stats
                            // store null rather than 0.
                            it.setUnreadMessageCount(contentCardsStats?.let { stats -> max(stats.unviewedCount, 0) })
                        }
                    }
            }
        }

        // This runs after the update flag is set and the collectors are launched.
        refresh()
    }

    /**
     * Performs a read-modify-write of the whole state: it starts from the current value or the
     * defaults, lets action chain setters and publishes the built copy. Because setValue is
     * synchronous, the next call reads this result. LiveData.setValue must run on the main thread,
     * so callers must be on that thread.
     */
    private fun updateViewState(action: (ViewState.Builder) -> ViewState.Builder) {
        // Locking on the LiveData object keeps two updates from reading the same old value and
        // losing one change.
        synchronized(viewStateLiveData) {
            val builder = (viewStateLiveData.value?.toBuilder() ?: ViewState.createDefault().toBuilder())
            val updated = action(builder)
            viewStateLiveData.value = updated.build()
        }
    }

    fun getReplayEvent(): SingleLiveEvent<ReplayEvent> {
        return replayEventLiveData
    }

    fun getNavigationTarget(): SingleLiveEvent<NavigationTarget> {
        return navigationTargetLiveData
    }

    /**
     * Exposes the mutable holder as read-only LiveData.
     */
    fun getViewState(): LiveData<ViewState> {
        return viewStateLiveData
    }

    fun logout() {
        // The flag is set before the logout call and cleared in the continuation. continueWith
        // runs whether the task succeeds or fails, so OnLogout is emitted in both cases.
        updateViewState { it.setSigningOut(true) }
        sessionManager
            .logout(SessionState.LoggedOutState)
            .continueWith({
                updateViewState { it.setSigningOut(false) }
                navigationTargetLiveData.value = NavigationTarget.OnLogout
                // A Bolts Continuation must return a value, and nothing chains after this one.
                null
            }, HandlerExecutor.getMainExecutor())
    }

    /**
     * Each call starts new fetches without cancelling earlier ones. Results are written as they
     * complete, so if calls overlap, the last to finish decides the orders and offers.
     */
    fun refresh() {
        // The last error is cleared at the start, so a previous failure is not shown during a new
        // attempt.
        updateViewState { it.setRefreshingCustomer(true).setCustomerRefreshError(null) }
        customerManager
            .refreshCustomerWithCache()
            .continueWith({ task ->
                updateViewState {
                    it.setRefreshingCustomer(false)
                        .apply {
                            // A cancelled refresh clears the loading flag but records no error.
                            if (task.isFaulted) {
                                setCustomerRefreshError(task.error)
                            }
                        }
                }
                null
            }, HandlerExecutor.getMainExecutor())

        // Picks the first order from the result list, or null when the list is null or empty, so
        // [A, B] gives A. The same selector serves both the upcoming and the past fetch.
        val upcomingOrderTaskSelector = Continuation<OrdersResult, BaseOrderDTO?> { task ->
            if (task.result?.result != null && task.result?.result?.size!! > 0) {
                task.result?.result!![0]
            } else {
                null
            }
        }

        val upcomingOrdersTask: Task<BaseOrderDTO?> =
            if (segmentManager.canUseFeature(AppFeature.VIEWING_ORDERS)) {
                // The upcoming and past fetches pass the same arguments and differ only in the
                // status filter, UPCOMING or PAST.
                orderManager.fetchOrders(
                    true,
                    false,
                    0L,
                    1L,
                    OrderManager.OrderFilter.ByStatus(StatusFilter.UPCOMING)
                ).continueWith(upcomingOrderTaskSelector)
            } else {
                // When orders can't be viewed, a task already completed with null lets the chains
                // and whenAll below run unchanged.
                Task.forResult(null)
            }

        val pastOrdersTask: Task<BaseOrderDTO?> =
            if (segmentManager.canUseFeature(AppFeature.VIEWING_ORDERS)) {
                orderManager.fetchOrders(
                    true,
                    false,
                    0L,
                    1L,
                    OrderManager.OrderFilter.ByStatus(StatusFilter.PAST)
                ).continueWith(upcomingOrderTaskSelector)
            } else {
                Task.forResult(null)
            }

        // Starts only after the past-order task finishes. It loads offers by the order's offerKey,
        // and a null order, including one from a failed fetch, completes with null.
        val pastProductOfferOrderTask: Task<Pair<ProductOfferDTO, List<ProductOfferDTO>>?> =
            pastOrdersTask.continueWithTask { task ->
                task.result?.run {
                    val listener = ProductOffersLoader.ProductOffersCallback.TaskProductOffersCallback<ProductOfferDTO>()
                    upcomingProductOfferManager.loadProductOffers(offerKey, null, listener)
                    // The listener's task completes this chained task. Only the first element of
                    // its Pair, the offer, is used later.
                    listener.task
                } ?: Task.forResult(null)
            }

        // Mirrors the past chain for the upcoming order, using the same loader.
        val upcomingProductOfferOrderTask: Task<Pair<ProductOfferDTO, List<ProductOfferDTO>>?> =
            upcomingOrdersTask.continueWithTask { task ->
                task.result?.run {
                    val listener = ProductOffersLoader.ProductOffersCallback.TaskProductOffersCallback<ProductOfferDTO>()
                    upcomingProductOfferManager.loadProductOffers(offerKey, null, listener)
                    listener.task
                } ?: Task.forResult(null)
            }

        // Runs alongside the order fetches. It unwraps bodyOrNull?.result and gives null when
        // there is no response.
        val availableProductOffersTask =
            productOffersManager
                .getProductOffers()
                .continueWith { task ->
                    if (task.result != null) {
                        task.result.bodyOrNull?.result
                    } else {
                        null
                    }
                }

        // Waits for all five tasks. continueWith runs whatever whenAll's outcome, and each task is
        // checked separately below, so one failure blanks only its own part. Example: if the
        // upcoming fetch fails, its offer task sees a null order and completes null, so upcoming
        // becomes OrderOffer(null, null) while the past order and offer are kept.
        Task.whenAll(
            listOf(
                pastOrdersTask,
                upcomingOrdersTask,
                pastProductOfferOrderTask,
                upcomingProductOfferOrderTask,
                availableProductOffersTask
            )
        ).continueWith({
            // A faulted or cancelled task is logged and treated as absent.
            val upcomingOrder = if (upcomingOrdersTask.isFaulted || upcomingOrdersTask.isCancelled) {
                Timber.e(upcomingOrdersTask.error, "upcomingTask error")
                null
            } else {
                upcomingOrdersTask.result
            }

            val pastOrder = if (pastOrdersTask.isFaulted || pastOrdersTask.isCancelled) {
                Timber.e(pastOrdersTask.error, "pastTask error")
                null
            } else {
                pastOrdersTask.result
            }

            val pastProductOffer =
                if (pastProductOfferOrderTask.isFaulted || pastProductOfferOrderTask.isCancelled) {
                    Timber.e(pastProductOfferOrderTask.error, "closedOffer error")
                    null
                } else {
                    pastProductOfferOrderTask.result?.first
                }

            val upcomingProductOffer =
                if (upcomingProductOfferOrderTask.isFaulted || upcomingProductOfferOrderTask.isCancelled) {
                    Timber.e(upcomingProductOfferOrderTask.error, "upcomingOffer error")
                    null
                } else {
                    upcomingProductOfferOrderTask.result?.first
                }

            val hasAvailableProductOffers =
                if (availableProductOffersTask.isFaulted || availableProductOffersTask.isCancelled) {
                    Timber.e(availableProductOffersTask.error, "offersTask error")
                    false
                } else {
                    // Offers count as available only if offersOrEmpty is non-empty; a failed fetch
                    // gives false.
                    val availableOffers = availableProductOffersTask.result?.offersOrEmpty
                    availableOffers != null && availableOffers.isNotEmpty()
                }

            // Both orders are always stored as OrderOffer objects, even when both of their parts
            // are null.
            updateViewState {
                it.setUpcomingOrder(
                    ViewState.OrderOffer(
                        upcomingOrder,
                        upcomingProductOffer
                    )
                ).setPastOrder(
                    ViewState.OrderOffer(
                        pastOrder,
                        pastProductOffer
                    )
                ).setHasAvailableOffers(hasAvailableProductOffers)
            }

            null
        }, HandlerExecutor.getMainExecutor())
    }

    /**
     * Ignores calls while a replay is running, so only one replay runs at a time. The `!!` relies
     * on init having already set the state.
     */
    fun replayOrder(orderId: String) {
        val viewState = viewStateLiveData.value!!
        if (viewState.replayingPastOrder) {
            return
        }
        // The flag is set before the cart request, so a repeat tap during the request returns
        // early above.
        updateViewState { it.setReplayingPastOrder(true) }
        cartManager
            .replayCartItem(
                orderId,
                ReplayCartItemRequestDTO.OrderType.SINGLE,
                AnalyticsUtil.AddToCartSource.REPLAY.toString(),
                CartManager.ProductAddedExtras(null, ProductAddedSource.ACCOUNT_ORDER_CARD_REPLAY.toValue())
            )
            .continueWith({ task ->
                updateViewState { it.setReplayingPastOrder(false) }
                // The event is sent after the flag is cleared. It carries the task error for a
                // faulted or cancelled task and null otherwise.
                replayEventLiveData.value =
                    if (task.isFaulted || task.isCancelled) {
                        ReplayEvent.create(task.error, orderId)
                    } else {
                        ReplayEvent.create(null, orderId)
                    }
                null
            }, HandlerExecutor.getMainExecutor())
    }

    /**
     * OnLogout is the only target, and only logout sends it.
     */
    enum class NavigationTarget {
        OnLogout
    }

    /**
     * The accessor functions return the same values as the properties.
     */
    data class ReplayEvent(val error: Exception?, val orderId: String) {
        fun error(): Exception? = error
        fun orderId(): String = orderId

        companion object {
            fun create(error: Exception?, orderId: String): ReplayEvent {
                return ReplayEvent(error, orderId)
            }
        }
    }

    /**
     * An immutable snapshot of the screen. Every field defaults to false or null, so createDefault
     * describes a screen with nothing loaded or permitted. Changes are made by copying the
     * snapshot into a Builder.
     */
    data class ViewState(
        val signingOut: Boolean = false,
        val refreshingCustomer: Boolean = false,
        val replayingPastOrder: Boolean = false,
        val customerRefreshError: Exception? = null,
        val customer: CustomerDTO? = null,
        val upcomingOrder: OrderOffer? = null,
        val pastOrder: OrderOffer? = null,
        val canDisplayWalletBalance: Boolean = false,
        val canViewOrders: Boolean = false,
        val canVerify: Boolean = false,
        val canFavourite: Boolean = false,
        val canSocialSyndicates: Boolean = false,
        val canDeposit: Boolean = false,
        val canWithdraw: Boolean = false,
        val canManageWallet: Boolean = false,
        val canSpendLimit: Boolean = false,
        val canManageNotifications: Boolean = false,
        val canAutoplayManage: Boolean = false,
        val hasAvailableOffers: Boolean = false,
        val unreadMessageCount: Int? = null,
        val appUpdateAvailable: Boolean = false,
        val canViewMessages: Boolean = false,
    ) {
        /**
         * Copies every field, so settings that are not changed carry over into the next state.
         */
        fun toBuilder(): Builder {
            return Builder(this)
        }

        // Screen-facing names for the fields above, as AccountSummaryFragment reads them.
        val isLoggedOut: Boolean get() = signingOut
        val isLoading: Boolean get() = refreshingCustomer
        val isOrdersBusy: Boolean get() = replayingPastOrder
        fun error(): Exception? = customerRefreshError
        fun customer(): CustomerDTO? = customer
        fun showUpgrade(): Boolean = appUpdateAvailable
        fun unreadCount(): Int? = unreadMessageCount
        fun drawnOffer(): OrderOffer? = pastOrder
        fun upcomingOffer(): OrderOffer? = upcomingOrder
        fun hasNoTickets(): Boolean = hasAvailableOffers
        fun showFunds(): Boolean = canDisplayWalletBalance
        fun showVerification(): Boolean = canVerify
        fun showTickets(): Boolean = canViewOrders
        fun showSocialSyndicates(): Boolean = canSocialSyndicates
        fun showDeposit(): Boolean = canDeposit
        fun showWithdraw(): Boolean = canWithdraw
        fun showManageCards(): Boolean = canManageWallet
        fun showSpendLimits(): Boolean = canSpendLimit
        fun showCommPrefs(): Boolean = canManageNotifications
        fun showFavourites(): Boolean = canFavourite
        fun showAutoplay(): Boolean = canAutoplayManage
        fun showUnreadMessages(): Boolean = canViewMessages

        /**
         * Pairs an order with the offer loaded for it; either part may be null.
         */
        data class OrderOffer(val order: BaseOrderDTO?, val productOffer: ProductOfferDTO?) {
            fun order(): BaseOrderDTO? = order
            fun offer(): ProductOfferDTO? = productOffer
        }

        /**
         * A mutable copy whose setters return this, so updateViewState can chain them. Fields are
         * positional in the primary constructor, the copy constructor and build. A new field must
         * be added to all three in the same order, and because the Boolean fields sit side by
         * side, a swapped pair would still compile.
         */
        data class Builder(
            private var signingOut: Boolean,
            private var refreshingCustomer: Boolean,
            private var replayingPastOrder: Boolean,
            private var customerRefreshError: Exception?,
            private var customer: CustomerDTO?,
            private var upcomingOrder: OrderOffer?,
            private var pastOrder: OrderOffer?,
            private var canDisplayWalletBalance: Boolean,
            private var canViewOrders: Boolean,
            private var canVerify: Boolean,
            private var canFavourite: Boolean,
            private var canSocialSyndicates: Boolean,
            private var canDeposit: Boolean,
            private var canWithdraw: Boolean,
            private var canManageWallet: Boolean,
            private var canSpendLimit: Boolean,
            private var canManageNotifications: Boolean,
            private var canAutoplayManage: Boolean,
            private var hasAvailableOffers: Boolean,
            private var unreadMessageCount: Int?,
            private var appUpdateAvailable: Boolean,
            private var canViewMessages: Boolean,
        ) {
            /**
             * Copies the snapshot field by field in declaration order.
             */
            internal constructor(viewState: ViewState) :
                this(
                    viewState.signingOut,
                    viewState.refreshingCustomer,
                    viewState.replayingPastOrder,
                    viewState.customerRefreshError,
                    viewState.customer,
                    viewState.upcomingOrder,
                    viewState.pastOrder,
                    viewState.canDisplayWalletBalance,
                    viewState.canViewOrders,
                    viewState.canVerify,
                    viewState.canFavourite,
                    viewState.canSocialSyndicates,
                    viewState.canDeposit,
                    viewState.canWithdraw,
                    viewState.canManageWallet,
                    viewState.canSpendLimit,
                    viewState.canManageNotifications,
                    viewState.canAutoplayManage,
                    viewState.hasAvailableOffers,
                    viewState.unreadMessageCount,
                    viewState.appUpdateAvailable,
                    viewState.canViewMessages,
                )

            fun setSigningOut(signingOut: Boolean): Builder {
                this.signingOut = signingOut
                return this
            }

            fun setRefreshingCustomer(refreshingCustomer: Boolean): Builder {
                this.refreshingCustomer = refreshingCustomer
                return this
            }

            fun setReplayingPastOrder(replayingPastOrder: Boolean): Builder {
                this.replayingPastOrder = replayingPastOrder
                return this
            }

            fun setCustomerRefreshError(customerRefreshError: Exception?): Builder {
                this.customerRefreshError = customerRefreshError
                return this
            }

            fun setCustomer(customer: CustomerDTO?): Builder {
                this.customer = customer
                return this
            }

            fun setUpcomingOrder(upcomingOrder: OrderOffer?): Builder {
                this.upcomingOrder = upcomingOrder
                return this
            }

            fun setPastOrder(pastOrder: OrderOffer?): Builder {
                this.pastOrder = pastOrder
                return this
            }

            fun setCanDisplayWalletBalance(canDisplayWalletBalance: Boolean): Builder {
                this.canDisplayWalletBalance = canDisplayWalletBalance
                return this
            }

            fun setCanViewOrders(canViewOrders: Boolean): Builder {
                this.canViewOrders = canViewOrders
                return this
            }

            fun setCanDeposit(canDeposit: Boolean): Builder {
                this.canDeposit = canDeposit
                return this
            }

            fun setCanWithdraw(canWithdraw: Boolean): Builder {
                this.canWithdraw = canWithdraw
                return this
            }

            fun setCanVerify(canVerify: Boolean): Builder {
                this.canVerify = canVerify
                return this
            }

            fun setCanFavourite(canFavourite: Boolean): Builder {
                this.canFavourite = canFavourite
                return this
            }

            fun setCanSocialSyndicates(canSocialSyndicates: Boolean): Builder {
                this.canSocialSyndicates = canSocialSyndicates
                return this
            }

            fun setCanManageWallet(canManageWallet: Boolean): Builder {
                this.canManageWallet = canManageWallet
                return this
            }

            fun setCanSpendLimit(canSpendLimit: Boolean): Builder {
                this.canSpendLimit = canSpendLimit
                return this
            }

            fun setCanManageNotifications(canManageNotifications: Boolean): Builder {
                this.canManageNotifications = canManageNotifications
                return this
            }

            fun setCanAutoplayManage(canAutoplayManage: Boolean): Builder {
                this.canAutoplayManage = canAutoplayManage
                return this
            }

            fun setHasAvailableOffers(hasAvailableOffers: Boolean): Builder {
                this.hasAvailableOffers = hasAvailableOffers
                return this
            }

            fun setUnreadMessageCount(unreadMessageCount: Int?): Builder {
                this.unreadMessageCount = unreadMessageCount
                return this
            }

            fun setAppUpdateAvailable(appUpdateAvailable: Boolean): Builder {
                this.appUpdateAvailable = appUpdateAvailable
                return this
            }

            fun setCanViewMessages(canViewMessages: Boolean): Builder {
                this.canViewMessages = canViewMessages
                return this
            }

            /**
             * Each call creates a new ViewState, so later setter calls on this Builder do not
             * change states already built.
             */
            fun build(): ViewState {
                return ViewState(
                    signingOut,
                    refreshingCustomer,
                    replayingPastOrder,
                    customerRefreshError,
                    customer,
                    upcomingOrder,
                    pastOrder,
                    canDisplayWalletBalance,
                    canViewOrders,
                    canVerify,
                    canFavourite,
                    canSocialSyndicates,
                    canDeposit,
                    canWithdraw,
                    canManageWallet,
                    canSpendLimit,
                    canManageNotifications,
                    canAutoplayManage,
                    hasAvailableOffers,
                    unreadMessageCount,
                    appUpdateAvailable,
                    canViewMessages,
                )
            }
        }

        companion object {
            /**
             * Used when the LiveData holds no value yet.
             */
            fun createDefault(): ViewState {
                return ViewState()
            }
        }
    }
}
