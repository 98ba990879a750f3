/*
 * Binds a CountdownDisplayItem into a countdown row: it fills the draw text from a string resource
 * with the draw number and formatted draw date, hands the close date to the countdown view, then
 * applies the item's spacing as margins.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.databinding.ViewHolderCountdownBinding
import com.solrenix.jumbolottolibrary.utils.formatDateOnlyLongShortMonth

class CountdownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewHolderCountdownBinding.bind(itemView)

    fun bind(item: CountdownDisplayItem) {
        binding.txtNumberAndDate.text = itemView.resources.getString(
            R.string.ticket_creation_raffles_prize_details_draw_details,
            item.drawNumber,
            item.drawDate?.let { it.formatDateOnlyLongShortMonth(itemView.context) }
        )
        binding.countDown.setCloseDate(item.closeDate)

        item.spacing.applyMargins(itemView)
    }

    companion object {
        /**
         * The layout resource id doubles as the row's view type number.
         */
        const val VIEW_TYPE = R.layout.view_holder_countdown
    }

}
