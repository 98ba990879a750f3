/*
 * Shows a list of images in a swipeable pager with a page counter and a caption, and passes page
 * changes, taps and zoom state to its owner. setImages stores the list, listener, loader and zoom
 * flag in fields, and the inner adapter reads those fields when it creates and binds holders, so
 * no pages appear until setImages has run. Each page selection, and each refreshPage call, goes
 * through updatePage, which rewrites the counter and caption and tells the listener. While an
 * image reports itself zoomed, swiping between pages is turned off.
 */
package com.solrenix.jumbolotto.ui

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.ImageViewHolder
import com.solrenix.jumbolotto.databinding.ImageCarouselViewBinding
import com.solrenix.jumbolotto.databinding.ViewHolderImageBinding
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.image.TouchImageView
import com.solrenix.services.dto.ImageDTO

class ImageCarouselView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val viewBinding: ImageCarouselViewBinding =
        ImageCarouselViewBinding.inflate(LayoutInflater.from(context), this, true)

    var imageList: List<ImageDTO>? = null
    var listener: ImageCarouselListener? = null
    var imageLoader: ImageLoader? = null
    var zoomable: Boolean = false

    private fun updatePage(pageNum: Int) {
        // The counter is one-based, so page index 2 of a five-image list reads "3/5".
        viewBinding.txtPageCount.text = "${pageNum + 1}/${imageList?.size}"
        // getOrNull turns an index past the end into a blank caption instead of an exception.
        viewBinding.txtDescription.text = imageList?.getOrNull(pageNum)?.contentDescription
        listener?.onPageSelected(pageNum)
    }

    fun setImages(
        images: List<ImageDTO>,
        listener: ImageCarouselListener?,
        imageLoader: ImageLoader,
        displayContext: DisplayContext,
        zoomable: Boolean
    ) {
        this.imageList = images
        this.listener = listener
        this.imageLoader = imageLoader
        this.zoomable = zoomable

        // Routes every page the pager settles on through updatePage, so the counter, caption and
        // listener follow swipes and setCurrentItem calls.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePage(position)
            }
        })

        // The adapter is set only after the fields above are assigned, because it reads imageList,
        // imageLoader and zoomable.
        viewBinding.viewPager.adapter = ImageAdapter()

        when (displayContext) {
            // INVISIBLE hides the caption but keeps its space, so the layout is the same height
            // inline and fullscreen.
            DisplayContext.INLINE -> viewBinding.txtDescription.visibility = View.INVISIBLE
            DisplayContext.FULLSCREEN -> viewBinding.txtDescription.visibility = View.VISIBLE
        }

        // With zero or one image the counter is removed from the layout.
        viewBinding.txtPageCount.visibility = if (images.size <= 1) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Fills the counter and caption for the current page right away instead of waiting for a
        // page change.
        refreshPage()
    }

    fun refreshPage() {
        updatePage(viewBinding.viewPager.currentItem)
    }

    // Only this view's own state is restored and saved, not that of its children
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    fun setCurrentItem(newPageNum: Int) {
        viewBinding.viewPager.currentItem = newPageNum
    }

    internal inner class ImageAdapter : RecyclerView.Adapter<ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(
                ViewHolderImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                imageLoader,
                object : ImageViewHolder.ClickListener {
                    override fun onClick() {
                        imageList?.let { images ->
                            listener?.onImagesClicked(
                                images,
                                viewBinding.viewPager.currentItem
                            )
                        }
                    }
                },
                object : TouchImageView.Listener {
                    override fun onZoomedStateChanged(zoomed: Boolean?) {
                        // Only an explicit true disables swiping; false or null turns it back on.
                        viewBinding.viewPager.isUserInputEnabled = zoomed != true
                    }
                },
                zoomable
            )
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // The position is in range because getItemCount is derived from the same list.
            holder.bindImage(imageList?.get(position))
        }

        /**
         * With no list set the pager shows no pages.
         */
        override fun getItemCount(): Int = imageList?.size ?: 0
    }

    interface ImageCarouselListener {
        fun onPageSelected(position: Int)
        fun onImagesClicked(images: List<ImageDTO>, page: Int)
    }

    enum class DisplayContext {
        INLINE,
        FULLSCREEN
    }
}
