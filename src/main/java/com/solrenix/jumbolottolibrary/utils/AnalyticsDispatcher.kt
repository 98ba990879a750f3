/*
 * Routes app analytics calls to Firebase, Facebook, Segment and an event queue, each provider
 * switched on or off by a flag passed to the constructor. Firebase, Facebook and queue calls are
 * wrapped as suspend lambdas in DispatchMsg and sent to one actor coroutine. That coroutine runs
 * them one at a time on the IO dispatcher, passes in the lazily created provider client, the
 * attribution manager and the audit, and the lambdas record what they sent with the audit. Segment
 * calls run at once on the caller's thread. Building an instance makes it the target of
 * AnalyticsUtil.
 */
package com.solrenix.jumbolottolibrary.utils

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.idling.IdlingResources
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentAnalytics
import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.jet.AnalyticsEcommerceTransaction
import com.solrenix.services.dto.jet.AnalyticsEvent
import com.solrenix.services.dto.jet.AnalyticsScreenView
import com.solrenix.services.dto.jet.Event
import com.solrenix.util.coroutines.AppDispatchers
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import dagger.Lazy
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import timber.log.Timber

/**
 * <h1>AnalyticsDispatcher</h1> This class deals with dispatching Analytics events to
 * various analytics services/channels including Firebase, Facebook and EventManager
 *
 * <p>We have a 'dispatch actor' that sends messages to a specific receiver providers
 * that are enabled
 */
open class AnalyticsDispatcher(
    audit: AnalyticsAudit,
    open val context: Context,
    attributionManager: Lazy<AttributionManager>,
    eventManager: Lazy<EventQueue>,
    private val firebaseEnabled: Boolean,
    private val facebookEnabled: Boolean,
    private val facebookAppId: String?,
    open val segmentEnabled: Boolean,
    private val jetEnabled: Boolean
) {

    /**
     * The id set by setCustomerId, or null until then. The Firebase and Facebook senders copy it
     * into their lambdas when they queue a message.
     */
    private var customerId: String? = null

    init {
        // Screens and managers report through AnalyticsUtil, which hands every call to the
        // dispatcher created last.
        AnalyticsUtil.dispatcher = this
    }

    // Lazy instance of the Segment analytics manager
    open val segment: SegmentAnalytics? by lazy {
        // Null when Segment is disabled, so the segment?. calls below then do nothing.
        // Analytics.with is only reached on the first read of segment.
        if (segmentEnabled) {
            SegmentAnalytics(Analytics.with(context))
        } else {
            null
        }
    }

    // Lazy instance of the Firebase Analytics manager
    private val firebaseAnalytics: FirebaseAnalytics? by lazy {
        // Created on its first read, which for dispatched messages happens inside the actor on the
        // IO dispatcher.
        if (firebaseEnabled) FirebaseAnalytics.getInstance(context) else null
    }

    // Lazy instance of the Facebook Analytics manager
    private val appEventsLogger: AppEventsLogger? by lazy {
        // The logger stays null when Facebook is disabled or the app id is null or empty. Facebook
        // messages still reach the actor, but it skips them because there is no logger to pass in.
        var logger: AppEventsLogger? = null
        if (facebookEnabled) {
            if (facebookAppId.isNullOrEmpty()) {
                Timber.w("Facebook analytics enabled but app id is empty or null")
            } else {
                logger = AppEventsLogger.newLogger(context, facebookAppId)
            }
        }
        logger
    }

    // Sealed class for the various channel commands that can get passed
    private sealed class DispatchMsg {
        /**
         * Each message holds only a suspend lambda. The actor supplies the provider client,
         * attribution manager and audit when it runs it, so senders never touch the clients
         * themselves.
         */
        class Firebase(
            val receiver: suspend (FirebaseAnalytics, AttributionManager, AnalyticsAudit) -> Unit
        ) : DispatchMsg()

        class Facebook(
            val receiver: suspend (AppEventsLogger, AttributionManager, AnalyticsAudit) -> Unit
        ) : DispatchMsg()

        /**
         * Unlike the other two kinds, JET messages always run, because the event queue is not
         * nullable.
         */
        class JET(
            val receiver: suspend (EventQueue, AttributionManager, AnalyticsAudit) -> Unit
        ) : DispatchMsg()
    }

    /**
     * There is a single consumer, so messages run strictly in the order sent, and one message
     * finishes before the next starts. With UNLIMITED capacity, trySend neither suspends nor drops
     * a message while the channel is open, so every sender returns immediately.
     */
    private val dispatchActor = GlobalScope.actor<DispatchMsg>(
        context = AppDispatchers.ioDispatcher(),
        capacity = Channel.UNLIMITED
    ) {
        for (msg in channel) {
            // Indicate we are processing a dispatch message
            IdlingResources.instance.resource.let {
                // The idling resource counts messages in flight, so instrumented tests can wait
                // until the queue has drained.
                it.increment()
                try {
                    // A Firebase or Facebook message whose client is null is consumed without
                    // running its lambda.
                    when (msg) {
                        is DispatchMsg.Firebase -> firebaseAnalytics?.let { analytics ->
                            msg.receiver(analytics, attributionManager.get(), audit)
                        }
                        is DispatchMsg.Facebook -> appEventsLogger?.let { analytics ->
                            msg.receiver(analytics, attributionManager.get(), audit)
                        }
                        is DispatchMsg.JET -> {
                            // dagger.Lazy builds the queue on its first get() and returns the same
                            // instance on later calls. The attribution manager works the same way.
                            msg.receiver(
                                eventManager.get(),
                                attributionManager.get(),
                                audit
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown by a lambda is logged here and swallowed, so one
                    // failing event does not stop the loop from consuming later messages.
                    Timber.e(e, "Error in dispatch receiver for { %s }", msg)
                } finally {
                    // Runs on success and failure alike, keeping every increment paired with a
                    // decrement.
                    it.decrement()
                }
            }
        }
    }

    // MARK: Dispatching - Segment

    // Display a Toast with the analytics error details.
    open fun displayAnalyticsError(e: Exception) {
        // Toast needs a thread with a Looper, normally the main thread, so this is meant for UI
        // callers and not for code inside the actor.
        val toast = Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG)
        toast.show()
    }

    open fun segmentFlush() {
        if (segmentEnabled) {
            segment?.flush()
        }
    }

    open fun segmentReset() {
        if (segmentEnabled) {
            segment?.reset()
        }
    }

    open fun setCustomerId(customerId: String?) {
        // The id is stored before the Firebase update is queued, so every event queued after this
        // call captures the new id.
        this.customerId = customerId

        if (firebaseEnabled) {
            // Going through the actor orders setUserId after any Firebase events already queued. A
            // null id is passed straight to Firebase.
            dispatchActor.trySend(
                DispatchMsg.Firebase { analytics, _, _ ->
                    analytics.setUserId(customerId)
                }
            )
        }
    }

    // MARK: Dispatching - Facebook

    open fun sendFacebookEvent(event: AnalyticsUtil.Event, data: Map<String, String>?) {
        if (!facebookEnabled) return
        // The enum's toString() becomes the Facebook event name, with no attribution added.
        sendFacebookEvent(event.toString(), data, false)
    }

    @JvmOverloads
    open fun sendFacebookEvent(event: String, data: Map<String, String>?, attribute: Boolean = false) {
        if (!facebookEnabled) return

        // A snapshot taken now, so the audit records the id as it was when the event was queued,
        // even if setCustomerId runs before the actor gets to it.
        val methodLocalCustomerId = customerId

        dispatchActor.trySend(
            DispatchMsg.Facebook { analytics, attributionManager, audit ->
                val parameters = HashMap<String, String>()
                // The caller's map is copied into a fresh map, so it is never changed by the
                // attribution merge below.
                data?.let { parameters.putAll(it) }

                if (attribute) {
                    // Attribution entries are added after the caller's data, so on a clashing key
                    // the attribution value wins.
                    attributionManager.getAttributionAsMap().let { parameters.putAll(it) }
                }

                analytics.logEvent(event, CollectionUtils.toBundle(parameters))
                audit.logEvent(
                    AnalyticsLogEventDTO(
                        AnalyticsLogEventDTO.Provider.FB,
                        methodLocalCustomerId,
                        event,
                        parameters
                    )
                )
            }
        )
    }

    open fun sendFacebookInstallEvent() {
        if (!facebookEnabled) return

        val methodLocalCustomerId = customerId
        dispatchActor.trySend(
            DispatchMsg.Facebook { analytics, attributionManager, audit ->
                val datum = AnalyticsUtil.Event.INSTALL.toString()
                // The install event's only parameters are the attribution values. The audit entry
                // carries null data.
                analytics.logEvent(
                    datum,
                    attributionManager.getAttributionAsBundle(Bundle())
                )
                audit.logEvent(
                    AnalyticsLogEventDTO(
                        AnalyticsLogEventDTO.Provider.FB,
                        methodLocalCustomerId,
                        datum,
                        null
                    )
                )
            }
        )
    }

    open fun sendFacebookEcommEvent(
        transactionId: String,
        purchaseTotal: MonetaryAmountDTO,
        transactionItems: List<AnalyticsTransactionItem>
    ) {
        if (!facebookEnabled) return

        val methodLocalCustomerId = customerId
        dispatchActor.trySend(
            DispatchMsg.Facebook { analytics, attributionManager, audit ->
                transactionItems.forEach {
                    val parameters = Bundle()
                    parameters.putString(
                        AnalyticsUtil.Parameter.ECOMM_TRANSACTION_ID.toString(),
                        transactionId
                    )
                    parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, it.sku)
                    parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, it.category)
                    parameters.putString(
                        AnalyticsUtil.Parameter.ECOMM_NAME.toString(),
                        it.name
                    )
                    parameters.putString(
                        AnalyticsUtil.Parameter.ECOMM_AFFILIATION.toString(),
                        TRANSACTION_AFFILIATION
                    )
                    parameters.putString(
                        AnalyticsUtil.Parameter.USER_ID.toString(),
                        methodLocalCustomerId
                    )
                    // BigDecimal.valueOf uses the Double's shortest decimal text, so a price of
                    // 1.1 becomes 1.1 rather than its long binary expansion.
                    analytics.logPurchase(
                        BigDecimal.valueOf(it.price),
                        purchaseTotal.currency,
                        parameters
                    )

                    // The audit records the whole order, not the single item. For example, three
                    // items give "items" = "3" next to the order total.
                    val data = mapOf(
                        "total" to purchaseTotal.amount.toString(),
                        "items" to transactionItems.size.toString()
                    )
                    audit.logEvent(
                        AnalyticsLogEventDTO(
                            AnalyticsLogEventDTO.Provider.FB,
                            methodLocalCustomerId,
                            AnalyticsUtil.Event.PURCHASE.toString(),
                            data
                        )
                    )
                }
            }
        )
    }

    // MARK: Dispatching - Firebase

    @JvmOverloads
    open fun sendGoogleAnalyticsEvent(
        event: AnalyticsUtil.Event,
        data: Map<String, String>?,
        attribute: Boolean = false
    ) {
        // For Firebase the event name comes from faString(), not toString() as in the Facebook and
        // JET paths.
        if (!firebaseEnabled) return

        val methodLocalCustomerId = customerId
        dispatchActor.trySend(
            DispatchMsg.Firebase { analytics, manager, audit ->
                val parameters = HashMap<String, String>()
                data?.let { parameters.putAll(it) }

                if (attribute) {
                    // Uses the Firebase-keyed form of attribution. Like the Facebook path, these
                    // values override clashing keys from data.
                    manager.getAttributionAsFAKeyedMap().let { parameters.putAll(it) }
                }

                analytics.logEvent(event.faString(), CollectionUtils.toBundle(parameters))

                audit.logEvent(
                    AnalyticsLogEventDTO(
                        AnalyticsLogEventDTO.Provider.FA,
                        methodLocalCustomerId,
                        event.faString(),
                        parameters
                    )
                )
            }
        )
    }

    open fun sendGoogleAnalyticsEcommEvent(
        transactionId: String,
        purchaseTotal: MonetaryAmountDTO,
        transactionItems: List<AnalyticsTransactionItem>
    ) {
        if (!firebaseEnabled) return

        val methodLocalCustomerId = customerId
        dispatchActor.trySend(
            DispatchMsg.Firebase { analytics, _, audit ->
                val items = transactionItems.mapIndexed { index, item ->
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, item.sku)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, item.name)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.category)
                        putDouble(FirebaseAnalytics.Param.PRICE, item.price)
                        putString(FirebaseAnalytics.Param.CURRENCY, purchaseTotal.currency.currencyCode)
                        putLong(FirebaseAnalytics.Param.QUANTITY, item.quantity.toLong())
                        putLong(FirebaseAnalytics.Param.INDEX, (index + 1).toLong())
                    }
                }

                // VALUE holds the whole purchase total, while tax and shipping are always sent as
                // 0.
                val parameters = Bundle().apply {

                    putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                    putString(FirebaseAnalytics.Param.CURRENCY, purchaseTotal.currency.currencyCode)
                    putDouble(FirebaseAnalytics.Param.VALUE, purchaseTotal.amount.toDouble())
                    putDouble(FirebaseAnalytics.Param.TAX, 0.0)
                    putDouble(FirebaseAnalytics.Param.SHIPPING, 0.0)
                    putString(FirebaseAnalytics.Param.METHOD, AnalyticsUtil.FIREBASE_DEFAULT_METHOD)
                    // putParcelableArrayList takes an ArrayList, so the List from mapIndexed is
                    // copied into one.
                    putParcelableArrayList("item_list", ArrayList(items))
                }

                analytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, parameters)

                // The bundle is flattened with toStringMap so the audit receives plain string
                // pairs.
                audit.logEvent(
                    AnalyticsLogEventDTO(
                        AnalyticsLogEventDTO.Provider.FA,
                        methodLocalCustomerId,
                        AnalyticsUtil.Event.PURCHASE.toString(),
                        CollectionUtils.toStringMap(parameters)
                    )
                )
            }
        )
    }

    /**
     * Error reports are not audited and carry no customer id.
     */
    open fun sendGoogleAnalyticsError(description: String, fatal: Boolean) {
        if (!firebaseEnabled) return

        dispatchActor.trySend(
            DispatchMsg.Firebase { analytics, _, _ ->
                val parameters = Bundle().apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT,
                        description.take(100)
                    ) // TODO:H Strange magic number
                    // The fatal flag is sent as the string "true" or "false", not as a boolean
                    // value.
                    putString(
                        "is_fatal",
                        if (fatal) {
                            "true"
                        } else {
                            "false"
                        }
                    )
                }
                analytics.logEvent("app_error", parameters)
            }
        )
    }

    open fun sendGoogleAnalyticsAddToCart(
        event: String,
        productOfferKey: String?,
        drawNumber: String?,
        offerName: String?,
        syndicateKey: String?,
        price: MonetaryAmountDTO?,
        type: ProductType?,
        source: String?
    ) {
        if (!firebaseEnabled) return

        val methodLocalCustomerId = customerId

        dispatchActor.trySend(
            DispatchMsg.Firebase { analytics, _, audit ->
                val parameters = Bundle().apply {

                    // Each null optional field is left out of the bundle rather than sent empty.
                    productOfferKey?.let {
                        putString(FirebaseAnalytics.Param.ITEM_ID, it)
                    }

                    offerName?.let {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, it)
                    }

                    type?.let {
                        // The product type is stored through its key with putSerializable, not
                        // putString.
                        putSerializable(FirebaseAnalytics.Param.ITEM_CATEGORY, it.key)
                    }

                    // Each call reports exactly one unit.
                    putLong(FirebaseAnalytics.Param.QUANTITY, 1)

                    price?.let {
                        // With a price, VALUE and PRICE are set to the same amount. Without one,
                        // neither they nor CURRENCY are set.
                        putDouble(FirebaseAnalytics.Param.VALUE, it.amount.toDouble())
                        putDouble(FirebaseAnalytics.Param.PRICE, it.amount.toDouble())
                        putString(FirebaseAnalytics.Param.CURRENCY, it.currency.currencyCode)
                    }

                    drawNumber?.let {
                        putString(AnalyticsUtil.Parameter.DRAW_NUMBER.toString(), it)
                    }

                    syndicateKey?.let {
                        putString(AnalyticsUtil.Parameter.SYNDICATE_KEY.toString(), it)
                    }

                    source?.let {
                        putString(AnalyticsUtil.Parameter.SOURCE.toString(), it)
                    }

                    putString(FirebaseAnalytics.Param.METHOD, AnalyticsUtil.FIREBASE_DEFAULT_METHOD)
                }

                // Log under the standard add-to-cart event and under the given custom event name
                analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, parameters)
                // The same bundle is logged twice, once under the standard add-to-cart name and
                // once under the caller's name. Only the caller's name is audited.
                analytics.logEvent(event, parameters)

                audit.logEvent(
                    AnalyticsLogEventDTO(
                        AnalyticsLogEventDTO.Provider.FA,
                        methodLocalCustomerId,
                        event,
                        CollectionUtils.toStringMap(parameters)
                    )
                )
            }
        )
    }

    // MARK: Dispatching - JET

    open fun sendJumboEvent(event: AnalyticsUtil.Event, data: Map<String, String>?) {
        if (!jetEnabled) return
        // The enum's toString() is used as the JET event type, with no attribution added.
        sendJumboEvent(event.toString(), data, false)
    }

    open fun sendJumboEvent(event: String, data: Map<String, String>?, attribute: Boolean) {
        if (!jetEnabled) return

        dispatchActor.trySend(
            DispatchMsg.JET { eventQueue, attributionManager, audit ->
                val datum = HashMap<String, String>()

                // USER_ID is not sent as part of the JET event data
                data?.let {
                    datum.putAll(it)
                    // USER_ID is removed only from the caller's data. A key with that name coming
                    // from attribution below would still be sent.
                    datum.remove(AnalyticsUtil.Parameter.USER_ID.toString())
                }

                if (attribute) {
                    // The JET-keyed attribution is added after the data, so it wins on a clashing
                    // key.
                    datum.putAll(attributionManager.getAttributionAsJetKeyedMap())
                }

                val eventData = AnalyticsEvent.create(event, datum)
                // ###: TODO:H Log the error if the event was not successfully enqueue
                if (eventQueue.track(eventData)) {
                    audit.logEvent(
                        AnalyticsLogEventDTO(
                            AnalyticsLogEventDTO.Provider.JI,
                            customerId,
                            eventData.type(),
                            datum
                        )
                    )
                }
            }
        )
    }

    open fun sendJumboEventData(eventData: Event) {
        if (!jetEnabled) return

        dispatchActor.trySend(
            DispatchMsg.JET { eventQueue, _, audit ->
                // ###: TODO:H Log the error if the event was not successfully enqueue
                if (eventQueue.track(eventData)) {
                    // The audit gets an empty data map, with the event object itself passed as a
                    // second argument.
                    val data = HashMap<String, String>()

                    audit.logEvent(
                        AnalyticsLogEventDTO(
                            AnalyticsLogEventDTO.Provider.JI,
                            customerId,
                            eventData.type(),
                            data
                        ),
                        eventData
                    )
                }
            }
        )
    }

    /**
     * Delegates with null data, so the install event has only its type and no attribution.
     */
    open fun sendJumboInstallEvent() {
        if (!jetEnabled) return
        sendJumboEvent(AnalyticsUtil.Event.INSTALL, null)
    }

    open fun sendJumboEcommEvent(
        transactionId: String,
        orderId: String,
        transactionItems: List<AnalyticsTransactionItem>
    ) {
        if (!jetEnabled) return

        dispatchActor.trySend(
            DispatchMsg.JET { eventQueue, _, audit ->
                val jetTransaction = AnalyticsEcommerceTransaction.builder().apply {
                    setAffiliation(TRANSACTION_AFFILIATION)
                    setOrderId(orderId)
                    setTransactionId(transactionId)
                    transactionItems.forEach {
                        // Each cart item maps its category to brand and carries name and price
                        // only. The quantity is not passed on.
                        addCartItem(
                            AnalyticsEcommerceTransaction.EcommerceItem.builder().apply {
                                setBrand(it.category)
                                setName(it.name)
                                setPrice(it.price)
                            }.build()
                        )
                    }
                }.build()

                // ###: TODO:H Log the error if the event was not successfully enqueue
                if (eventQueue.track(jetTransaction)) {
                    // If the built transaction has no cart items, itemCount falls back to "0".
                    val data = mapOf(
                        "itemCount" to (jetTransaction.cartItems()?.size?.toString() ?: "0"),
                        "transactionId" to jetTransaction.transactionId().toString()
                    )
                    audit.logEvent(
                        AnalyticsLogEventDTO(
                            AnalyticsLogEventDTO.Provider.JI,
                            customerId,
                            jetTransaction.type(),
                            data
                        )
                    )
                }
            }
        )
    }

    open fun sendJumboScreen(screenName: String) {
        if (!jetEnabled) return

        dispatchActor.trySend(
            DispatchMsg.JET { eventQueue, _, audit ->
                Timber.d("Screen: %s to JET", screenName)
                val screenView = AnalyticsScreenView.create(screenName)
                // ###: TODO:H Log the error if the event was not successfully enqueue
                if (eventQueue.track(screenView)) {
                    // The audit stores the screen name under the key "n".
                    val data = mapOf("n" to screenName)
                    audit.logEvent(
                        AnalyticsLogEventDTO(
                            AnalyticsLogEventDTO.Provider.JI,
                            customerId,
                            screenView.type(),
                            data
                        )
                    )
                }
            }
        )
    }

    // MARK: Dispatching - Segment

    /**
     * Send an identify call to Segment for the [id], without traits or options.
     */
    open fun sendSegmentIdentify(id: String) {
        // This calls the Segment library directly, not the segment wrapper, and runs on the
        // caller's thread outside the actor.
        if (segmentEnabled) {
            val traits = null
            val options = null
            Analytics.with(context).identify(id, traits, options)
        }
    }

    /**
     * Send a screen event named [name] to Segment with some associated properties in [data].
     */
    open fun sendSegmentScreen(name: String, data: Map<String, String>?) {
        if (segmentEnabled) {
            // Null data gives an empty Properties object, so the screen is still sent.
            val props = data.getPropertiesFromMap()
            Analytics.with(context).screen(name, props)
        }
    }

    /**
     * Convert this map of properties to Segment's format.
     */
    private fun Map<String, String>?.getPropertiesFromMap(): Properties {
        // Each string pair is copied as is. A null receiver skips the loop and returns an empty
        // Properties object.
        val properties = Properties()
        this?.forEach {
            properties.putValue(it.key, it.value)
        }
        return properties
    }

    companion object {
        /**
         * Used as the affiliation for both Facebook and JET purchase events.
         */
        private const val TRANSACTION_AFFILIATION = "native-android"
    }
}
