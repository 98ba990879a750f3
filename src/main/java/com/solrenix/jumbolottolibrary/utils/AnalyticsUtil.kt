/*
 * Turns app events into parameter maps and fans each one out to the registered dispatcher's
 * analytics channels, with a separate path for Segment calls. Most track methods build a map with
 * mapOfNotNull or a data helper and pass it to send. send strips null values and delivers the same
 * event to the dispatcher's Google, Facebook and JET methods. The install, screen, add-to-cart and
 * purchase methods call the dispatcher directly instead. Segment calls run only when the
 * dispatcher has a segment client. The shared state is the volatile dispatcher reference, which
 * most methods read once into a local.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.analytics.segment.CampaignDataBuilder
import com.solrenix.jumbolottolibrary.analytics.segment.CartViewed
import com.solrenix.jumbolottolibrary.analytics.segment.Category
import com.solrenix.jumbolottolibrary.analytics.segment.CheckoutStarted
import com.solrenix.jumbolottolibrary.analytics.segment.CheckoutStepViewed
import com.solrenix.jumbolottolibrary.analytics.segment.DeepLinkDataBuilder
import com.solrenix.jumbolottolibrary.analytics.segment.DeepLinkOpened
import com.solrenix.jumbolottolibrary.analytics.segment.InstallAttributed
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAdded
import com.solrenix.jumbolottolibrary.analytics.segment.ProductClicked
import com.solrenix.jumbolottolibrary.analytics.segment.ProductDataBuilder
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.analytics.segment.PushNotificationReceived
import com.solrenix.jumbolottolibrary.analytics.segment.PushNotificationTapped
import com.solrenix.jumbolottolibrary.analytics.segment.SignedOut
import com.solrenix.jumbolottolibrary.analytics.segment.SignedOutDataBuilder
import com.solrenix.jumbolottolibrary.analytics.segment.pushNotificationTappedFromAttributionData
import com.solrenix.jumbolottolibrary.analytics.segment.toCategory
import com.solrenix.services.dto.BaseCartItemRequestDTO
import com.solrenix.services.dto.cart.BaseProductCartItemDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.services.dto.ProductOfferSyndicateDTO
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.PurchaseTransactionItemDTO
import com.solrenix.services.dto.RaffleCartItemRequestDTO
import com.solrenix.services.dto.SyndicateCartItemRequestDTO
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO
import com.solrenix.services.dto.social.SessionDetailsDTO
import timber.log.Timber

/**
 * Entry point for analytics calls from screens and managers. Every call is handed to the
 * [AnalyticsDispatcher] (Firebase, Facebook, JET) and, for the commerce events, to Segment.
 * The dispatcher registers itself here when it is created; calls made before that are dropped.
 */
object AnalyticsUtil {

    const val FIREBASE_DEFAULT_METHOD = "android"
    const val OFFER_NAME_SOCIAL = "social_syndicate"

    /**
     * Volatile, so a dispatcher set on one thread is seen by calls on any other. While it is null,
     * every method here that uses it returns without sending.
     */
    @JvmStatic
    @Volatile
    var dispatcher: AnalyticsDispatcher? = null

    private var registrationAutoCompleteState: RegistrationAutoCompleteState? = null

    /**
     * The key is the name sent as a map key; every map built here gets it by calling toString on
     * the constant.
     */
    enum class Parameter(private val key: String) {
        AMOUNT("amount"),
        DRAW_NUMBER("draw_number"),
        ECOMM_AFFILIATION("affiliation"),
        ECOMM_NAME("name"),
        ECOMM_TRANSACTION_ID("transaction_id"),
        FAVOURITE_NUMBERS_COUNT("favourite_numbers_count"),
        GAME_OFFER_KEY("game_offer_key"),
        GOAL_NAME("goal_name"),
        IS_FEATURED("is_featured"),
        LOTTERY_ID("lottery_id"),
        MEMBER_ID("member_id"),
        NOTIFICATION_ACTION("notification_action"),
        NOTIFICATION_NAME("notification_name"),
        NUMBER_OF_GAMES("number_of_games"),
        OFFER_KEY("offer_key"),
        OFFER_NAME("offer_name"),
        PICKED_FAVOURITE_NUMBERS("picked_favourite_numbers"),
        SCREEN_NAME("screen_name"),
        SOURCE("source"),
        SYNDICATE_KEY("syndicate_key"),
        TARGET_URL("target_url"),
        URL("url"),
        USER_ID("user_id"),
        VIDEO_ID("video_id"),
        WIDGET_NAME("widget_name"),
        REASON("reason"),
        TYPE("type"),
        COUNTRY("country"),
        CAMPAIGN_ID("campaign_id"),
        POSITION("position"),
        ORDER_ID("order_id"),
        ENDPOINT("endpoint"),
        STATE("state");

        override fun toString(): String = key
    }

    /**
     * Event names: [toString] is the JET and Facebook name, [faString] the Firebase name.
     */
    enum class Event(private val key: String) {
        ADD_TO_CART("add_to_cart"),
        API_SIGNED_OUT("api_signed_out"),
        AUTOPLAY_ITEM_EDIT("autoplay_item_edit"),
        AUTOPLAY_UPSELL("autoplay_upsell"),
        AVATAR("avatar"),
        BUTTON_TAP("button_tap"),
        CHARITY_ADD_TO_CART("charity_add_to_cart"),
        CHARITY_OFFER_TAP("charity_offer_tap"),
        DEEP_LINK("deep_link"),
        FAVOURITE_NUMBERS_TAPPED("favourite_numbers_tapped"),
        FEEDBACK("feedback"),
        GOAL("goal"),
        INSTALL("install"),
        LOCATION_LOCKOUT("location_lockout"),
        LOGOUT("logout"),
        LOTTO_PARTY_ADVERTISEMENT_CLICKED("lotto_party_advertisement_clicked"),
        MANUAL_TAB_NAVIGATION("manual_tab_navigation"),
        NOTIFICATION_DELIVERY("notification_delivery"),
        NOTIFICATION_TAP("notification_tap"),
        PAPER_TICKET("paper_ticket"),
        PURCHASE("purchase"),
        REGISTRATION_ADDRESS_AUTOCOMPLETE("registration_address_autocomplete"),
        REPLAY_TICKET("replay_ticket"),
        REVIEW_PURCHASED_TICKET("review_purchased_ticket"),
        RUMBLE_PLACEMENT("rumble_placement"),
        SCREEN_VIEW("screen_view"),
        SESSION_START("session_start"),
        SOCIAL("social"),
        STATE_SELECTION("state_selection"),
        SUSPENDED_OFFER("suspended_offer"),
        UNSUPPORTED_LOTTERY("unsupported_lottery"),
        VERIFICATION("verification"),
        VISIT_EXTERNAL_LINK("visit_external_link"),
        WALLET_ADD_PAYMENT_METHOD("wallet_add_payment_method"),
        WIDGET_ADD("widget_add"),
        YOUTUBE_PLAY("youtube_play");

        /**
         * Both methods return the same key, so Firebase receives the same event name as JET and
         * Facebook.
         */
        fun faString(): String = key

        override fun toString(): String = key
    }

    enum class AddToCartSource(private val key: String) {
        FASTPLAY("fastplay"),
        FAVOURITE_NUMBERS("favourite_numbers"),
        PLACEMENT("placement"),
        REPLAY("replay"),
        REPLAY_DEEPLINK("replay_deeplink"),
        REPLAY_FAVOURITE("replay_favourite"),
        REPLAY_PAPERTICKET("replay_paperticket"),
        TICKET_CREATION("ticket_creation"),
        TICKET_CREATION_QUICKPICK("ticket_creation_quickpick");

        /**
         * A null or empty suffix gives the bare key; otherwise an underscore joins the two. REPLAY
         * with suffix "home" gives "replay_home".
         */
        fun withSuffix(suffix: String?): String = if (suffix.isNullOrEmpty()) key else key + "_" + suffix

        override fun toString(): String = key
    }

    enum class NotificationType(private val key: String) {
        ALERT("alert"), DRAW("draw"), PLAY("play"), TICKET("ticket"), UNKNOWN("unknown");

        override fun toString(): String = key
    }

    enum class NotificationAction(private val key: String) {
        DEFAULT("default"), REPLAY("replay");

        override fun toString(): String = key
    }

    enum class FeedbackRatingType(private val key: String) {
        UNHAPPY("unhappy"), NEUTRAL("neutral"), SATISFIED("satisfied");

        override fun toString(): String = key
    }

    enum class PaperTicketEvent(private val key: String) {
        TAPPED("tapped"), SCANNED("scanned"), DECODED("decoded");

        override fun toString(): String = key
    }

    enum class StateSelectionType(private val key: String) {
        API("api"), PICKER("picker");

        override fun toString(): String = key
    }

    enum class RegistrationAutoCompleteState(private val key: String) {
        NOT_USED("not_used"), AUTO_COMPLETED("auto_completed"), AUTO_COMPLETED_MODIFIED("auto_completed_modified");

        override fun toString(): String = key
    }

    enum class LottoPartyAdvertisementLocation(private val key: String) {
        OFFERS("offers"), STANDARD_PLAY("standard_play"), SYNDICATE_PLAY("syndicate_play");

        override fun toString(): String = key
    }

    enum class LocationLockoutReason(private val key: String) {
        FAILED_TO_LOCATE("failed_to_locate"), LOCATION_INELIGIBLE("location_ineligible");

        override fun toString(): String = key
    }

    enum class AvatarEvent(private val key: String) {
        UPLOAD("upload"), DELETE("delete");

        override fun toString(): String = key
    }

    enum class AutoplayItemEditType(private val key: String) {
        MINIMUM_JACKPOT("minimum_jackpot"), PAUSE("pause"), UNPAUSE("unpause"), QUICKPICK("quickpick");

        override fun toString(): String = key
    }

    /**
     * What was added to the cart, for the add-to-cart events. Built by the [Companion] factories.
     */
    abstract class AddToCartAnalyticsData {
        /**
         * Every property is nullable. Each factory fills only what its source carries and leaves
         * the rest null.
         */
        abstract val productOfferKey: String?
        abstract val gameOfferKey: String?
        abstract val syndicateKey: String?
        abstract val drawNumber: String?
        abstract val quotedPrice: MonetaryAmountDTO?
        abstract val productType: ProductType?
        abstract val source: String?

        companion object {
            // Arguments go to the value class positionally. Most of them are String, so a wrong
            // order would compile and quietly swap the keys.
            @JvmStatic
            fun create(
                productOfferKey: String?,
                gameOfferKey: String?,
                syndicateKey: String?,
                drawNumber: String?,
                quotedPrice: MonetaryAmountDTO?,
                productType: ProductType?,
                source: String?
            ): AddToCartAnalyticsData = AutoValue_AnalyticsUtil_AddToCartAnalyticsData(
                productOfferKey, gameOfferKey, syndicateKey, drawNumber, quotedPrice, productType, source
            )

            // A lottery request reports lotteryApiName as the product offer key and
            // startDrawNumber as the draw. The syndicate key is always null.
            @JvmStatic
            fun from(request: LotteryCartItemRequestDTO, price: MonetaryAmountDTO?, source: String?): AddToCartAnalyticsData =
                create(
                    request.lotteryApiName, request.gameOffer, null, request.startDrawNumber,
                    price, ProductType.LotteryTicket, source
                )

            // Each nullable step gives null rather than an exception. A null offer yields a null
            // offer key and a null draw number, and the draw number is sent in its toString form.
            @JvmStatic
            fun from(
                offer: ProductOfferRaffleTicketDTO?,
                ticketBook: RaffleTicketBookOfferDTO?,
                source: String?
            ): AddToCartAnalyticsData =
                create(
                    offer?.lottery?.id, ticketBook?.key, null, offer?.openDraw?.drawData?.drawNumber?.toString(),
                    ticketBook?.price, ProductType.RaffleTicket, source
                )

            // The offer's singleLotteryKey becomes the product offer key, costPerShare the price,
            // and the request's syndicate the syndicate key. The game key and draw stay null.
            @JvmStatic
            fun from(
                offer: ProductOfferSyndicateDTO?,
                request: SyndicateCartItemRequestDTO,
                source: String?
            ): AddToCartAnalyticsData =
                create(
                    offer?.singleLotteryKey, null, request.syndicate, null,
                    offer?.costPerShare, ProductType.SyndicateShare, source
                )

            /**
             * Returns null for request types that carry nothing to report.
             */
            @JvmStatic
            fun from(request: BaseCartItemRequestDTO, source: String?): AddToCartAnalyticsData? = when (request) {
                is LotteryCartItemRequestDTO -> from(request, null, source)
                is SyndicateCartItemRequestDTO -> from(null, request, source)
                is RaffleCartItemRequestDTO -> create(
                    request.lotteryApiName, request.raffleOffer, null, request.drawNumber,
                    null, ProductType.RaffleTicket, source
                )
                else -> null
            }
        }
    }

    // MARK: dispatch helpers

    private fun Map<String, String?>.clean(): Map<String, String> {
        // Copies only the non-null values into a new HashMap, so no channel sees a null value.
        // Insertion order is not kept.
        val result = HashMap<String, String>()
        forEach { (k, v) -> if (v != null) result[k] = v }
        return result
    }

    /**
     * Reads the dispatcher once into d, so all three sends reach the same dispatcher even if the
     * field changes meanwhile. A null data map stays null rather than becoming empty, and the
     * attribute flag goes unchanged to every channel.
     */
    private fun send(event: Event, data: Map<String, String?>? = null, attribute: Boolean = false) {
        val d = dispatcher ?: return
        val clean = data?.clean()
        d.sendGoogleAnalyticsEvent(event, clean, attribute)
        d.sendFacebookEvent(event.toString(), clean, attribute)
        d.sendJumboEvent(event.toString(), clean, attribute)
    }

    /**
     * Drops pairs whose value is null and turns the rest into strings with toString. Enums
     * therefore send their key and Booleans send "true" or "false". If a parameter repeats,
     * associate keeps the last value.
     */
    private fun mapOfNotNull(vararg pairs: Pair<Parameter, Any?>): Map<String, String?> =
        pairs.filter { it.second != null }.associate { it.first.toString() to it.second.toString() }

    /**
     * Runs block only when a dispatcher exists and its segment client is non-null; otherwise the
     * call does nothing.
     */
    private fun segment(block: (com.solrenix.jumbolottolibrary.analytics.segment.SegmentAnalytics) -> Unit) {
        dispatcher?.segment?.let(block)
    }

    // MARK: identity

    @JvmStatic
    fun setCustomerId(customerId: String?) {
        dispatcher?.setCustomerId(customerId)
    }

    @JvmStatic
    fun sendIdentify(customerId: String) {
        dispatcher?.sendSegmentIdentify(customerId)
    }

    @JvmStatic
    fun trackSessionStart(customerId: String?) {
        // Sent with attribute true, like notification taps and the Google install event.
        send(Event.SESSION_START, SessionStartData(customerId), true)
    }

    @JvmStatic
    fun trackLogout(customerId: String) {
        send(Event.LOGOUT, TrackBasicCustomerEventData(customerId))
    }

    @JvmStatic
    fun trackApiSignedOut(forEndpoint: String?) {
        // A null endpoint gives an empty map, not a null one, so the event goes out with no
        // parameters.
        send(Event.API_SIGNED_OUT, mapOfNotNull(Parameter.ENDPOINT to forEndpoint))
    }

    @JvmStatic
    fun trackInstall() {
        // Install bypasses send. Facebook and JET get their own install calls, and only Google
        // gets Event.INSTALL, with no parameters.
        val d = dispatcher ?: return
        d.sendFacebookInstallEvent()
        d.sendJumboInstallEvent()
        d.sendGoogleAnalyticsEvent(Event.INSTALL, null, true)
    }

    // MARK: screens and taps

    @JvmStatic
    fun trackScreen(screenName: String) {
        // Screens use the screen-specific JET and Segment calls, and the map goes to Google
        // without passing through clean. Facebook receives no screen event.
        val d = dispatcher ?: return
        d.sendGoogleAnalyticsEvent(Event.SCREEN_VIEW, LogScreenData(screenName))
        d.sendJumboScreen(screenName)
        d.sendSegmentScreen(screenName, null)
    }

    @JvmStatic
    fun trackButtonTap(buttonName: String) {
        send(Event.BUTTON_TAP, TrackButtonTapData(buttonName))
    }

    @JvmStatic
    fun trackManualTabNavigation(labelName: String?) {
        // The tab label is sent under screen_name.
        send(Event.MANUAL_TAB_NAVIGATION, mapOfNotNull(Parameter.SCREEN_NAME to labelName))
    }

    @JvmStatic
    fun trackVisitExternalLink(externalLink: String) {
        send(Event.VISIT_EXTERNAL_LINK, VisitExternalLinkData(externalLink))
    }

    @JvmStatic
    fun trackDeepLink(loggingUrl: String, attribute: Boolean) {
        send(Event.DEEP_LINK, DeepLinkData(loggingUrl), attribute)
    }

    @JvmStatic
    fun trackWidgetAdd(widgetName: String?, lotteryId: String) {
        send(Event.WIDGET_ADD, WidgetAddData(widgetName, lotteryId))
    }

    @JvmStatic
    fun trackLotteryYouTubePlay(videoId: String) {
        send(Event.YOUTUBE_PLAY, YoutubePlayData(videoId))
    }

    @JvmStatic
    fun trackSocialSyndicatesYouTubePlay(videoId: String) {
        send(Event.YOUTUBE_PLAY, YoutubePlayData(videoId))
    }

    @JvmStatic
    fun trackSendFeedback(type: FeedbackRatingType) {
        send(Event.FEEDBACK, mapOfNotNull(Parameter.TYPE to type))
    }

    @JvmStatic
    fun trackGoals(goals: List<String>) {
        // Sends one GOAL event per entry, in list order; an empty list sends nothing.
        goals.forEach { send(Event.GOAL, GoalsData(it)) }
    }

    // MARK: notifications

    @JvmStatic
    fun trackNotificationDelivery(type: NotificationType) {
        send(Event.NOTIFICATION_DELIVERY, NotificationDeliveryData(type))
    }

    @JvmStatic
    fun trackNotificationTap(type: String?, action: String?) {
        send(Event.NOTIFICATION_TAP, NotificationTapData(type, action), true)
    }

    // MARK: cart

    @JvmStatic
    fun trackLotteryAddToCart(data: AddToCartAnalyticsData) {
        // Google receives the fields as separate arguments, including productType. Facebook and
        // JET receive the TrackAddToCartData map, which is built without productType and is not
        // passed through clean.
        val d = dispatcher ?: return
        val map = TrackAddToCartData(
            data.productOfferKey, data.gameOfferKey, data.drawNumber, data.syndicateKey, data.source, data.quotedPrice
        )
        d.sendGoogleAnalyticsAddToCart(
            Event.ADD_TO_CART.faString(), data.productOfferKey, data.drawNumber, data.gameOfferKey,
            data.syndicateKey, data.quotedPrice, data.productType, data.source
        )
        d.sendFacebookEvent(Event.ADD_TO_CART.toString(), map, false)
        d.sendJumboEvent(Event.ADD_TO_CART.toString(), map, false)
    }

    @JvmStatic
    fun trackAddToCartFavouriteNumbers(favouriteNumbers: String?, numberCount: String?, gameCount: String?) {
        send(Event.ADD_TO_CART, TrackAddToCartFavouriteNumbersData(favouriteNumbers, numberCount, gameCount))
    }

    @JvmStatic
    fun trackAddToCartSocialSyndicate(
        source: String,
        offerKey: String?,
        drawNumber: String?,
        price: MonetaryAmountDTO?,
        numShares: Int
    ) {
        // Copied into a new HashMap so NUMBER_OF_GAMES can be added. numShares is always present,
        // as a decimal string such as "3".
        val data = HashMap<String, String?>(TrackAddToCartSocialSyndicateData(offerKey, drawNumber, source, price))
        data[Parameter.NUMBER_OF_GAMES.toString()] = numShares.toString()
        send(Event.ADD_TO_CART, data)
    }

    @JvmStatic
    fun trackCharityOfferTap(offer: ProductOfferRaffleTicketDTO, draw: RaffleDrawDTO, clicked: RaffleTicketBookOfferDTO) {
        send(Event.CHARITY_OFFER_TAP, CharityOfferTapData(draw, clicked, offer))
    }

    @JvmStatic
    fun trackCharityAddToCart(data: AddToCartAnalyticsData) {
        // A charity add sends two events: first the full add-to-cart set, then CHARITY_ADD_TO_CART
        // with the offer key under lottery_id and the game offer key.
        trackLotteryAddToCart(data)
        send(
            Event.CHARITY_ADD_TO_CART,
            mapOfNotNull(Parameter.LOTTERY_ID to data.productOfferKey, Parameter.GAME_OFFER_KEY to data.gameOfferKey)
        )
    }

    @JvmStatic
    fun trackFavouriteNumbersTapped(gameCount: String?) {
        send(Event.FAVOURITE_NUMBERS_TAPPED, FavouriteNumbersTappedData(gameCount))
    }

    @JvmStatic
    fun trackReplayTicket(item: BaseProductCartItemDTO, tag: String?) {
        send(
            Event.REPLAY_TICKET,
            mapOfNotNull(Parameter.LOTTERY_ID to item.lotteryKey, Parameter.SOURCE to tag)
        )
    }

    @JvmStatic
    fun trackAutoplayUpsell(isAutoplay: Boolean) {
        // The Boolean is sent under state as "true" or "false".
        send(Event.AUTOPLAY_UPSELL, mapOfNotNull(Parameter.STATE to isAutoplay))
    }

    @JvmStatic
    fun trackAutoplayItemEdit(type: AutoplayItemEditType) {
        send(Event.AUTOPLAY_ITEM_EDIT, mapOfNotNull(Parameter.TYPE to type))
    }

    @JvmStatic
    fun trackPurchase(
        purchaseItems: List<PurchaseTransactionItemDTO>,
        transactionId: String,
        total: MonetaryAmountDTO
    ) {
        val d = dispatcher ?: return
        // Purchase bypasses send and the Event enum. The items are converted once and handed to
        // each channel's ecommerce call.
        val transactionItems = AnalyticsTransactionItem.newFromPurchaseTransactions(purchaseItems)
        d.sendGoogleAnalyticsEcommEvent(transactionId, total, transactionItems)
        d.sendFacebookEcommEvent(transactionId, total, transactionItems)
        d.sendJumboEcommEvent(transactionId, transactionId, transactionItems)
    }

    @JvmStatic
    fun trackReviewPurchasedTicket(orderId: String?) {
        send(Event.REVIEW_PURCHASED_TICKET, mapOfNotNull(Parameter.ORDER_ID to orderId))
    }

    @JvmStatic
    fun trackSuspendedOffer(offerName: String?) {
        send(Event.SUSPENDED_OFFER, mapOfNotNull(Parameter.OFFER_NAME to offerName))
    }

    @JvmStatic
    fun trackUnsupportedLottery(lotteryId: String?, drawIds: String?, gameType: Any?) {
        send(
            Event.UNSUPPORTED_LOTTERY,
            mapOfNotNull(Parameter.LOTTERY_ID to lotteryId, Parameter.DRAW_NUMBER to drawIds, Parameter.TYPE to gameType)
        )
    }

    @JvmStatic
    fun trackPaperTicketScanEvent(event: PaperTicketEvent) {
        // Overload without a source; the null source is left out of the map.
        trackPaperTicketScanEvent(event, null)
    }

    @JvmStatic
    fun trackPaperTicketScanEvent(event: PaperTicketEvent, source: String?) {
        send(Event.PAPER_TICKET, mapOfNotNull(Parameter.TYPE to event, Parameter.SOURCE to source))
    }

    @JvmStatic
    fun trackWalletAddPaymentMethod(paymentCode: String?) {
        send(Event.WALLET_ADD_PAYMENT_METHOD, mapOfNotNull(Parameter.TYPE to paymentCode))
    }

    // MARK: placements

    @JvmStatic
    fun trackRumblePlacementImpression(campaignId: Any?) {
        // All five placement methods send RUMBLE_PLACEMENT and differ only in type. A null
        // campaignId is left out; otherwise its toString is sent.
        send(Event.RUMBLE_PLACEMENT, mapOfNotNull(Parameter.TYPE to "impression", Parameter.CAMPAIGN_ID to campaignId))
    }

    @JvmStatic
    fun trackRumblePlacementTapped(campaignId: Any?) {
        send(Event.RUMBLE_PLACEMENT, mapOfNotNull(Parameter.TYPE to "tapped", Parameter.CAMPAIGN_ID to campaignId))
    }

    @JvmStatic
    fun trackRumblePlacementFastPlayAddToCart(campaignId: Any?, position: Int) {
        // position is an Int, so it is always sent, as a decimal string: 0 becomes "0".
        send(
            Event.RUMBLE_PLACEMENT,
            mapOfNotNull(
                Parameter.TYPE to "fast_play_add_to_cart",
                Parameter.CAMPAIGN_ID to campaignId,
                Parameter.POSITION to position
            )
        )
    }

    @JvmStatic
    fun trackRumblePlacementFastPlayLearnMore(campaignId: Any?) {
        send(Event.RUMBLE_PLACEMENT, mapOfNotNull(Parameter.TYPE to "fast_play_learn_more", Parameter.CAMPAIGN_ID to campaignId))
    }

    @JvmStatic
    fun trackRumblePlacementFastPlayMoreOptions(campaignId: Any?) {
        send(Event.RUMBLE_PLACEMENT, mapOfNotNull(Parameter.TYPE to "fast_play_more_options", Parameter.CAMPAIGN_ID to campaignId))
    }

    @JvmStatic
    fun trackLottoPartyAdvertisementClicked(location: LottoPartyAdvertisementLocation) {
        send(Event.LOTTO_PARTY_ADVERTISEMENT_CLICKED, mapOfNotNull(Parameter.SOURCE to location))
    }

    // MARK: location

    @JvmStatic
    fun trackLocationLockout(reason: LocationLockoutReason, country: Any?) {
        send(Event.LOCATION_LOCKOUT, mapOfNotNull(Parameter.REASON to reason, Parameter.COUNTRY to country))
    }

    @JvmStatic
    fun trackMandatoryStateSelectionStart() {
        // The three state-selection methods share STATE_SELECTION and are told apart by the state
        // value.
        send(Event.STATE_SELECTION, mapOfNotNull(Parameter.STATE to "mandatory_start"))
    }

    @JvmStatic
    fun trackMandatoryStateSelectionComplete(selectionType: StateSelectionType) {
        send(Event.STATE_SELECTION, mapOfNotNull(Parameter.STATE to "mandatory_complete", Parameter.TYPE to selectionType))
    }

    @JvmStatic
    fun trackStateSelectionUpdate() {
        send(Event.STATE_SELECTION, mapOfNotNull(Parameter.STATE to "update"))
    }

    // MARK: registration and verification

    @JvmStatic
    fun setFutureRegistrationAutoCompleteState(state: RegistrationAutoCompleteState) {
        registrationAutoCompleteState = state
    }

    @JvmStatic
    fun trackRegistrationAddressAutocompleteTapped() {
        send(Event.REGISTRATION_ADDRESS_AUTOCOMPLETE, mapOfNotNull(Parameter.STATE to "tapped"))
    }

    @JvmStatic
    fun trackRegistrationAddressAutocompleteDismissed() {
        send(Event.REGISTRATION_ADDRESS_AUTOCOMPLETE, mapOfNotNull(Parameter.STATE to "dismissed"))
    }

    @JvmStatic
    fun trackVerificationTapped(customerId: String?) {
        send(Event.VERIFICATION, mapOfNotNull(Parameter.STATE to "tapped", Parameter.USER_ID to customerId))
    }

    @JvmStatic
    fun trackVerificationStarted(customerId: String?) {
        send(Event.VERIFICATION, mapOfNotNull(Parameter.STATE to "started", Parameter.USER_ID to customerId))
    }

    @JvmStatic
    fun trackVerificationSent(customerId: String?) {
        send(Event.VERIFICATION, mapOfNotNull(Parameter.STATE to "sent", Parameter.USER_ID to customerId))
    }

    @JvmStatic
    fun trackVerificationCancelled(customerId: String?) {
        send(Event.VERIFICATION, mapOfNotNull(Parameter.STATE to "cancelled", Parameter.USER_ID to customerId))
    }

    @JvmStatic
    fun trackAvatarEvent(event: AvatarEvent) {
        send(Event.AVATAR, mapOfNotNull(Parameter.TYPE to event))
    }

    // MARK: social

    private fun social(action: String, vararg extra: Pair<Parameter, Any?>) {
        // TYPE comes first, then the extras. An extra keyed TYPE would replace the action, because
        // associate keeps the last value.
        send(Event.SOCIAL, mapOfNotNull(Parameter.TYPE to action, *extra))
    }

    @JvmStatic fun trackSocialAnonymousSaveAttempt() = social("anonymous_save_attempt")
    @JvmStatic fun trackSocialGroupCreated() = social("group_created")
    @JvmStatic fun trackSocialGroupDeleted() = social("group_deleted")
    @JvmStatic fun trackSocialGroupJoined() = social("group_joined")
    @JvmStatic fun trackSocialGroupLeft() = social("group_left")
    @JvmStatic fun trackSocialInviteSend() = social("invite_send")
    @JvmStatic fun trackSocialSessionCreated() = social("session_created")
    @JvmStatic fun trackSocialSessionJoin() = social("session_join")

    @JvmStatic
    fun trackSocialGroupOrganiserPromoted(memberId: String) {
        // Copies the helper's map and then puts TYPE, so TYPE ends up as organiser_promoted even
        // if the helper set it. The copy keeps null values, and send strips them.
        send(Event.SOCIAL, HashMap<String, String?>(SocialGroupOrganiserPromotedData(memberId)).apply {
            put(Parameter.TYPE.toString(), "organiser_promoted")
        })
    }

    @JvmStatic
    fun trackSocialGroupOrganiserDemoted(memberId: String) {
        send(Event.SOCIAL, HashMap<String, String?>(SocialGroupOrganiserDemotedData(memberId)).apply {
            put(Parameter.TYPE.toString(), "organiser_demoted")
        })
    }

    @JvmStatic
    fun trackSocialShareWin(orderId: String?) = social("share_win", Parameter.ORDER_ID to orderId)

    @JvmStatic
    fun trackSocialShareUpcoming(offerKey: String?, drawNumber: Any?) {
        // The draw number becomes a string here; null stays null and is removed by send.
        send(Event.SOCIAL, HashMap(PlayUpcomingDrawData(offerKey, drawNumber?.toString())).apply {
            put(Parameter.TYPE.toString(), "share_upcoming")
        })
    }

    // MARK: Segment

    @JvmStatic
    fun displaySegmentError(e: Throwable) {
        // Only logs a warning through Timber; nothing is sent or rethrown.
        Timber.w(e, "Segment event not sent")
    }

    @JvmStatic
    fun flushSegment() {
        dispatcher?.segmentFlush()
    }

    @JvmStatic
    fun resetSegment() {
        dispatcher?.segmentReset()
    }

    @JvmStatic
    fun segmentTrackCartViewed(props: CartViewed?) = segment { it.cartViewed(props) }

    @JvmStatic
    fun segmentTrackCheckoutStarted(props: CheckoutStarted?) = segment { it.checkoutStarted(props) }

    @JvmStatic
    fun segmentTrackCheckoutStepViewed(props: CheckoutStepViewed?) = segment { it.checkoutStepViewed(props) }

    @JvmStatic
    fun segmentTrackInstallAttributed(props: InstallAttributed?) = segment { it.installAttributed(props) }

    @JvmStatic
    fun segmentTrackProductAdded(props: ProductAdded?) = segment { it.productAdded(props) }

    @JvmStatic
    fun segmentTrackSignedOut(props: SignedOut?) = segment {
        // A null props is replaced by a SignedOut from a builder given no values, so whenever a
        // client exists, Segment still receives a sign-out event.
        it.signedOut(props ?: SignedOutDataBuilder().buildSignedOut())
    }

    @JvmStatic
    fun segmentTrackPushNotificationReceived(props: PushNotificationReceived?) =
        segment { it.pushNotificationReceived(props) }

    @JvmStatic
    fun segmentTrackPushNotificationTapped(props: PushNotificationTapped?) =
        segment { it.pushNotificationTapped(props) }

    /**
     * Converts the attribution data with pushNotificationTappedFromAttributionData and reuses the
     * props overload.
     */
    @JvmStatic
    fun segmentTrackPushNotificationTapped(attributionData: AttributionData?) =
        segmentTrackPushNotificationTapped(pushNotificationTappedFromAttributionData(attributionData))

    @JvmStatic
    fun segmentTrackDeepLink(props: DeepLinkOpened?) = segment { it.deepLinkOpened(props) }

    @JvmStatic
    fun segmentTrackDeepLink(attribution: Map<String, String>?, url: String?, provider: String?) {
        // Reads the content, medium, campaign and source keys from the attribution map, with
        // campaign feeding name. A null map or a missing key leaves that field null.
        val campaign = CampaignDataBuilder(
            content = attribution?.get("content"),
            medium = attribution?.get("medium"),
            name = attribution?.get("campaign"),
            source = attribution?.get("source")
        ).buildCampaign()
        segmentTrackDeepLink(
            DeepLinkDataBuilder(campaignData = campaign, deepLinkProvider = provider, deepLinkURL = url).buildDeepLinkOpened()
        )
    }

    @JvmStatic
    fun segmentTrackProductClicked(props: ProductClicked?) = segment { it.productClicked(props) }

    @JvmStatic
    fun segmentTrackProductClicked(offer: ProductOfferDTO, source: String?) {
        segmentTrackProductClicked(
            ProductDataBuilder(
                brand = offer.code,
                category = offer.productType.toCategory().toValue(),
                name = offer.title,
                source = source,
                variant = offer.subtitle
            ).buildProductClicked()
        )
    }

    @JvmStatic
    fun segmentTrackProductClicked(offer: ProductOfferRaffleTicketDTO?, draw: RaffleDrawDTO?, source: String?) {
        // A null offer sends nothing. brand falls back from the lottery id to the offer key. A
        // draw number whose string does not parse as a double becomes null, and a missing first
        // offer amount leaves price null.
        if (offer == null) return
        segmentTrackProductClicked(
            ProductDataBuilder(
                brand = offer.lottery?.id ?: offer.key,
                category = Category.RAFFLE_TICKET.toValue(),
                name = offer.name,
                drawNo = draw?.drawData?.drawNumber?.toString()?.toDoubleOrNull(),
                price = draw?.firstOfferAmount?.amount?.toDouble(),
                source = source
            ).buildProductClicked()
        )
    }

    @JvmStatic
    fun segmentTrackSocialProductClicked(session: SessionDetailsDTO, source: ProductSource) {
        // The group name serves as both brand and name, and sessionId as the product id.
        // pricePerShare and its amount are read without null checks.
        segmentTrackProductClicked(
            ProductDataBuilder(
                brand = session.groupName,
                category = Category.SOCIAL_SYNDICATE_SHARE.toValue(),
                name = session.groupName,
                productID = session.sessionId,
                price = session.pricePerShare.amount.toDouble(),
                source = source.toValue()
            ).buildProductClicked()
        )
    }
}
