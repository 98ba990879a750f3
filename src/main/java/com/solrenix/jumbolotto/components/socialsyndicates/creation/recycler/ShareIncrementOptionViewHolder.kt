/*
 * Binds a share-increment option to a pick card and forwards taps. A card click reports the bound
 * increment, and an info tap reports the session offer info when the item has some. Holders come
 * only from the companion factory because the constructor is private.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.components.TicketPickCardView
import com.solrenix.services.dto.social.SessionGameOfferInfoDTO
import com.solrenix.services.dto.social.ShareIncrementDTO
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class ShareIncrementOptionViewHolder private constructor(
    itemView: View,
    val listener: Listener?,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The layout root must be a TicketPickCardView, and any other view fails this cast.
     */
    private val pickCard = itemView as TicketPickCardView
    private var shareIncrement: ShareIncrementDTO? = null

    init {
        // shareIncrement is null before the first bind, so earlier clicks are ignored.
        pickCard.setOnClickListener {
            shareIncrement?.let { listener?.onShareIncrementClicked(this, it) }
        }
    }

    fun bind(item: ShareIncrementOptionDisplayItem) {
        shareIncrement = item.shareIncrementDTO
        pickCard.isSelected = item.selected
        pickCard.setDescription(
            textRes(R.string.social_syndicates_creation_step_per_person),
        )
        pickCard.setCardIcon(item.cardSize, item.iconText, item.branding)
        pickCard.setHeading(item.headingText)
        // The info listener is cleared when there is no offer info, so a recycled card never keeps
        // a previous item's listener.
        item.sessionGameOfferInfo?.let {
            pickCard.onInfoClickListener = { listener?.onInfoClicked(this, it) }
        } ?: run { pickCard.onInfoClickListener = null }
    }

    companion object {
        const val VIEW_TYPE = R.layout.list_item_monetary_option

        /**
         * JvmStatic exposes createFactory as a static method to Java callers.
         */
        @JvmStatic
        fun createFactory(listener: Listener): ViewTypes.ViewHolderFactory<ShareIncrementOptionViewHolder> =
            ShareIncrementOptionViewHolderCreator(listener)

        private class ShareIncrementOptionViewHolderCreator(
            private val listener: Listener,
        ) : ViewTypes.ViewHolderFactory<ShareIncrementOptionViewHolder>() {
            override fun createHolder(itemView: View) = ShareIncrementOptionViewHolder(itemView, listener)
        }
    }

    interface Listener {
        fun onShareIncrementClicked(
            holder: ShareIncrementOptionViewHolder,
            shareIncrement: ShareIncrementDTO,
        )

        fun onInfoClicked(holder: ShareIncrementOptionViewHolder, sessionGameOfferInfo: SessionGameOfferInfoDTO)
    }
}
