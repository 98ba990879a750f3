/*
 * Renders one order as a card: brand logo, draw dates, description, a status line, a prize summary
 * and an optional follow-up action row. `bindOrder` first resets every optional section to hidden
 * and the backgrounds to white, then fills them from the order and an optional upcoming product
 * offer. The private helpers fill the action row, and `describeNextDraw` builds its prize text.
 * Clicks go to `listener` together with this card and the order or product. A card can be rebound
 * to another order, so anything a bind may change must be reset at the start of the next bind.
 */
package com.solrenix.jumbolotto.ui.ticket

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction
import com.solrenix.jumbolotto.databinding.ViewOrderCardBinding
import com.solrenix.jumbolotto.ui.OrderDisplayStatus
import com.solrenix.jumbolotto.ui.TicketDrawDisplayStatus
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.services.dto.ProductOfferSyndicateDTO
import com.solrenix.services.dto.ProductOfferUnknownDTO
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.orders.OrderSyndicateDTO
import com.solrenix.services.dto.orders.OrderType
import com.solrenix.util.analytics.privacy.PrivacyRecorder

/**
 * The constructor takes injected managers instead of the standard (Context, AttributeSet) pair, so
 * the view cannot be inflated from XML and must be created in code.
 */
@SuppressLint("ViewConstructor")
class OrderCardView(
    context: Context,
    attrs: AttributeSet?,
    private val imageLoader: ImageLoader,
    private val brandingManager: BrandingManager,
    private val segmentManager: SegmentManager,
    private val configManager: ConfigManager
) : CardView(context, attrs, R.attr.cardStyle) {

    /**
     * Chooses the description format in `bindOrder`: Default appends the price, SubProduct shows
     * the description alone, and null leaves whatever text the previous bind set.
     */
    enum class DisplayContext {
        Default, SubProduct
    }

    /**
     * Callbacks fire only while a listener is set; each one passes this card so a caller can tell
     * which card was tapped.
     */
    interface Listener {
        fun onReplayClicked(view: OrderCardView, order: BaseOrderDTO)
        fun onOrderClicked(view: OrderCardView, order: BaseOrderDTO)
        fun onSettingsClicked(view: OrderCardView, order: BaseOrderDTO)
        fun onActionClicked(
            view: OrderCardView,
            product: ProductOfferDTO,
            action: TicketCreationAction,
            source: ProductSource
        )
    }

    /**
     * Passing `this` as the parent attaches the inflated layout directly as the card's content.
     */
    private val binding = ViewOrderCardBinding.inflate(LayoutInflater.from(context), this)

    var listener: Listener? = null

    /**
     * Colours are resolved once at construction and reused on every bind.
     */
    private val colorWhite = ContextCompat.getColor(context, R.color.white)
    private val colorShade1 = ContextCompat.getColor(context, R.color.shade_1)
    private val colorShade2 = ContextCompat.getColor(context, R.color.shade_2)
    private val colorTransparent = ContextCompat.getColor(context, R.color.transparent)
    private val colorWinningBorder = ContextCompat.getColor(context, R.color.winning_ticket_border)

    /**
     * Holds the last bound order; the details click reads it when tapped, so it always reports the
     * latest bind, and a tap before the first bind does nothing.
     */
    private var order: BaseOrderDTO? = null

    init {
        binding.txtViewDetails.setOnClickListener {
            order?.let { listener?.onOrderClicked(this, it) }
        }
    }

    /**
     * Restores only the card's own state and not its children's; child views share ids across
     * cards, and their content comes from `bindOrder` anyway.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    /**
     * Saves only the card's own state, matching the restore above.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    fun bindOrder(
        order: BaseOrderDTO,
        upcoming: ProductOfferDTO?,
        displayContext: DisplayContext?,
        displayActions: Boolean,
        productSource: ProductSource
    ) {
        this.order = order

        // Start from a blank card, because a previous bind may have shown any of these sections.
        binding.otherActionLayout.visibility = View.GONE
        binding.dividerOther.visibility = View.GONE
        binding.dividerWinning.visibility = View.GONE
        binding.txtOtherDescription.visibility = View.GONE
        binding.otherActionLayout.visibility = View.GONE
        binding.winningLayout.visibility = View.GONE
        binding.txtStatus.visibility = View.GONE

        // Undo the winning border and background that the Win/Scoring branch may have set on an
        // earlier bind.
        setCardBackgroundColor(colorWhite)
        binding.outerLayout.setBackgroundColor(colorWhite)
        binding.innerLayout.setBackgroundResource(R.drawable.bg_rounded_rect_white)

        // With no branding, the logo is cleared so a reused card does not keep the previous
        // order's logo.
        val branding = brandingManager.getBranding(order.brandingKey)
        if (branding != null) {
            imageLoader.loadLogoImage(branding, binding.logoImage)
        } else {
            imageLoader.reset(binding.logoImage)
        }
        binding.txtJackpottedIndicator.visibility =
            if (order.isSingleDrawJackpotted) View.VISIBLE else View.GONE

        // With no draws the date is blank. If the first draw has no date, the upcoming-draw text
        // is shown. If the first draw has a date but the last does not, the single date is shown
        // with the draw number. Otherwise the first and last dates form a range.
        val draws = order.draws.orEmpty()
        if (draws.isEmpty()) {
            binding.txtDrawDate.text = ""
        } else {
            val firstDrawDate = draws.firstOrNull()?.drawDate
            val firstDrawNumber = draws.firstOrNull()?.number
            val lastDrawDate = draws.lastOrNull()?.drawDate

            if (firstDrawDate == null) {
                binding.txtDrawDate.text =
                    resources.getString(R.string.account_ticket_details_linked_text_upcoming_draw)
            } else {
                if (lastDrawDate == null) {
                    binding.txtDrawDate.text =
                        resources.getString(
                            R.string.account_ticket_details_order_card_draw_date_with_draw,
                            FormatUtil.formatDateMedium(context, firstDrawDate),
                            firstDrawNumber
                        )
                } else {
                    binding.txtDrawDate.text = resources.getString(
                        R.string.account_ticket_details_order_card_draw_date_range_alt,
                        FormatUtil.formatDateCondensedWithYear(context, firstDrawDate),
                        FormatUtil.formatDateCondensedWithYear(context, lastDrawDate)
                    )
                }
            }
        }

        // The description is kept out of session recordings for social syndicate sessions, and for
        // syndicate shares that either have a social syndicate id or are not an
        // `OrderSyndicateDTO`. Every other case resets the setting, because an earlier bind may
        // have excluded it.
        if (order.orderType == OrderType.SocialSyndicateSession) {
            PrivacyRecorder.excludeFromRecordings(binding.txtDescription)
        } else if (order.orderType == OrderType.SyndicateShare) {
            if (order is OrderSyndicateDTO) {
                if (order.socialSyndicateId != null) {
                    PrivacyRecorder.excludeFromRecordings(binding.txtDescription)
                } else {
                    PrivacyRecorder.resetPrivacySettings(binding.txtDescription)
                }
            } else {
                PrivacyRecorder.excludeFromRecordings(binding.txtDescription)
            }
        } else {
            PrivacyRecorder.resetPrivacySettings(binding.txtDescription)
        }

        // Default shows the description with the price display; SubProduct shows the description
        // only.
        when (displayContext) {
            DisplayContext.Default -> {
                binding.txtDescription.text = resources.getString(
                    R.string.account_ticket_details_order_card_subtitle,
                    order.description,
                    OrderDisplayHelper.getPriceDisplay(order, resources)
                )
            }

            DisplayContext.SubProduct -> {
                binding.txtDescription.text = order.description
            }

            null -> {}
        }

        val status = OrderDisplayStatus.fromOrder(order)
        // The label is set on every bind; the branches below only change its visibility.
        binding.txtViewDetails.setText(R.string.account_ticket_details_list_action_view)
        when (status) {
            // Win and Scoring share one layout. Any prizes switch on the winning border and the
            // prize summary. "Results pending" appears when there are no prizes or the order is
            // still scoring. For example, a Scoring order with two prizes shows both the summary
            // and the pending text.
            OrderDisplayStatus.Win, OrderDisplayStatus.Scoring -> {
                setCardLayoutColours(colorShade2)
                // The prize summary gets this flag only for multi-ticket orders that are still
                // scoring.
                val isMultiScoring = (order.orderType == OrderType.MultiTicket
                        && status == OrderDisplayStatus.Scoring)
                // Null prizes count as zero, the same as an empty list.
                if ((order.prizes?.size ?: 0) > 0) {
                    binding.txtPrizes.visibility = View.VISIBLE
                    binding.txtPrizes.setText(
                        OrderDisplayHelper.getOrderPrizeSummary(resources, order, isMultiScoring),
                        TextView.BufferType.SPANNABLE
                    )
                    setCardBackgroundColor(colorWinningBorder)
                    binding.outerLayout.setBackgroundResource(R.drawable.bg_winning_ticket)
                    binding.winningLayout.visibility = View.VISIBLE
                }
                if ((order.prizes?.size ?: 0) == 0 || OrderDisplayStatus.Scoring == status) {
                    binding.txtStatus.visibility = View.VISIBLE
                    binding.txtStatus.setText(R.string.account_ticket_details_order_card_results_pending)
                }
                // Every status except Failed shows the details link only if the segment may use
                // the order-viewing feature.
                binding.txtViewDetails.visibility =
                    if (segmentManager.canUseFeature(AppFeature.VIEWING_ORDERS)) View.VISIBLE else View.GONE
            }

            OrderDisplayStatus.NoWin -> {
                setCardLayoutColours(colorShade2)
                // A no-win card drops the white rounded inner background that was set at the start
                // of the bind.
                binding.innerLayout.setBackgroundColor(colorTransparent)
                binding.txtStatus.visibility = View.VISIBLE
                binding.txtStatus.setText(R.string.account_ticket_details_order_card_no_win)
                binding.txtViewDetails.visibility =
                    if (segmentManager.canUseFeature(AppFeature.VIEWING_ORDERS)) View.VISIBLE else View.GONE
            }

            OrderDisplayStatus.Failed -> {
                setCardLayoutColours(colorShade2)
                binding.txtStatus.visibility = View.VISIBLE
                binding.txtStatus.setText(R.string.account_ticket_details_order_card_failed)
                // Failed orders never offer the details link, whatever the feature setting.
                binding.txtViewDetails.visibility = View.GONE
            }

            OrderDisplayStatus.Pending -> {
                setCardLayoutColours(colorShade2)
                binding.txtStatus.visibility = View.VISIBLE
                binding.txtStatus.setText(R.string.account_ticket_details_order_card_order_processing)
                binding.txtViewDetails.visibility =
                    if (segmentManager.canUseFeature(AppFeature.VIEWING_ORDERS)) View.VISIBLE else View.GONE
            }

            else -> {
                // Statuses without their own branch use the lighter shade1 text with the
                // results-pending message.
                setCardLayoutColours(colorShade1)
                binding.txtStatus.visibility = View.VISIBLE
                binding.txtStatus.setText(R.string.account_ticket_details_order_card_results_pending)
                binding.txtViewDetails.visibility =
                    if (segmentManager.canUseFeature(AppFeature.VIEWING_ORDERS)) View.VISIBLE else View.GONE
            }
        }

        // The action row is chosen in this order. Autoplay orders always get the autoplay row,
        // even when `displayActions` is false or there is no upcoming offer. Otherwise a row is
        // shown only if actions are enabled and the upcoming offer is available: raffles get Learn
        // More, replayable orders get Replay, and the rest get Play Now.
        if (!order.autoplayId.isNullOrEmpty()) {
            setAsAutoplayAction(order)
        } else if (displayActions && upcoming != null && upcoming.isAvailable()) {
            if (order.orderType == OrderType.Raffle) {
                showLearnMoreAction(upcoming, productSource)
            } else if (order.isReplayable) {
                showReplayAction(order, upcoming)
            } else {
                showPlayNowAction(upcoming, productSource)
            }
        }
        // Dividers follow the visibility of their sections, so these lines must run after the
        // status and action steps.
        binding.dividerWinning.visibility =
            if (binding.winningLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.dividerOther.visibility =
            if (binding.otherActionLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Picks a prize amount by offer type. Lottery offers use the first draw's prize pool and
     * suffix, raffle offers use the first draw's data value with no suffix, and syndicate offers
     * convert their total prize pool. A positive amount is formatted in the configured default
     * locale. A missing or non-positive amount falls back to the generic "new draw open" text, so
     * the result is never null.
     */
    private fun describeNextDraw(upcomingProductOffer: ProductOfferDTO): CharSequence {
        var amount: MonetaryAmountDTO? = null
        var suffix: String? = null

        when (upcomingProductOffer) {
            is ProductOfferLotteryTicketDTO -> {
                // Lottery product
                val nextDraw = upcomingProductOffer.firstDraw
                amount = nextDraw?.prizePool
                suffix = nextDraw?.prizePoolSuffix
            }

            is ProductOfferRaffleTicketDTO -> {
                val nextDraw = upcomingProductOffer.firstDraw
                if (nextDraw?.drawData != null) {
                    val drawData = upcomingProductOffer.firstDraw?.drawData
                    drawData?.value?.let {
                        amount = it
                        suffix = null
                    }
                }
            }

            is ProductOfferSyndicateDTO -> {
                amount = upcomingProductOffer.getTotalPrizePool()?.let { prizePool ->
                    MonetaryAmountDTO.fromBigDecimal(prizePool)
                }
            }

            is ProductOfferUnknownDTO -> {}
        }

        amount?.let { nextDrawPrizePool ->
            if (nextDrawPrizePool.isPositive) {
                val nextDrawPrize = suffix ?: ""
                // The trim strips leading and trailing characters up to and including the space
                // character, so an empty suffix leaves no trailing space.
                return resources.getString(
                    R.string.account_ticket_details_list_next_draw_description,
                    FormatUtil.formatMonetaryValue(
                        nextDrawPrizePool,
                        configManager.localeSettings.defaultLocale
                    ),
                    nextDrawPrize
                ).trim { it <= ' ' }
            }
        }

        return context.resources.getString(R.string.account_ticket_details_list_new_draw_open_description)
    }

    /**
     * Learn More always shows the fixed "new draw open" text rather than a prize, and reports a
     * SECONDARY action. A null product leaves the row untouched.
     */
    private fun showLearnMoreAction(product: ProductOfferDTO?, source: ProductSource) {
        product?.let { productOffer ->
            binding.otherActionLayout.visibility = View.VISIBLE
            binding.txtOtherDescription.visibility = View.VISIBLE
            binding.txtOtherAction.visibility = View.VISIBLE

            binding.txtOtherDescription.setText(R.string.account_ticket_details_list_new_draw_open_description)
            binding.txtOtherAction.setText(R.string.account_ticket_details_list_action_learn_more)
            binding.txtOtherAction.setOnClickListener {
                listener?.onActionClicked(
                    this,
                    productOffer,
                    TicketCreationAction.SECONDARY,
                    source
                )
            }
        }
    }

    /**
     * Replay takes its description text and visibility from the next-draw helper and reports the
     * order itself, not the product, on click.
     */
    private fun showReplayAction(order: BaseOrderDTO, upcomingProductOffer: ProductOfferDTO) {
        setOtherDescriptionAsNextDrawPrize(upcomingProductOffer)

        binding.otherActionLayout.visibility = View.VISIBLE
        binding.txtOtherAction.visibility = View.VISIBLE

        binding.txtOtherAction.setText(R.string.account_ticket_details_list_action_replay)
        binding.txtOtherAction.setOnClickListener {
            listener?.onReplayClicked(this, order)
        }
    }

    /**
     * A lottery offer counts as playable only when it has a first draw. Unknown or null offers
     * show no Play Now row. A tap reports a PRIMARY action.
     */
    private fun showPlayNowAction(product: ProductOfferDTO?, source: ProductSource) {
        val available = when (product) {
            is ProductOfferLotteryTicketDTO -> product.firstDraw != null
            is ProductOfferRaffleTicketDTO,
            is ProductOfferSyndicateDTO,
            -> true

            is ProductOfferUnknownDTO -> false
            null -> false
        }
        if (available && product != null) {
            binding.otherActionLayout.visibility = View.VISIBLE
            binding.txtOtherDescription.visibility = View.VISIBLE
            binding.txtOtherAction.visibility = View.VISIBLE

            setOtherDescriptionAsNextDrawPrize(product)
            binding.txtOtherAction.setText(R.string.account_ticket_details_list_action_playnow)
            binding.txtOtherAction.setOnClickListener {
                listener?.onActionClicked(this, product, TicketCreationAction.PRIMARY, source)
            }
        }
    }

    /**
     * The autoplay row always shows its description. The Settings action is hidden while the
     * order's draw status is Open and shown for every other status.
     */
    private fun setAsAutoplayAction(order: BaseOrderDTO) {
        val status = TicketDrawDisplayStatus.fromOrder(order)

        binding.otherActionLayout.visibility = View.VISIBLE
        binding.txtOtherDescription.visibility = View.VISIBLE
        binding.txtOtherDescription.setText(R.string.account_ticket_details_list_autoplay_description)

        if (status != TicketDrawDisplayStatus.Open) {
            binding.txtOtherAction.visibility = View.VISIBLE
            binding.txtOtherAction.setText(R.string.account_ticket_details_list_action_settings)
            binding.txtOtherAction.setOnClickListener {
                listener?.onSettingsClicked(
                    this@OrderCardView,
                    order
                )
            }
        } else {
            binding.txtOtherAction.visibility = View.GONE
        }
    }

    /**
     * Only these four text views change colour; the status text and the details link keep their
     * layout colours.
     */
    private fun setCardLayoutColours(color: Int) {
        binding.txtOtherDescription.setTextColor(color)
        binding.txtDrawDate.setTextColor(color)
        binding.txtDescription.setTextColor(color)
        binding.txtPrizes.setTextColor(color)
    }

    /**
     * `describeNextDraw` never returns null, so INVISIBLE is used only for a null offer, which
     * keeps the row's space reserved.
     */
    private fun setOtherDescriptionAsNextDrawPrize(upcomingProductOffer: ProductOfferDTO?) {
        val nextDrawContent = upcomingProductOffer?.let { describeNextDraw(it) }

        if (nextDrawContent != null) {
            binding.txtOtherDescription.text = nextDrawContent
            binding.txtOtherDescription.visibility = View.VISIBLE
        } else {
            binding.txtOtherDescription.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows or hides the progress overlay on top of the card; it is independent of `bindOrder` and
     * is not reset by it.
     */
    fun setBusy(busy: Boolean) {
        binding.progressOverlay.visibility = if (busy) View.VISIBLE else View.GONE
    }
}
