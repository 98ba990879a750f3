/*
 * Builds the ordered rows of a checkout receipt screen and hands them to a DiffDisplayItemAdapter.
 * The constructor registers a view holder for each row type, wires the injected ReceiptListener
 * into the holders that accept one, then clears any rows already shown. Callers supply state
 * through setters for the purchase, messages, wallet balance, placements, update flag and order.
 * Each setter stores a changed value and calls rebuildItems, which reads all stored state and
 * publishes a fresh list through updateItems. While suspended, rebuilds are skipped, so stored
 * state only reaches the screen on the next rebuild after suspension ends.
 */
package com.solrenix.jumbolotto.components.checkout

import app.display.DisplayItemList
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.checkout.recycler.FeedbackDisplayItem
import com.solrenix.jumbolotto.components.checkout.recycler.FeedbackViewHolder
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptHeaderDisplayItem
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptHeaderViewHolder
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptMessageCardViewHolder
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptMessageDisplayItem
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptOrderDisplayItem
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptOrderViewHolder
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptPromotionDisplayItem
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptPromotionViewHolder
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptShareDisplayItem
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptShareViewHolder
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptSpacerDisplayItem
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptUpgradeDisplayItem
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptUpgradeViewHolder
import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptWhatHappensViewHolder
import com.solrenix.jumbolotto.components.placements.recycler.GenericPlacementViewHolder
import com.solrenix.jumbolotto.components.placements.recycler.PlacementGhostCardViewHolder
import com.solrenix.jumbolotto.components.placements.recycler.PlacementItem
import com.solrenix.jumbolotto.ui.placements.GenericPlacementView
import com.solrenix.jumbolotto.utils.FeatureNotificationFlags
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.components.FeedbackManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem
import com.solrenix.jumbolottolibrary.ui.money.CustomerBalanceDisplayItem
import com.solrenix.jumbolottolibrary.ui.money.CustomerBalanceViewHolder
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.PurchaseDTO
import com.solrenix.services.dto.event.FeedbackSource
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.recommend.Placement
import com.solrenix.util.collections.MultiValueMap
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Built through ReceiptDisplayItemsFactory, so the caller supplies only the listener and the other
 * dependencies are injected.
 */
class ReceiptDisplayItems @AssistedInject constructor(
    private var segmentManager: SegmentManager,
    private val feedbackManager: FeedbackManager,
    featureNotificationFlags: FeatureNotificationFlags,
    receiptTicketHolderFactory: ReceiptOrderViewHolder.AssistedFactory,
    @param:Assisted private val listener: ReceiptListener
) : DiffDisplayItemAdapter() {

    @AssistedFactory
    interface ReceiptDisplayItemsFactory {
        fun create(listener: ReceiptListener): ReceiptDisplayItems
    }

    /**
     * When true, rebuildItems returns before publishing anything. setSuspended does not rebuild by
     * itself, so after clearing the flag a rebuild must be triggered, directly or by a setter with
     * a changed value, to show state stored in the meantime.
     */
    private var suspended: Boolean = false
    private var walletBalance: MonetaryAmountDTO? = null
    private var purchase: PurchaseDTO? = null
    private var messages: List<MessageDTO>? = null
    /**
     * rebuildItems treats null as false, but a change from null to false still counts as a change
     * in setAppUpdateAvailable and triggers a rebuild.
     */
    private var appUpdateAvailable: Boolean? = null
    private var placements: List<Placement>? = null
    private var order: BaseOrderDTO? = null
    private val defaultFeedbackSource = FeedbackSource.Receipt

    init {
        // holders without a factory are registered by class alone
        registerViewHolder(CustomerBalanceViewHolder::class.java)
        // Each creator may return null, and then the holder is registered by class alone;
        // otherwise its factory is registered so the holder can receive the listener. The upgrade,
        // order, header, share, ghost-card and generic-placement holders follow the same pattern.
        val feedbackFactory = FeedbackViewHolder.creator(listener)
        if (feedbackFactory == null) {
            registerViewHolder(FeedbackViewHolder::class.java)
        } else {
            registerViewHolderFactory(FeedbackViewHolder::class.java, feedbackFactory)
        }
        val upgradeFactory = ReceiptUpgradeViewHolder.creator(listener)
        if (upgradeFactory == null) {
            registerViewHolder(ReceiptUpgradeViewHolder::class.java)
        } else {
            registerViewHolderFactory(ReceiptUpgradeViewHolder::class.java, upgradeFactory)
        }
        // Besides the listener, the order holder factory also needs the injected
        // ReceiptOrderViewHolder.AssistedFactory.
        val orderFactory = ReceiptOrderViewHolder.createFactory(receiptTicketHolderFactory, listener)
        if (orderFactory == null) {
            registerViewHolder(ReceiptOrderViewHolder::class.java)
        } else {
            registerViewHolderFactory(ReceiptOrderViewHolder::class.java, orderFactory)
        }
        registerViewHolder(ReceiptMessageCardViewHolder::class.java)
        registerViewHolder(ReceiptPromotionViewHolder::class.java)
        val headerFactory = ReceiptHeaderViewHolder.createFactory(listener)
        if (headerFactory == null) {
            registerViewHolder(ReceiptHeaderViewHolder::class.java)
        } else {
            registerViewHolderFactory(ReceiptHeaderViewHolder::class.java, headerFactory)
        }
        val shareFactory = ReceiptShareViewHolder.creator(listener)
        if (shareFactory == null) {
            registerViewHolder(ReceiptShareViewHolder::class.java)
        } else {
            registerViewHolderFactory(ReceiptShareViewHolder::class.java, shareFactory)
        }
        registerViewHolder(ReceiptWhatHappensViewHolder::class.java)
        val ghostCardFactory = PlacementGhostCardViewHolder.factory(listener)
        if (ghostCardFactory == null) {
            registerViewHolder(PlacementGhostCardViewHolder::class.java)
        } else {
            registerViewHolderFactory(PlacementGhostCardViewHolder::class.java, ghostCardFactory)
        }
        val genericPlacementFactory = GenericPlacementViewHolder.factory(listener)
        if (genericPlacementFactory == null) {
            registerViewHolder(GenericPlacementViewHolder::class.java)
        } else {
            registerViewHolderFactory(GenericPlacementViewHolder::class.java, genericPlacementFactory)
        }
        TextItemViewHolder.registerDefault(this)

        // clear currently showing things
        replaceItems(emptyList())
    }

    /**
     * Read once at construction, after the init block has run, so later changes to the flag are
     * not seen by this instance; it is used only to pick the feedback source.
     */
    private val socialFeedbackEnabled = featureNotificationFlags.shouldShow(FeatureNotificationFlags.Feature.SocialReceiptFeedback)

    fun rebuildItems() {
        val items = DisplayItemList()

        // Returns before any state is read, so nothing is published while suspended.
        if (suspended) return
        val walletBalance = this.walletBalance
        val purchase = this.purchase
        // The loop below removes entries from this filtered list, so a message moved under a
        // failed order is not shown again among the remaining messages.
        val messages = MessageHelper.filterForUser(this.messages)
        val appUpdateAvailable = this.appUpdateAvailable ?: false

        val orders: List<BaseOrderDTO>? = purchase?.orders
        val failedPurchases: List<BaseOrderDTO>? = purchase?.failedPurchases
        val promotionItems = purchase?.promotionItems

        // group messages by failed purchases id
        val targetedMessages = MultiValueMap<String, MessageDTO>()
        run {
            val iterator = messages.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                // A targeted message moves under the first failed order whose id matches
                // case-insensitively. It is keyed by the order's id rather than by the message
                // target, so the later getValues(failedPurchase.id) lookup finds it. For example,
                // target "ab12" matched to order id "AB12" is stored under "AB12". Messages
                // without a target, or with no matching failed order, stay in the list.
                if (message.target != null && failedPurchases != null) {
                    for (order in failedPurchases) {
                        val target = order.id
                        if (target.equals(message.target, ignoreCase = true)) {
                            targetedMessages.add(target, message)
                            iterator.remove()
                            break
                        }
                    }
                }
            }
        }

        var hasSocialSyndicate = false

        // balance
        if (segmentManager.canUseFeature(AppFeature.WALLET_BALANCE)) {
            if (walletBalance != null) {
                items.addItem(CustomerBalanceDisplayItem.createWithAmount(
                    "balance",
                    walletBalance,
                    DisplayItemSpacing.HALF_BOTTOM
                ))
            } else {
                items.addItem(
                    CustomerBalanceDisplayItem.create(
                        "balance",
                        DisplayItemSpacing.DEFAULTS
                    )
                )
            }
        }

        // header (order IDs)
        if (orders != null && orders.isNotEmpty()) {
            // There is one header for the whole purchase, added only when at least one successful
            // order exists.
            items.addItem(ReceiptHeaderDisplayItem(purchase?.orderId))
            for (order in orders) {
                items.addItem(ReceiptOrderDisplayItem(order))
                // Any successful order that is a syndicate with a socialSyndicateId marks the
                // receipt as social.
                val syndicateDto = order.asSyndicate()
                if (syndicateDto != null && syndicateDto.socialSyndicateId != null) {
                    hasSocialSyndicate = true
                }
            }
        }


        // promo items
        if (!promotionItems.isNullOrEmpty()) {
            for (promotionItem in promotionItems) {
                items.addItem(ReceiptPromotionDisplayItem(promotionItem))
            }
        }

        // failed purchases
        if (failedPurchases != null && failedPurchases.isNotEmpty()) {
            // Failed orders get a heading row and an explanation row, followed by one row per
            // order that carries the messages grouped under that order's id.
            items.addItem(
                TextDisplayItem.createWithBackground(
                    "failed_items",
                    textRes(R.string.checkout_receipt_failed),
                    DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                    3,
                    -1,
                    0
                )
            )
            items.addItem(
                TextDisplayItem.createSpaced(
                    "failed_items_explain",
                    textRes(R.string.checkout_receipt_failed_explain),
                    DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                    3,
                    -1
                )
            )
            for (failedPurchase in failedPurchases) {
                items.addItem(
                    ReceiptOrderDisplayItem(
                        failedPurchase,
                        targetedMessages.getValues(failedPurchase.id)
                    )
                )
            }
        }

        // remaining messages
        for (message in messages) {
            items.addItem(ReceiptMessageDisplayItem(message))
        }

        // A placement is shown only if PlacementItem.isSupported2 accepts it and its key is
        // cart_success_inline_item. Each shown placement is tagged with the receipt placement
        // product source.
        placements?.forEach { placement ->
            if (PlacementItem.isSupported2(placement) && "cart_success_inline_item" == placement.key) {
                items.addItem(
                    PlacementItem.create(
                        placement.campaignId, placement, ProductSource.RECEIPT_PLACEMENT_CARD
                    )
                )
            }
        }

        // feedback/upgrade
        if (appUpdateAvailable) {
            // An available update takes the place of the feedback row, so the two never appear
            // together. Feedback also requires FeedbackManager to report it enabled.
            items.addItem(ReceiptUpgradeDisplayItem("app update"))
        } else if (feedbackManager.isFeedbackEnabled) {
            // Example: with the flag on and one order carrying a socialSyndicateId, the source is
            // ReceiptSocial. With the flag off, or with no social syndicate order, it is Receipt.
            val source = if (socialFeedbackEnabled && hasSocialSyndicate) {
                FeedbackSource.ReceiptSocial
            } else {
                defaultFeedbackSource
            }
            items.addItem(FeedbackDisplayItem("feedback", source))
        }

        // what happens next
        items.addItem(ReceiptSpacerDisplayItem("whatHappensNext"))

        // The share row depends only on the separately set order, not on the purchase, so it can
        // appear even when no purchase is set.
        order?.let {
            items.addItem(ReceiptShareDisplayItem(it))
        }

        // Publishes the whole list built above, which is rebuilt from scratch on every call.
        updateItems(items.items)
    }

    /**
     * Each setter compares by equals and rebuilds only on a change.
     */
    fun setAppUpdateAvailable(appUpdateAvailable: Boolean?) {
        if (this.appUpdateAvailable != appUpdateAvailable) {
            this.appUpdateAvailable = appUpdateAvailable
            rebuildItems()
        }
    }

    /**
     * Passing the same list instance again after mutating it compares equal to itself, so no
     * rebuild happens.
     */
    fun setPlacements(placements: List<Placement>?) {
        if (this.placements != placements) {
            this.placements = placements
            rebuildItems()
        }
    }

    fun setWalletBalance(walletBalance: MonetaryAmountDTO?) {
        if (this.walletBalance != walletBalance) {
            this.walletBalance = walletBalance
            rebuildItems()
        }
    }

    /**
     * Only stores the flag; resuming does not rebuild.
     */
    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended
    }

    fun setMessages(messages: List<MessageDTO>?) {
        if (this.messages != messages) {
            this.messages = messages
            rebuildItems()
        }
    }

    fun setPurchase(purchase: PurchaseDTO?) {
        if (this.purchase != purchase) {
            this.purchase = purchase
            rebuildItems()
        }
    }

    fun setOrder(order: BaseOrderDTO?) {
        if (this.order != order) {
            this.order = order
            rebuildItems()
        }
    }

    /**
     * Passed to the holder factories in the init block. It extends the ghost-card, header-click
     * and generic-placement listeners and adds receipt callbacks.
     */
    interface ReceiptListener : PlacementGhostCardViewHolder.GhostCardListener,
        ReceiptHeaderViewHolder.OnHeaderClickListener,
        GenericPlacementView.GenericPlacementListener {
        fun onFeedbackSourceSelected(source: FeedbackSource)
        fun onUpgradeClicked()
        fun onOrderClicked(order: BaseOrderDTO)
        fun onOrderShareClicked(order: BaseOrderDTO)
    }
}
