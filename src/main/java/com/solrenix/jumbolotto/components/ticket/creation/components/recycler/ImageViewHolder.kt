/*
 * Binds one image into a list row, choosing between a pinch-zoom view and a plain aspect-ratio
 * view by the zoomable flag fixed at construction. Every click on the row goes to the listener
 * registered in init, whichever view is shown.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.databinding.ViewHolderImageBinding
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.image.ImageTarget
import com.solrenix.jumbolottolibrary.utils.image.TouchImageView
import com.solrenix.services.dto.ImageDTO

internal class ImageViewHolder(private val viewBinding: ViewHolderImageBinding, private val imageLoader: ImageLoader?,
                               val listener: ImageViewHolder.ClickListener,
                               private val zoomListener: TouchImageView.Listener?, private val zoomable: Boolean) : RecyclerView.ViewHolder(
    viewBinding.getRoot()
) {

    init {
        itemView.setOnClickListener { listener.onClick() }
    }

    fun bindImage(image: ImageDTO?) {
        val target: ImageTarget = if (zoomable) viewBinding.zoomableImage else viewBinding.image
        // A null loader skips loading, but visibility and aspect ratio are still applied. A null
        // image passes a null URL to the loader.
        imageLoader?.loadImage(image?.imageUrl, target)

        // In zoom mode the plain image is hidden with INVISIBLE rather than GONE, so it still
        // takes layout space.
        viewBinding.image.visibility = if (zoomable) View.INVISIBLE else View.VISIBLE
        viewBinding.zoomableImage.visibility = if (zoomable) View.VISIBLE else View.GONE
        if (zoomable) {
            if (zoomListener != null) {
                // A null zoomListener leaves any listener set earlier on this recycled view in
                // place.
                viewBinding.zoomableImage.setListener(zoomListener)
            }
        } else if (image != null) {
            viewBinding.image.setAspectRatio(image.getAspectRatioWithFallback())
        }
    }

    internal interface ClickListener {
        fun onClick()
    }

}
