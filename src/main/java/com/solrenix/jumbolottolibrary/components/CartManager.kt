/*
 * Keeps the app's view of the shopping cart in step with the server, sending most cart calls
 * either to the signed-in customer endpoints or to the anonymous-cart endpoints, chosen from the
 * current session type. Anonymous calls first obtain a cart token, creating a server cart when
 * none is stored. When the server answers 404, they retry once with a fresh token. Successful cart
 * responses pass through a result handler that records product-added analytics and posts the cart
 * to the main executor. From there it is pushed into a state flow and to weakly held listeners.
 * Cart operations first run a once-only setup that registers a session listener, which drops the
 * anonymous token and reloads the cart whenever the session changes.
 */
package com.solrenix.jumbolottolibrary.components

import app.api.JumboApi
import bolts.Continuation
import bolts.Task
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentAnalytics
import com.solrenix.jumbolottolibrary.components.session.AnonCartTokenStore
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.components.session.preference.PurchaseChannelPreference
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.cache.forTag
import com.solrenix.services.dto.BaseCartItemRequestDTO
import com.solrenix.services.dto.ModifyCartItemDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.PurchaseDTO
import com.solrenix.services.dto.ReplayCartItemRequestDTO
import com.solrenix.services.dto.TrackingDataDTO
import com.solrenix.services.dto.cart.BaseProductCartItemDTO
import com.solrenix.services.dto.cart.CartDTO
import com.solrenix.services.dto.cart.PurchaseChannelRequestDTO
import com.solrenix.services.dto.lottery.CartPromotionRequestDTO
import com.solrenix.services.result.CartResult
import com.solrenix.services.result.PurchaseResult
import com.solrenix.util.async.handler.HandlerExecutor
import com.solrenix.util.cache.Cache
import com.solrenix.util.networking.http.HttpException
import com.solrenix.util.networking.retrofit.tasks.TaskCall
import com.solrenix.util.networking.retrofit.tasks.TaskResult
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall
import com.solrenix.util.text.nullIfEmpty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * The lazily injected dependencies are fetched with get() at each use, so none is resolved until a
 * cart call needs it.
 */
class CartManager(private val apiService: JumboApi, private val anonCartSessionManager: dagger.Lazy<AnonCartTokenStore>,
    private val webEndPointManager: dagger.Lazy<UrlBuilder>, private val sessionManager: SessionManager,
    private val purchaseChannelAttribution: PurchaseChannelPreference, private val apiCache: dagger.Lazy<Cache>) {

    /**
     * Guarded by synchronized(this). Once true, ensureSessionListener never registers another
     * session listener for this instance.
     */
    private var sessionListenerAttached = false

    /**
     * The anonymous cart creation in progress, shared by callers that find no stored token. Read
     * and written only under synchronized(this).
     */
    private var pendingCartTokenTask: Task<String>? = null

    /**
     * Last result passed to notifyCartChanged, possibly null. It is read and written under the
     * listeners lock, and subscribeCartListener replays it to new subscribers.
     */
    private var lastCartResult: CartResult? = null

    /**
     * Set once the navigation bar has shown the cart item count.
     */
    private var cartItemCountShown = false

    fun setCartItemCountShown(shown: Boolean) {
        cartItemCountShown = shown
    }

    /**
     * Listeners are held weakly, so registering one does not keep it alive. Cleared references
     * stay in the list and are skipped during notification.
     */
    private val listeners: MutableList<WeakReference<CartChangeListener>> = mutableListOf()

    /**
     * Starts as null and holds the cart from the latest notification. That includes null when the
     * session changes or the cart type is unsupported.
     */
    private val cartState = MutableStateFlow<CartDTO?>(null)

    /**
     * Read-only view of cartState. As a StateFlow it gives the current cart to new collectors and
     * does not emit a value equal to the current one.
     */
    val cartFlow: Flow<CartDTO?> = cartState

    /**
     * The body runs once per instance. If the session is already a customer session at that point,
     * a leftover anonymous token is cleared so it is not reused. The registered listener clears
     * the token, publishes null and reloads the cart without cache on every session change.
     */
    private fun ensureSessionListener() {
        synchronized(this) {
            if (!sessionListenerAttached) {
                sessionListenerAttached = true
                val type = currentCartType()
                if (type == CartType.Customer) {
                    anonCartSessionManager.get().clear()
                }

                sessionManager.addSessionListener(object : SessionManager.SessionListener {
                    override fun onSessionChange(change: SessionManager.SessionListener.SessionChange) {
                        Timber.d("Session change: %s", change)
                        anonCartSessionManager.get().clear()
                        notifyCartChanged(null)
                        // getCartItems calls ensureSessionListener again, which does nothing now
                        // that sessionListenerAttached is set.
                        getCartItems(false)
                    }
                })
            }
        }
    }

    /**
     * The flow is updated under the same lock as the listeners, which are called synchronously on
     * the caller's thread, so it follows the order of the notifications.
     */
    private fun notifyCartChanged(cartResult: CartResult?) {
        synchronized(listeners) {
            cartState.value = cartResult?.cart
            Timber.d("Notifying change: total = { %s } size = { %s }", cartResult?.cart?.cartTotal,
                cartResult?.cart?.productItems?.size)
            // Listeners fire only when the cart differs from the previous one by !=. A repeated
            // equal response still replaces lastCartResult, but without a callback. For example,
            // two fetches returning an equal cart notify listeners once.
            if (lastCartResult?.cart != cartResult?.cart) {
                lastCartResult = cartResult

                for (ref in listeners) {
                    if (ref.get() != null) {
                        ref.get()?.onCartChanged(cartResult)
                    }
                }
            } else {
                lastCartResult = cartResult
            }
        }
    }

    /**
     * Holds the monitor of this, the same lock used by getAnonymousCartToken and refreshCart, so
     * the token check and the pending-task handoff happen together. A stored non-empty token gives
     * an already completed task. With no token, an unfinished pending creation is shared;
     * otherwise a new anonymous cart is created.
     */
    @Synchronized
    private fun getOrCreateCartToken(): Task<String> {
        val cartToken = getAnonymousCartToken()
        val pending = pendingCartTokenTask
        // A completed pending task is not reused. If its token was later cleared, for instance
        // after a 404, a new cart is created.
        if (cartToken.isNullOrEmpty() && pending != null && !pending.isCompleted) {
            return pending
        }
        return if (cartToken.isNullOrEmpty()) {
            Timber.d("Creating cart")
            // The continuation fails the task on a network error, a missing body or an empty
            // token. It stores the token only after all checks pass. The resulting task is kept in
            // pendingCartTokenTask so concurrent callers can share it.
            apiService.createAnonymousCart().background().continueWith(Continuation<TaskResult<CartResult>, String> { createTask ->
                if (createTask.isFaulted) {
                    Timber.e(createTask.error, "Error getting cart token")
                    throw createTask.error
                }

                val result = createTask.result.bodyOrNull
                if (result == null) {
                    Timber.d("Error anon cart result not returned.")
                    throw CartTokenException()
                }
                val anonymousCartToken = result.cart.anonymousCartToken
                if (anonymousCartToken.isNullOrEmpty()) {
                    Timber.d("Error anon cart token not returned.")
                    throw CartTokenException()
                }
                Timber.d("Anonymous cart created with token %s", anonymousCartToken)
                anonCartSessionManager.get().setToken(anonymousCartToken)
                anonymousCartToken
            }).also { pendingCartTokenTask = it }
        } else {
            Task.forResult<String>(cartToken)
        }
    }

    /**
     * Debug logging only; extra is logged only when it is non-empty.
     */
    private fun logCartState(message: String, extra: String?) {
        Timber.d("GlobalCart:%s", message)
        if (!extra.isNullOrEmpty()) {
            Timber.d("....Extra Data     : %s", extra)
        }
        Timber.d("....cartType       : %s", currentCartType().name)
        Timber.d("....Anonymous Token: %s", getAnonymousCartToken())
    }

    /**
     * Admin sessions have no cart. User and AdminActor sessions use the customer endpoints, and
     * Anonymous sessions use the token-based ones.
     */
    private fun currentCartType(): CartType {
        return when (sessionManager.sessionType) {
            SessionManager.SessionType.Admin -> CartType.Unsupported
            SessionManager.SessionType.User, SessionManager.SessionType.AdminActor -> CartType.Customer
            SessionManager.SessionType.Anonymous -> CartType.Anonymous
        }
    }

    /**
     * Runs action with the anonymous token, creating one if needed, and a failure to get the token
     * skips action. If the action fails with HTTP 404, the stored token is dropped, a fresh cart
     * is created and the action runs once more; a second failure is returned as is. For example,
     * when getAnonymousCart answers 404, createAnonymousCart runs and getAnonymousCart is repeated
     * with the new token.
     */
    private fun <T> runWithCartToken(action: (String) -> Task<T>): Task<T> {
        return getOrCreateCartToken().onSuccessTask(CartTokenContinuation(action))
            .continueWithTask(Continuation<T, Task<T>> { task ->
                if (task.isFaulted && HttpException.hasStatusCode(task.error, 404)) {
                    anonCartSessionManager.get().clear()
                    // Rerun action with newly generated token
                    getOrCreateCartToken().onSuccessTask(Continuation<String, Task<T>> { ta2 -> action(ta2.result) })
                } else {
                    task
                }
            })
    }

    /**
     * Picks the items whose ids appear in cart.lastAdded. When none match or lastAdded is null,
     * the last product item is used, so the cart must hold at least one item.
     */
    private fun getLastAddedItems(cart: CartDTO): List<BaseProductCartItemDTO> {
        // Try and get the last added state from cart.
        var added = cart.productItems.filter { item -> cart.lastAdded?.contains(item.id) ?: false }
        if (added.isEmpty()) {
            // Nothing matched the last added ids, so fall back to the last item in the cart.
            added = listOf(cart.productItems.last())
        }
        return added
    }

    /**
     * Sends one product-added analytics event per item from getLastAddedItems. Nothing is sent
     * when extras is null, so only calls that pass extras are tracked.
     */
    private fun trackAddedProducts(cart: CartDTO, extras: ProductAddedExtras?) {
        if (extras != null) {
            val addedItems = getLastAddedItems(cart)
            addedItems.forEach { item ->
                val dataBuilder = item?.let { SegmentAnalytics.getProductDataFromCartItem(it, extras) }
                val trackEvent = dataBuilder?.buildProductAdded()
                AnalyticsUtil.segmentTrackProductAdded(trackEvent)
            }
        }
    }

    /**
     * Errors and cancellation pass through unchanged. On success it tracks added products, posts
     * notifyCartChanged to the main executor and returns the CartResult. Because the notification
     * is posted, the returned task can complete before listeners and cartFlow see the new cart.
     */
    private fun customerCartResultHandler(extras: ProductAddedExtras?): Continuation<TaskResult<CartResult>, Task<CartResult>> =
        Continuation<TaskResult<CartResult>, Task<CartResult>> { task ->
            if (task.isFaulted) {
                Timber.e(task.error, "Cart failure")
                Task.forError<CartResult>(task.error)
            } else if (task.isCancelled) {
                Task.cancelled<CartResult>()
            } else {
                if (extras != null) {
                    trackAddedProducts(task.result.getValue().cart, extras)
                }
                HandlerExecutor.getMainExecutor().execute { this.notifyCartChanged(task.result.getValue()) }
                Task.forResult<CartResult>(task.result.getValue())
            }
        }

    /**
     * Same handling as customerCartResultHandler, differing only in the error log message.
     */
    private fun anonymousCartResultHandler(extras: ProductAddedExtras?): Continuation<TaskResult<CartResult>, Task<CartResult>> =
        Continuation<TaskResult<CartResult>, Task<CartResult>> { task ->
            if (task.isFaulted) {
                Timber.e(task.error, "Anonymous cart failure")
                Task.forError<CartResult>(task.error)
            } else if (task.isCancelled) {
                Task.cancelled<CartResult>()
            } else {
                if (extras != null) {
                    trackAddedProducts(task.result.getValue().cart, extras)
                }
                HandlerExecutor.getMainExecutor().execute { this.notifyCartChanged(task.result.getValue()) }
                Task.forResult<CartResult>(task.result.getValue())
            }
        }

    /**
     * Adding and replaying both happen under the listeners lock, so no notification can slip in
     * between. The current result is replayed only when a non-null one has been recorded.
     */
    fun subscribeCartListener(notifyAboutCurrent: Boolean, listener: CartChangeListener) {
        synchronized(listeners) {
            addCartListener(listener)
            if (notifyAboutCurrent) {
                val lr = lastCartResult
                if (lr != null) {
                    listener.onCartChanged(lr)
                }
            }
        }
    }

    /**
     * Wraps the listener weakly. The same listener can be added more than once, and each entry is
     * then notified.
     */
    fun addCartListener(listener: CartChangeListener?) {
        synchronized(listeners) { listeners.add(WeakReference<CartChangeListener>(listener)) }
    }

    /**
     * Removes only the first entry whose referent is the same instance, so a listener added twice
     * keeps one entry.
     */
    fun removeCartListener(listener: CartChangeListener) {
        synchronized(listeners) {
            val iter = listeners.iterator()
            while (iter.hasNext()) {
                val ref = iter.next()
                if (ref.get() === listener) {
                    iter.remove()
                    break
                }
            }
        }
    }

    /**
     * Same as addItemToCart with no source, so the add-to-cart analytics event is skipped.
     */
    fun addItem(dto: BaseCartItemRequestDTO, extras: ProductAddedExtras?): Task<CartResult> {
        return addItemToCart(dto, extras, null)
    }

    /**
     * Tracks add-to-cart analytics only for a non-empty source, then sends the item without cache
     * to the endpoint for the current cart type. An unsupported session publishes null and fails
     * with IllegalStateException without calling the server.
     */
    fun addItemToCart(item: BaseCartItemRequestDTO, productAddedExtras: ProductAddedExtras?,
        source: String?): Task<CartResult> {
        ensureSessionListener()

        logCartState("addItemToCart", item.toString())
        source.nullIfEmpty()?.let { src ->
            val addToCartAnalyticsData = AnalyticsUtil.AddToCartAnalyticsData.from(item, src)
            addToCartAnalyticsData?.let { data ->
                AnalyticsUtil.trackLotteryAddToCart(data)
            }
        }
        return when (currentCartType()) {
            CartType.Unsupported -> {
                notifyCartChanged(null)
                Task.forError(IllegalStateException())
            }
            CartType.Customer -> {
                Timber.d("Adding to customer cart")
                apiService.addItemToCustomerCart(item).skipCache().background().continueWithTask(customerCartResultHandler(productAddedExtras))
            }
            CartType.Anonymous -> {
                runWithCartToken { token ->
                    Timber.d("Adding to anonymous cart %s", token)
                    apiService.addItemToAnonymousCart(token, item).skipCache().background().continueWithTask(anonymousCartResultHandler(productAddedExtras))
                }
            }
        }
    }

    /**
     * Builds the promotion request and adds it with the same dispatch as addItemToCart, with no
     * product-added tracking.
     */
    fun addPromotionItemToCart(promotionCode: String): Task<CartResult> {
        ensureSessionListener()

        logCartState("addPromotionItemToCart", promotionCode)
        return when (currentCartType()) {
            CartType.Unsupported -> {
                notifyCartChanged(null)
                Task.forError(IllegalStateException())
            }
            CartType.Customer -> {
                val dto = CartPromotionRequestDTO.create(promotionCode)
                apiService.addPromotionToCustomerCart(dto).skipCache().background().continueWithTask(customerCartResultHandler(null))
            }
            CartType.Anonymous -> {
                runWithCartToken { token -> apiService.addPromotionToAnonymousCart(token, CartPromotionRequestDTO.create(promotionCode)).skipCache().background().continueWithTask(anonymousCartResultHandler(null)) }
            }
        }
    }

    /**
     * Same cart-type dispatch as addItemToCart, without analytics.
     */
    fun removeItemFromCart(itemId: String): Task<CartResult> {
        ensureSessionListener()

        logCartState("removeItemFromCart", itemId)
        return when (currentCartType()) {
            CartType.Unsupported -> {
                notifyCartChanged(null)
                Task.forError(IllegalStateException())
            }
            CartType.Customer -> {
                apiService.removeItemFromCustomerCart(itemId).skipCache().background().continueWithTask(customerCartResultHandler(null))
            }
            CartType.Anonymous -> {
                runWithCartToken { token ->
                    apiService.removeItemFromAnonymousCart(token, itemId).skipCache()
                        .background().continueWithTask(anonymousCartResultHandler(null))
                }
            }
        }
    }

    /**
     * Same dispatch as removeItemFromCart, sending the modification for the given item id.
     */
    fun modifyCartItem(itemId: String, modification: ModifyCartItemDTO): Task<CartResult> {
        ensureSessionListener()

        logCartState("modifyCartItem", itemId)
        return when (currentCartType()) {
            CartType.Unsupported -> {
                notifyCartChanged(null)
                Task.forError(IllegalStateException())
            }
            CartType.Customer -> {
                apiService.modifyCustomerCartItem(itemId, modification).skipCache().background().continueWithTask(customerCartResultHandler(null))
            }
            CartType.Anonymous -> {
                runWithCartToken { token ->
                    apiService.modifyAnonymousCartItem(token, itemId, modification).skipCache()
                        .background().continueWithTask(anonymousCartResultHandler(null))
                }
            }
        }
    }

    /**
     * Clears the anonymous token before reloading. For an anonymous session, the reload therefore
     * creates a new server cart instead of fetching the stored one. Customer sessions simply
     * reload without cache.
     */
    fun refreshCart(): Task<CartResult> {
        synchronized(this) {
            anonCartSessionManager.get().clear()
            return getCartItems(false)
        }
    }

    /**
     * true maps to IfAvailable and false to Skip.
     */
    fun getCartItems(useCache: Boolean): Task<CartResult> {
        return fetchCartItems(if (useCache) CachingTaskCall.CacheBehavior.IfAvailable else CachingTaskCall.CacheBehavior.Skip)
    }

    /**
     * Unlike the mutating calls, this one honours the given cache behaviour, so a cached cart may
     * be returned and notified.
     */
    fun fetchCartItems(cacheBehavior: CachingTaskCall.CacheBehavior): Task<CartResult> {
        ensureSessionListener()

        logCartState("getCartItems", null)
        return when (currentCartType()) {
            CartType.Unsupported -> {
                notifyCartChanged(null)
                Task.forError(IllegalStateException())
            }
            CartType.Customer ->
                apiService.getCustomerCart().withBehavior(cacheBehavior).background().continueWithTask(customerCartResultHandler(null))
            CartType.Anonymous -> {
                runWithCartToken { token ->
                    apiService.getAnonymousCart(token).withBehavior(cacheBehavior).background()
                        .continueWithTask(anonymousCartResultHandler(null))
                }
            }
        }
    }

    /**
     * Purchases through the customer endpoints whatever the session type. The customer cart entry
     * is invalidated first, and the purchase channel from the preference is sent when it is set.
     * On success, entries tagged clear-on-purchase are removed and the result is put into the
     * cache for the getPurchase request of its order id. A failed purchase skips the continuation
     * and is returned as the error.
     */
    fun purchaseCart(): Task<PurchaseResult> {
        ensureSessionListener()

        Timber.d("Beginning PurchaseCart")
        apiService.getCustomerCart().invalidate()
        val attribution = purchaseChannelAttribution.get()
        val callTask: TaskCall<PurchaseResult> = if (attribution != null) {
            apiService.purchaseCartWithChannel(PurchaseChannelRequestDTO.create(attribution))
        } else {
            apiService.purchaseCart()
        }
        return callTask.background()
            .onSuccess(Continuation<TaskResult<PurchaseResult>, PurchaseResult> { task ->
                val cache = apiCache.get()
                cache.removeEntries(forTag("clear-on-purchase"))
                val request = apiService.getPurchase(task.result.getValue().purchaseDTO.orderId)

                val response = request.cache
                // The entry is written only when request.cache is not null.
                if (response != null) cache.put(response, 540L, task.result.getValue())
                val purchaseResult = task.result.getValue()
                var trackingData: TrackingDataDTO? = null
                val cart: PurchaseDTO? = purchaseResult.purchaseDTO
                // Purchase analytics run only when the purchase has at least one order.
                // trackPurchase also needs tracking data with transaction items, and goals are
                // tracked whenever the tracking data has any.
                if (cart != null) {
                    val tickets = cart.orders
                    if (tickets != null && !tickets.isEmpty()) {
                        trackingData = purchaseResult.purchaseDTO.trackingData
                        if (trackingData != null) {
                            val trackingItems = trackingData.transactionItems
                            if (!trackingItems.isNullOrEmpty()) {
                                AnalyticsUtil.trackPurchase(trackingData.transactionItems ?: emptyList(),
                                    purchaseResult.purchaseDTO.orderId,
                                    purchaseResult.purchaseDTO.total ?: MonetaryAmountDTO.ZERO)
                            }
                        }
                        val goals = trackingData?.goals()
                        if (!goals.isNullOrEmpty()) {
                            AnalyticsUtil.trackGoals(goals)
                        }
                    }
                }

                purchaseResult
            })
    }

    /**
     * Only customer sessions can replay; others fail with IllegalStateException. The replay goes
     * through the customer handler, which notifies with its result. Replay tracking runs as a
     * separate branch whose outcome is not returned. The returned task is a second, uncached cart
     * fetch that notifies again.
     */
    fun replayCartItem(ticketId: String?, orderType: ReplayCartItemRequestDTO.OrderType, tag: String?,
        productAddedExtras: ProductAddedExtras?): Task<CartResult> {
        ensureSessionListener()

        return if (currentCartType() == CartType.Customer) {
            Timber.d("Adding to replay customer cart")
            val dto = ReplayCartItemRequestDTO.create(ticketId, orderType)
            val replayTask = apiService.addItemToCustomerCart(dto).skipCache().background().continueWithTask(customerCartResultHandler(productAddedExtras))
            replayTask.onSuccess(ReplayTrackingContinuation(tag))
            replayTask.onSuccessTask { getCartItems(false) } // Reload the cart without the cache.
        } else {
            Task.forError(IllegalStateException("Unable to replay when unauthenticated"))
        }
    }

    /**
     * Builds checkout links without calling the server. Anonymous checkout gets only a checkout
     * URL built from the stored token, while customer checkout also gets the second URL. An
     * unsupported session fails but, unlike the other calls, does not publish null.
     */
    fun beginCheckout(): Task<CheckoutLinks> {
        ensureSessionListener()

        logCartState("beginCheckoutJL", null)
        return when (currentCartType()) {
            CartType.Unsupported -> Task.forError(IllegalStateException())
            CartType.Anonymous ->
                Task.forResult<CheckoutLinks>(CheckoutLinksImpl(
                    webEndPointManager.get().buildFormattedPath(
                        getAnonymousCartToken()), null))
            CartType.Customer ->
                Task.forResult<CheckoutLinks>(CheckoutLinksImpl(
                    webEndPointManager.get().buildAltUrl(true),
                    webEndPointManager.get().buildPathUrl(
                        true)))
        }
    }

    /**
     * Reads the token under the same monitor as getOrCreateCartToken and refreshCart.
     */
    fun getAnonymousCartToken(): String? {
        synchronized(this) { return anonCartSessionManager.get().getToken() }
    }

    /**
     * Passed to the result handlers; non-null extras turn on product-added tracking for that call.
     */
    data class ProductAddedExtras(val quickPick: Boolean?, val source: String?)

    /**
     * Called on the thread that runs notifyCartChanged, which for server responses is the main
     * executor. The argument is null when the session changes or the cart type is unsupported.
     */
    interface CartChangeListener {
        fun onCartChanged(cartResult: CartResult?)
    }

    /**
     * For anonymous checkout autoLoginUrl2 is null.
     */
    interface CheckoutLinks {
        val checkoutUrl: String?

        val autoLoginUrl2: String?
    }

    class CheckoutLinksImpl(override val checkoutUrl: String,
        override val autoLoginUrl2: String?) : CheckoutLinks

    private enum class CartType {
        Customer, Unsupported, Anonymous
    }

    /**
     * Thrown when anonymous cart creation returns no body or an empty token.
     */
    class CartTokenException : Exception()

    companion object {
        /**
         * Returns the final product item, or null for an empty cart. ReplayTrackingContinuation
         * uses it to pick the replayed ticket.
         */
        fun getLastCartItem(cart: CartDTO): BaseProductCartItemDTO? {
            return if (!cart.productItems.isEmpty()) cart.productItems[cart.productItems.size - 1] else null
        }
    }
}
