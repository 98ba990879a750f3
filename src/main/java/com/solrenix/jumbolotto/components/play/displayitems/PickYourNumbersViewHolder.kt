/*
 * Holder for the pick-your-numbers card: its factory captures a click listener, the constructor
 * wires the whole row to that listener, and each bind redraws the background.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ListItemPickYourNumbersBinding
import com.solrenix.jumbolotto.ui.placements.GradientBackgrounds
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class PickYourNumbersViewHolder(itemView: View, private val listener: ClickListener) :
    RecyclerView.ViewHolder(itemView) {

    private val binding: ListItemPickYourNumbersBinding = ListItemPickYourNumbersBinding.bind(itemView)

    interface ClickListener {
        fun onItemClicked()
    }

    init {
        // Set once per holder rather than per bind, so a recycled holder keeps the same listener
        // and the tap reports no item.
        itemView.setOnClickListener { listener.onItemClicked() }
    }

    fun bind(boundItem: PickYourNumbersDisplayItem) {
        // The drawable is built from the teal gradient on every bind, so every card of this type
        // shows the same background.
        binding.background.background =
            GradientBackgrounds.createBackground(PlayTealGradient.getGradient())
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_pick_your_numbers

        fun creatorFor(listener: ClickListener): ViewTypes.ViewHolderFactory<PickYourNumbersViewHolder> {
            return object : ViewTypes.ViewHolderFactory<PickYourNumbersViewHolder>() {
                override fun createHolder(itemView: View): PickYourNumbersViewHolder {
                    return PickYourNumbersViewHolder(itemView, listener)
                }
            }
        }
    }
}
