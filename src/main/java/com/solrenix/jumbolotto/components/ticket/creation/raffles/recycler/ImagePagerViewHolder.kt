/*
 * Shows the images of an ImageListViewHolder item in a carousel and applies the item's margins.
 * The companion's factory captures an image loader provider and an optional carousel listener. It
 * builds each holder by inflating the heading binding, with the view it is given as the parent.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewholderRaffleHeadingBinding
import com.solrenix.jumbolotto.ui.ImageCarouselView
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import javax.inject.Provider

class ImagePagerViewHolder(
    private val viewBinding: ViewholderRaffleHeadingBinding,
    private val imageLoader: Provider<ImageLoader>,
    private val listener: ImageCarouselView.ImageCarouselListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(item: ImageListViewHolder) {
        // The loader is obtained from the Provider on every bind rather than kept in a field, and
        // the carousel uses the inline display context.
        viewBinding.carouselView.setImages(
            item.galleryContent,
            listener,
            imageLoader.get(),
            ImageCarouselView.DisplayContext.INLINE,
            false
        )
        // Margins are applied again on every bind because the holder may be reused for another
        // item with different spacing.
        item.spacing.applyMargins(itemView)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.viewholder_raffle_heading

        fun factory(
            imageLoader: Provider<ImageLoader>,
            listener: ImageCarouselView.ImageCarouselListener?
        ): ViewTypes.ViewHolderFactory<ImagePagerViewHolder> {
            return object : ViewTypes.ViewHolderFactory<ImagePagerViewHolder>() {
                override fun createHolder(itemView: View): ImagePagerViewHolder {
                    // Inflates with attachToRoot false, so itemView only supplies layout params
                    // and the holder's root is the new binding root. The cast throws if itemView
                    // is not a ViewGroup.
                    val viewBinding = ViewholderRaffleHeadingBinding.inflate(
                        LayoutInflater.from(itemView.context),
                        itemView as ViewGroup,
                        false
                    )
                    return ImagePagerViewHolder(viewBinding, imageLoader, listener)
                }
            }
        }
    }
}
