/*
 * Renders the upcoming-draw part of a result card: a jackpotted indicator, and a next-draw prize
 * line with a call-to-action that starts ticket creation. The caller supplies the jackpot info,
 * the offer and the listener through bind, and bind must run before the call-to-action does
 * anything. bind stores these in fields, and the click listener set in init reads those fields at
 * click time. Visibility and text are always set on both branches, so a view reused for a new bind
 * keeps nothing from the last one.
 */
package com.solrenix.jumbolotto.components.results

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.lottery.ProductOfferHelper
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.results.recycler.DrawViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction
import com.solrenix.jumbolotto.databinding.ViewUpcomingDrawBinding
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.services.dto.ProductOfferSyndicateDTO
import com.solrenix.services.dto.ProductOfferUnknownDTO
import com.solrenix.services.dto.draw.JackpotInfoDTO
import com.solrenix.services.dto.draw.JackpotStatus

class UpcomingDrawView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding: ViewUpcomingDrawBinding =
        ViewUpcomingDrawBinding.inflate(LayoutInflater.from(context), this)

    // Only this view's own state is saved and restored, not that of its children
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    /**
     * This field, productOffer and jackpotted are written only by bind and read only by the
     * call-to-action click listener.
     */
    private var listener: DrawViewHolder.DrawItemListener? = null

    private var productOffer: ProductOfferDTO? = null

    private var jackpotted: Boolean = false

    init {
        // The listener reads the fields when the click happens, so it reflects the most recent
        // bind. A click before any bind, or after binding a null offer, does nothing.
        binding.ctaText.setOnClickListener {
            productOffer?.let {
                listener?.onOfferTicketCreation(
                    it,
                    TicketCreationAction.PRIMARY,
                    if (jackpotted) {
                        ProductSource.RESULT_LIST_CARD_JACKPOTTED
                    } else {
                        ProductSource.RESULT_LIST_CARD
                    }
                )
            }
        }
    }

    fun bind(
        jackpotInfo: JackpotInfoDTO?,
        offer: ProductOfferDTO?,
        listener: DrawViewHolder.DrawItemListener?,
        hasOrders: Boolean,
        showUpcomingPrizePool: Boolean
    ) {
        this.listener = listener
        this.productOffer = offer
        // A null jackpotInfo or null status gives false, because only an exact JACKPOTTED status
        // matches.
        this.jackpotted = jackpotInfo?.status == JackpotStatus.JACKPOTTED
        // When the user has orders, the indicator stays hidden even if the draw is jackpotted.
        binding.txtJackpottedIndicator.visibility =
            if (jackpotted && !hasOrders) View.VISIBLE else View.GONE

        // All four conditions must hold to show the prize line. For example, a raffle offer that
        // is not available hides the whole group.
        if (offer != null && offer.isAvailable() && !hasOrders && showUpcomingPrizePool) {
            binding.grpUpcomingInfo.visibility = View.VISIBLE
            // The when has no else branch, so a new offer subtype needs its own branch here before
            // this compiles. A result of 0 means no text.
            @StringRes
            val stringRes: Int = when (offer) {
                is ProductOfferLotteryTicketDTO -> R.string.draw_result_details_text_next_draw
                is ProductOfferRaffleTicketDTO -> R.string.draw_result_details_text_next_draw_valued_at
                is ProductOfferSyndicateDTO -> R.string.draw_result_details_text_next_draw
                is ProductOfferUnknownDTO -> 0
            }
            // The text is cleared on the 0 case so that a reused view does not keep an earlier
            // draw's prize line.
            if (stringRes != 0) {
                binding.txtNextDraw.let {
                    it.text = with(ProductOfferHelper) {
                        // Both format arguments fall back to an empty string when the helper or
                        // formatter returns null, so getString never receives null.
                        resources.getString(
                            stringRes,
                            FormatUtil.formatMoney(getPrizePool(offer), false) ?: "",
                            getPrizePoolSuffix(offer) ?: ""
                        )
                    }
                }
            } else {
                binding.txtNextDraw.text = ""
            }
        } else {
            binding.grpUpcomingInfo.visibility = View.GONE
        }
    }
}
