/*
 * Binds a RecurringPrizeInformationDisplayItem into a row that has one or two draw panels. The
 * first draw always fills the left views. The right panel is hidden when there is no second draw;
 * otherwise the shared bindViews helper fills it. Padding from the item's spacing is applied last.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewholderRecurringPrizeInformationBinding
import com.solrenix.util.font.toIconicsStyled

class RaffleDrawTypeHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewholderRecurringPrizeInformationBinding.bind(itemView)

    fun bind(item: RecurringPrizeInformationDisplayItem) {
        item.first.let {
            bindViews(
                draw = it,
                iconView = binding.txtIconLeft,
                titleView = binding.txtDrawTitleLeft,
                descriptionView = binding.txtDrawDescriptionLeft,
                frequencyView = binding.txtDrawFrequencyLeft
            )
        }

        // Visibility is set in both branches because the holder may be reused for an item with a
        // different number of draws.
        if (item.second == null) {
            binding.viewSecondDraw.visibility = View.GONE
        } else {
            binding.viewSecondDraw.visibility = View.VISIBLE
            item.second.let {
                bindViews(
                    draw = it,
                    iconView = binding.txtIconRight,
                    titleView = binding.txtDrawTitleRight,
                    descriptionView = binding.txtDrawDescriptionRight,
                    frequencyView = binding.txtDrawFrequencyRight
                )
            }
        }

        item.spacing.applyPadding(itemView)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.viewholder_recurring_prize_information

        private fun bindViews(
            draw: RecurringPrizeInformationDisplayItem.Item,
            iconView: TextView,
            titleView: TextView,
            descriptionView: TextView,
            frequencyView: TextView
        ) {
            // A missing icon yields empty text, so a reused view does not keep an old icon. The
            // text is set as spannable so the styled icon renders.
            iconView.setText(draw.icon.icon?.toIconicsStyled() ?: "", TextView.BufferType.SPANNABLE)
            titleView.text = draw.title
            // The description and frequency views are hidden for null or empty values and made
            // visible again otherwise. This resets a reused view whatever the previous item
            // showed.
            if (draw.description.isNullOrEmpty()) {
                descriptionView.visibility = View.GONE
            } else {
                descriptionView.text = draw.description
                descriptionView.visibility = View.VISIBLE
            }
            if (draw.frequency.isNullOrEmpty()) {
                frequencyView.visibility = View.GONE
            } else {
                frequencyView.text = draw.frequency
                frequencyView.visibility = View.VISIBLE
            }
        }
    }
}
