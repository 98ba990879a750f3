/*
 * Shows one quick-pick card in a RecyclerView and reports taps on it. bind stores the item and
 * fills the card's icon, description and heading from it. A click passes the stored item to
 * whichever listener is set at that moment. A click before the first bind is dropped, because no
 * item is stored yet.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.components.TicketPickCardView
import com.solrenix.jumbolottolibrary.utils.resolvable
import com.solrenix.services.dto.BrandTheme
import com.solrenix.util.misc.formatText

class PickViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {

        @JvmField
        val VIEW_TYPE = R.layout.view_holder_quickplay
    }

    var listener: ClickListener? = null
    private val pickCard = itemView as TicketPickCardView
    private var displayItem: QuickPickDisplayItem? = null

    init {
        pickCard.setOnClickListener {
            // displayItem is read at click time, so the listener gets the item from the latest
            // bind, not the item present when this holder was created.
            listener?.onItemClick(this, displayItem ?: return@setOnClickListener)
        }
    }

    fun bind(displayItem: QuickPickDisplayItem) {
        this.displayItem = displayItem
        itemView.setTag(R.id.espresso, displayItem.quantity)

        pickCard.apply {
            setCardIcon(displayItem.cardImage, displayItem.quantity.toString().formatText(), BrandTheme.defaultTheme)
            // The description takes two format arguments: the quantity, then the game-name plural
            // picked for that quantity.
            setDescription(resources
                .getString(displayItem.descriptionResource, displayItem.quantity.toString(), resources.getQuantityString(displayItem.gameName, displayItem.quantity))
                .formatText()
            )
            setHeading(displayItem.amount.resolvable())
        }
    }

    interface ClickListener {

        fun onItemClick(holder: PickViewHolder, item: QuickPickDisplayItem)
    }
}
