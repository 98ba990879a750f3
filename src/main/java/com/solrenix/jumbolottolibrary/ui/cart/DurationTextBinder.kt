/*
 * Decides what a cart item's duration panel shows. It picks text and toggle state from the product
 * type, recurring purchase type, availability and feature flags, then writes them into the given
 * TextView and SwitchCompat or hides the panel. Branch order sets priority: a shown favourite
 * wins, then a raffle subscription, then autoplay, and otherwise the panel is hidden. Local helper
 * functions share the captured views, offer and flags. Separate builders make styled notices with
 * a medium-font title and a smaller body paragraph.
 */
package com.solrenix.jumbolottolibrary.ui.cart

import android.content.Context
import android.content.res.Resources
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.ui.mediumFontSpan
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.RecurringAvailability
import com.solrenix.services.dto.RecurringPurchaseType
import com.solrenix.util.text.SpannedTextBuilder

/**
 * Holds no state; every function reads only its arguments and resources.
 */
object DurationTextBinder {

    /**
     * Fills the duration panel of a cart item: either a fixed description, a description with the
     * recurring toggle, or hides the panel when no recurring option applies.
     */
    fun bindDurationText(context: Context, res: Resources, durationPanel: ViewGroup, txtDuration: TextView, recurringToggle: SwitchCompat, dto: ProductOfferDTO?, productType: ProductType, recurringType: RecurringPurchaseType, recurringAvailability: RecurringAvailability, isSocialSyndicate: Boolean, isAutoplayAvailable: Boolean, isAutoplayEnabled: Boolean, isSubscriptionAvailable: Boolean, isRecurringEnabled: Boolean, isFavourite: Boolean, isFavouriteShown: Boolean, numWeeks: Int?, numDraws: Int?, alwaysAutoplayDescription: CharSequence, alwaysSubscriptionDescription: CharSequence, autoplayDescription: CharSequence, autoplaySyndicateDescription: CharSequence) {

        // Uses the offer's own recurring message when both title and paragraph are present
        fun buildAutoplayDescription(recurringSpecsAutoplay: CharSequence): CharSequence {
            // These come from the offer's raffle recurring message. Any null along the chain,
            // including a null dto, sends the result to the recurringSpecsAutoplay fallback.
            val title = dto?.asRaffleTicket()?.recurringInformation?.recurringMessage?.title
            val paragraph = dto?.asRaffleTicket()?.recurringInformation?.recurringMessage?.paragraph
            if (title != null && paragraph != null) {
                // The title goes in the medium font span, then a newline, then the paragraph at
                // the noticeTextSize dimension in pixels.
                val spanBuilder = SpannedTextBuilder()
                spanBuilder.openSpan(mediumFontSpan(context))
                spanBuilder.appendString(title)
                spanBuilder.closeSpan()
                spanBuilder.appendString("\n")
                spanBuilder.openSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.noticeTextSize)))
                spanBuilder.appendString(paragraph)
                return spanBuilder.build()
            } else {
                return recurringSpecsAutoplay
            }
        }

        fun bindAutoplayText(recurringSpecsAutoplay: CharSequence, recurringSpecsAutoplaySyndicate: CharSequence) {
            // Syndicate purchases get the syndicate wording as the fallback. The offer's own
            // recurring message still takes precedence inside buildAutoplayDescription.
            txtDuration.text = buildAutoplayDescription(if (isSocialSyndicate) recurringSpecsAutoplaySyndicate else recurringSpecsAutoplay)
            // For optional autoplay the toggle is shown and checked to match isAutoplayEnabled.
            // showTextHideToggle sets the same view GONE, so visibility is set both ways.
            recurringToggle.visibility = View.VISIBLE
            recurringToggle.isChecked = isAutoplayEnabled
        }

        // The views arrive as parameters even though the same ones are captured; every caller
        // passes the outer txtDuration and recurringToggle.
        fun showTextHideToggle(textInfo : CharSequence, txtDuration : TextView, recurringToggle : SwitchCompat) {
            txtDuration.text = textInfo
            recurringToggle.visibility = View.GONE
        }

        // If the flag is true, the fixed text is shown without the toggle; otherwise the whole
        // panel is hidden. For example, an Always-autoplay lottery ticket with isAutoplayEnabled
        // false shows nothing.
        fun applyDescriptionOrHidePanel(descInfo: Boolean, txtDuration: TextView, recurringToggle: SwitchCompat, durationPanel: ViewGroup, recurringSpecsAutoplay: CharSequence) {
            if (descInfo) {
                showTextHideToggle(recurringSpecsAutoplay, txtDuration, recurringToggle)
            }
            else {
                durationPanel.visibility = View.GONE
            }
        }
        // The text comes from buildSubscriptionText, which falls back to resource strings part by
        // part. The toggle follows isRecurringEnabled.
        fun bindSubscriptionText() {
            txtDuration.text = buildSubscriptionText(dto, context)
            recurringToggle.visibility = View.VISIBLE
            recurringToggle.isChecked = isRecurringEnabled
        }
        // Same logic as applyDescriptionOrHidePanel with the panel argument first; it is used for
        // Always subscriptions.
        fun applyDescriptionOrHideGroup(descInfo: Boolean, durationPanel: ViewGroup, txtDuration: TextView, recurringToggle: SwitchCompat, recurringSpecsSubscription: CharSequence) {
            if (descInfo) {
                showTextHideToggle(recurringSpecsSubscription, txtDuration, recurringToggle)
            }
            else {
                durationPanel.visibility = View.GONE
            }
        }

        // The favourite check comes first, so a favourited item shown as favourite never gets
        // recurring text or a toggle, whatever its recurring settings.
        if (isFavourite && isFavouriteShown) {
            val textInfo = res.getString(R.string.durationFavourited)
            showTextHideToggle(textInfo, txtDuration, recurringToggle)
        }
        else if(isSubscriptionAvailable && productType == ProductType.RaffleTicket && recurringType == RecurringPurchaseType.Subscription) {
            // Availability values not listed change nothing: text, toggle and panel visibility
            // stay as they were.
            when(recurringAvailability) {
                RecurringAvailability.Always, RecurringAvailability.Always -> {
                    applyDescriptionOrHideGroup(isRecurringEnabled, durationPanel, txtDuration, recurringToggle, alwaysSubscriptionDescription)
                }
                RecurringAvailability.Optional -> {
                    bindSubscriptionText()
                }
                else -> {}
            }
        } else if(isAutoplayAvailable && recurringType == RecurringPurchaseType.Autoplay) {
            when(productType) {
                ProductType.LotteryTicket -> {
                    when(recurringAvailability) {
                        RecurringAvailability.Optional -> {
                            bindAutoplayText(autoplayDescription, autoplaySyndicateDescription)
                        }
                        RecurringAvailability.Always, RecurringAvailability.Always -> {
                            applyDescriptionOrHidePanel(isAutoplayEnabled, txtDuration, recurringToggle, durationPanel, alwaysAutoplayDescription)
                        }
                        else -> {}
                    }
                }
                // Syndicate shares follow the same rules as lottery tickets. The choice of
                // syndicate wording depends on isSocialSyndicate, not on the product type.
                ProductType.SyndicateShare -> {
                    when(recurringAvailability) {
                        RecurringAvailability.Optional -> {
                            bindAutoplayText(autoplayDescription, autoplaySyndicateDescription)
                        }
                        RecurringAvailability.Always, RecurringAvailability.Always -> {
                            applyDescriptionOrHidePanel(isAutoplayEnabled, txtDuration, recurringToggle, durationPanel, alwaysAutoplayDescription)
                        }
                        else -> {}
                    }
                }
                ProductType.RaffleTicket -> {
                    when(recurringAvailability) {
                        RecurringAvailability.Always -> {
                            applyDescriptionOrHidePanel(isAutoplayEnabled, txtDuration, recurringToggle, durationPanel, alwaysAutoplayDescription)
                        }
                        RecurringAvailability.Always, RecurringAvailability.Optional -> {
                            // A single week or draw is shown like the other product types
                            if (numWeeks == 1 || numDraws == 1) {
                                when (recurringAvailability) {
                                    RecurringAvailability.Always -> {
                                        applyDescriptionOrHidePanel(isAutoplayEnabled, txtDuration, recurringToggle, durationPanel, alwaysAutoplayDescription)
                                    }
                                    RecurringAvailability.Optional -> {
                                        bindAutoplayText(autoplayDescription, autoplaySyndicateDescription)
                                    }
                                    else -> {}
                                }
                            } else {
                                // Otherwise a fixed count is shown without the toggle. Weeks take
                                // precedence over draws, and if both are null the text is left
                                // unchanged.
                                when {
                                    numWeeks != null -> {
                                        // The count is passed as a string argument, so numWeeks 4
                                        // fills the durationWeeks format with "4".
                                        val textInfo = res.getString(R.string.durationWeeks, numWeeks.toString())
                                        showTextHideToggle(textInfo, txtDuration, recurringToggle)
                                    }
                                    numDraws != null -> {
                                        val textInfo = res.getString(R.string.durationDraws, numDraws.toString())
                                        showTextHideToggle(textInfo, txtDuration, recurringToggle)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
        else {
            // Only this branch and the two hide helpers touch the panel's visibility, always
            // setting it GONE. Nothing in this object sets it VISIBLE again.
            durationPanel.visibility = View.GONE
        }
    }

    /**
     * A single-part notice: the noticeText string in the medium font.
     */
    fun buildNoticeText(context: Context): CharSequence {
        val spanBuilder = SpannedTextBuilder()
        spanBuilder.openSpan(mediumFontSpan(context))
        spanBuilder.appendString(context.resources.getString(R.string.noticeText))
        return spanBuilder.build()
    }

    /**
     * Same shape as buildNoticeText, using the secondaryNotice string.
     */
    fun buildSecondaryNotice(context: Context): CharSequence {
        val spanBuilder = SpannedTextBuilder()
        spanBuilder.openSpan(mediumFontSpan(context))
        spanBuilder.appendString(context.resources.getString(R.string.secondaryNotice))
        return spanBuilder.build()
    }

    /**
     * Two-part text: titledTitle in the medium font, a newline, then titledDescription at the
     * noticeTextSize dimension.
     */
    fun buildTitledDescription(context: Context): CharSequence {
        val spanBuilder = SpannedTextBuilder()
        spanBuilder.openSpan(mediumFontSpan(context))
        spanBuilder.appendString(context.resources.getString(R.string.titledTitle))
        spanBuilder.closeSpan()
        spanBuilder.appendString("\n")
        spanBuilder.openSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.noticeTextSize)))
        spanBuilder.appendString(context.resources.getString(R.string.titledDescription))
        return spanBuilder.build()
    }

    /**
     * Differs from buildTitledDescription only in its body string, titledNote.
     */
    fun buildTitledNote(context: Context): CharSequence {
        val spanBuilder = SpannedTextBuilder()
        spanBuilder.openSpan(mediumFontSpan(context))
        spanBuilder.appendString(context.resources.getString(R.string.titledTitle))
        spanBuilder.closeSpan()
        spanBuilder.appendString("\n")
        spanBuilder.openSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.noticeTextSize)))
        spanBuilder.appendString(context.resources.getString(R.string.titledNote))
        return spanBuilder.build()
    }

    /**
     * Title and paragraph fall back independently. An offer message with a title but no paragraph
     * yields that title above the subscriptionSubTitle resource text.
     */
    private fun buildSubscriptionText(dto: ProductOfferDTO?, context: Context): CharSequence {
        val spanBuilder = SpannedTextBuilder()
        spanBuilder.openSpan(mediumFontSpan(context))
        val title = dto?.asRaffleTicket()?.recurringInformation?.recurringMessage?.title
            ?: context.resources.getString(R.string.subscriptionTitle)
        spanBuilder.appendString(title)
        spanBuilder.closeSpan()
        spanBuilder.appendString("\n")
        spanBuilder.openSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.noticeTextSize)))
        val subTitle = dto?.asRaffleTicket()?.recurringInformation?.recurringMessage?.paragraph
            ?: context.resources.getString(R.string.subscriptionSubTitle)
        spanBuilder.appendString(subTitle)
        return spanBuilder.build()
    }
}
