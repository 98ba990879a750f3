/*
 * Renders an unavailable raffle offer as a card with the lottery's logo. Tapping the card only
 * shows a short toast. Holders are made through Factory.create, which captures one image loader
 * and one branding manager for every holder it builds. bind then loads or clears the logo and sets
 * the card margins.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.BarrierLoadingCardBinding
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class UnavailableRaffleViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val brandingManager: BrandingManager
) : RecyclerView.ViewHolder(itemView) {

    init {
        // Unavailable offers only show a message when tapped
        itemView.setOnClickListener {
            Toast.makeText(itemView.context, R.string.unavailable_offer_message, Toast.LENGTH_SHORT).show()
        }
    }

    private val binding: BarrierLoadingCardBinding = BarrierLoadingCardBinding.bind(itemView)

    fun bind(item: UnavailableRaffleDisplayItem) {
        item.offer.title
        val lottery = item.offer.lottery
        if (lottery != null) {
            // Branding is looked up by lottery id on each bind.
            imageLoader.loadLogoImage(brandingManager.getBranding(lottery.id), binding.image)
        } else {
            // Clears the image so a recycled holder does not keep the logo of a previous offer.
            imageLoader.reset(binding.image)
        }

        item.spacing.applyMargins(binding.card)
    }

    companion object Factory {
        @JvmField
        val VIEW_TYPE: Int = R.layout.unavailable_raffle_item

        fun create(imageLoader: ImageLoader, brandingManager: BrandingManager): ViewTypes.ViewHolderFactory<UnavailableRaffleViewHolder> {
            return object : ViewTypes.ViewHolderFactory<UnavailableRaffleViewHolder>() {
                /**
                 * Every holder from this factory shares the loader and manager passed to create.
                 */
                override fun createHolder(itemView: View): UnavailableRaffleViewHolder =
                    UnavailableRaffleViewHolder(itemView, imageLoader, brandingManager)
            }
        }
    }
}
