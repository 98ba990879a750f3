/*
 * Shows one product cart item as a card: the branding logo, the price, a title chosen by product
 * type and draw date or offset, a subtitle built from the description, the recurring mode and the
 * draw days, and a duration panel with a recurring toggle. bindItem stores the item and offer and
 * fills every part. updateSubtitle reads the stored item and the allowView flag, so it does
 * nothing until an item is bound. The suppressListener flag is raised during binding so that
 * toggle changes made by the code do not reach the Listener. User actions on the toggle, the
 * delete icon and the subtitle are forwarded to the Listener given to setListener.
 */
package com.solrenix.jumbolottolibrary.ui.cart

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.ProductOfferCartItemCardViewBinding
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.ui.common.DrawDayFormatter
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.cart.BaseProductCartItemDTO
import com.solrenix.services.dto.cart.SyndicateCartItemDTO
import com.solrenix.util.analytics.privacy.PrivacyMode
import com.solrenix.util.misc.convertDpToPx
import com.solrenix.util.text.SpannedTextBuilder

/**
 * View for a [ProductOfferDTO] item in the cart
 */
@SuppressLint("ViewConstructor")
class ProductOfferCartItemCardView(
    context: Context, attrs: AttributeSet?,
    private val brandingManager: BrandingManager,
    private val imageLoader: ImageLoader
) : CardView(context, attrs) {

    /**
     * Callbacks receive this card, so the caller can read mItem and mProductOffer from it.
     */
    interface Listener {

        fun onToggled(card: ProductOfferCartItemCardView, checked: Boolean)

        fun onDeleteClicked(card: ProductOfferCartItemCardView)

        fun onSubtitleClicked(card: ProductOfferCartItemCardView)
    }

    /**
     * The [BaseProductCartItemDTO] this card is currently bound with
     */
    internal var mItem: BaseProductCartItemDTO? = null

    /**
     * The [ProductOfferDTO] this card is currently bound with
     */
    internal var mProductOffer: ProductOfferDTO? = null

    /**
     * Inflated with this card as parent, so the layout's views become children of the card.
     */
    private val binding = ProductOfferCartItemCardViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These four labels are built once per card and handed to DurationTextBinder.bindDurationText
     * on every bind.
     */
    private val weeklyLabel = DurationTextBinder.buildTitledDescription(context)
    private val multiWeekLabel = DurationTextBinder.buildTitledNote(context)
    private val singleDrawLabel = DurationTextBinder.buildNoticeText(context)
    private val subscriptionLabel = DurationTextBinder.buildSecondaryNotice(context)

    /**
     * Whether or not viewing the item is allowed; the subtitle is shown as a link when it is
     */
    private var allowView: Boolean = false

    private var listener: Listener? = null

    /**
     * Each of the three flags defaults to true, whether or not attrs are given. setAllowView here
     * calls updateSubtitle, which returns early because mItem is still null.
     */
    init {
        val cardRadius = context.convertDpToPx(4)
        radius = cardRadius.toFloat()
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.productOfferCartItemCardView).let {
                setAllowActions(it.getBoolean(R.styleable.productOfferCartItemCardView_allowActions, true))
                setAllowDelete(it.getBoolean(R.styleable.productOfferCartItemCardView_allowDelete, true))
                setAllowView(it.getBoolean(R.styleable.productOfferCartItemCardView_allowView, true))
                it.recycle()
            }
        } else {
            setAllowActions(true)
            setAllowDelete(true)
            setAllowView(true)
        }
        bindListeners()
    }

    /**
     * True only while bindItem runs, so the checked-change listener ignores toggle changes made
     * while binding.
     */
    private var suppressListener = false

    /**
     * True when the bound item is a social syndicate share. It is passed to DurationTextBinder,
     * and switching the toggle off then needs confirmation.
     */
    private var restricted = false

    /**
     * Rebuilds the subtitle at once, so the link style and the trailing arrow follow the new flag
     * if an item is bound.
     */
    fun setAllowView(allowView: Boolean) {
        this.allowView = allowView
        updateSubtitle()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * When `true`, make this view disabled and show a loading view over it
     */
    fun setBusy(busy: Boolean) {
        // Disabling the card while busy keeps it from accepting input until setBusy(false).
        isEnabled = !busy
        binding.loadingLayout.visibility = if (busy) View.VISIBLE else View.GONE
    }

    /**
     * When `false`, hide the duration panel
     */
    fun setAllowActions(allowActions: Boolean) {
        binding.durationPanel.visibility = if (allowActions) View.VISIBLE else View.GONE
    }

    /**
     * Show "delete" button in this card if [allowDelete] is `true`
     * @param allowDelete whether to show the delete button
     */
    fun setAllowDelete(allowDelete: Boolean) {
        binding.imgDelete.visibility = if (allowDelete) View.VISIBLE else View.GONE
    }

    fun bindItem(
        item: BaseProductCartItemDTO,
        productOffer: ProductOfferDTO?,
        canSubscription: Boolean,
        canFavourite: Boolean,
        canAutoplay: Boolean
    ) {
        // Must be set before anything touches the toggle, and is cleared at the end of this
        // method.
        suppressListener = true
        this.mItem = item
        this.mProductOffer = productOffer
        // asSyndicateItem()!! assumes every SyndicateShare item converts to a syndicate item.
        restricted = item.productType == ProductType.SyndicateShare &&
            item.asSyndicateItem()!!.isSocialSyndicate
        val branding = brandingManager.getBranding(item.resolveBrandingKey())
        imageLoader.loadLogoImage(branding, binding.imgLogo)
        binding.imgLogo.setTag(R.id.brandingName, branding.name)
        binding.imgLogo.contentDescription = branding.description
        binding.txtValue.text = FormatUtil.formatMoney(item.price.amount, false)
        // Built before the when, because the SyndicateShare branch may clear allowView and rebuild
        // it.
        updateSubtitle()
        when (item.productType) {
            ProductType.RaffleTicket -> {
                binding.txtTitle.text =
                    FormatUtil.formatDateMedium(binding.txtTitle.context, item.drawDate!!)
            }
            // drawDate takes priority. Otherwise a positive drawOffset such as 3 puts the ordinal
            // of 3 into drawOffsetTitle, a null or zero offset gives nextDrawTitle, and no offset
            // at all gives undatedDrawTitle.
            ProductType.LotteryTicket -> if (item.drawDate != null) {
                binding.txtTitle.text =
                    FormatUtil.formatDateMedium(binding.txtTitle.context, item.drawDate!!)
            } else if (item.hasDrawOffset()) {
                val offset = item.drawOffset
                if (offset != null && offset > 0) {
                    binding.txtTitle.text = context.getString(
                        R.string.drawOffsetTitle,
                        FormatUtil.englishOrdinal(offset)
                    )
                } else {
                    binding.txtTitle.text = resources.getString(R.string.nextDrawTitle)
                }
            } else {
                binding.txtTitle.text = resources.getString(R.string.undatedDrawTitle)
            }
            ProductType.SyndicateShare -> {
                val syndicate = item.asSyndicateItem()
                binding.txtTitle.text =
                    FormatUtil.formatDateMedium(binding.txtTitle.context, item.drawDate!!)
                // Can only narrow allowView: true becomes false for a social syndicate, and false
                // stays false.
                setAllowView(
                    if (allowView) {
                        !syndicate!!.isSocialSyndicate
                    } else {
                        false
                    }
                )
            }
            else -> throw UnsupportedOperationException(
                "Unsupported product type " +
                    item.productType.name
            )
        }

        // Null for non-lottery items, so numWeeks and the draw count are passed on as null.
        val lotteryItem = item.asLotteryItem()
        val ticketDrawCount = lotteryItem?.numDraws
        val numWeeks = lotteryItem?.numWeeks
        DurationTextBinder.bindDurationText(
            context, resources, binding.durationPanel, binding.txtDuration, binding.recurringToggle,
            productOffer, item.productType, item.recurringType, item.recurringAvailability,
            restricted,
            canAutoplay, item.isAutoplay, canSubscription, item.isSubscription, canFavourite,
            item.isFavourite, numWeeks, ticketDrawCount, singleDrawLabel, subscriptionLabel,
            weeklyLabel, multiWeekLabel
        )

        suppressListener = false
    }

    private fun updateSubtitle() {
        val item = this.mItem ?: return

        // Autoplay is checked before subscription. The leading space separates the label from the
        // description.
        val recurringString = when {
            item.isAutoplay -> " %s".format(resources.getString(R.string.recurringAutoplay))
            item.isSubscription -> " %s".format(resources.getString(R.string.recurringSubscription))
            else -> ""
        }

        // The link style is used only when viewing is allowed, matching the arrow appended below.
        val textAppearanceSpan = if (allowView) {
            TextAppearanceSpan(context, R.style.linkSubtitleText)
        } else {
            TextAppearanceSpan(context, R.style.plainSubtitleText)
        }

        var description = item.description

        // Draw days are appended only when the offer's lottery ticket has more than one day. For
        // example, an offer with 2 days and non-empty item drawDays gives the description followed
        // by the days in parentheses. A null offer counts as 0 days and is skipped.
        if (item.productType == ProductType.LotteryTicket) {
            val days = mProductOffer?.asLotteryTicket()?.days.orEmpty().size
            if (days > 1) {
                val drawDays = item.asLotteryItem()!!.drawDays
                if (drawDays.isNotEmpty()) {
                    description = "%s %s".format(
                        description,
                        DrawDayFormatter.formatDaysInParentheses(resources, drawDays)
                    )
                }
            }
        }

        // Social syndicate subtitles get PrivacyMode.EXCLUDE. Every other item gets NONE, which
        // also replaces any mode left from an earlier bind.
        val privacy = when (item) {
            is SyndicateCartItemDTO -> {
                if (item.isSocialSyndicate) {
                    PrivacyMode.EXCLUDE
                } else {
                    PrivacyMode.NONE
                }
            }
            else -> PrivacyMode.NONE
        }
        privacy.applyPrivacy(binding.txtSubtitle)

        // One span covers the description, the recurring label and, when viewing is allowed, the "
        // ›" arrow.
        val subtitleString = SpannedTextBuilder()
            .apply {
                openSpan(textAppearanceSpan)
                appendString(description)
                appendString(recurringString)
                appendString(if (allowView) " ›" else "")
            }
            .build()

        binding.txtSubtitle.text = subtitleString
    }

    private fun bindListeners() {
        // Events are dropped while binding or when no listener is set.
        binding.recurringToggle.setOnCheckedChangeListener { _, checked ->
            if (!suppressListener && listener != null) {
                // If the user dismisses the dialog, the toggle is set back to true. That fires
                // this listener again with checked true, and because it is not restricted-and-off,
                // onToggled(card, true) is called.
                if (restricted && !checked) {
                    // Turning off a social syndicate needs confirmation; cancelling turns the toggle back on
                    AlertDialog.Builder(context)
                        .setTitle(R.string.cancelSocialSyndicateTitle)
                        .setMessage(R.string.cancelSocialSyndicateMessage)
                        .setPositiveButton(
                            R.string.cancelSocialSyndicateConfirm,
                            { _, _ -> listener?.onToggled(this@ProductOfferCartItemCardView, checked) }
                        )
                        .setNegativeButton(
                            R.string.cancelSocialSyndicateDismiss,
                            { _, _ -> binding.recurringToggle.isChecked = true }
                        )
                        .setOnCancelListener { binding.recurringToggle.isChecked = true }
                        .create()
                        .show()
                } else {
                    // Covers turning the toggle on, and turning it off for items that are not
                    // restricted.
                    listener?.onToggled(this@ProductOfferCartItemCardView, checked)
                }
            }
        }
        // Both clicks are forwarded whatever allowView says. The subtitle only changes its
        // styling.
        binding.imgDelete.setOnClickListener { listener?.onDeleteClicked(this) }
        binding.txtSubtitle.setOnClickListener { listener?.onSubtitleClicked(this) }
    }
}
