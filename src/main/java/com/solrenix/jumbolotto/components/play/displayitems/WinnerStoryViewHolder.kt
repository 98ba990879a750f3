/*
 * Renders one winner-story card and handles taps on it. bind records the item and shows a progress
 * bar, the error text, or the post's image, title and excerpt. The click handler reads that
 * recorded item at tap time. A tap on a post with a link logs a screen view and opens the link in
 * a custom tab. A tap on the blank card, or on a post with an empty link, calls onReadMoreClicked,
 * and taps on the loading card do nothing.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderWinnerStoryBinding
import com.solrenix.jumbolottolibrary.ui.CustomTabsHelper
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.util.misc.ObjectUtils
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class WinnerStoryViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    listener: WinnerStoryListener?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * bind sets this and the click handler reads it. Until the first bind it is null, and taps are
     * ignored.
     */
    private var item: WinnerStoryDisplayItem? = null
    private val binding = ViewHolderWinnerStoryBinding.bind(itemView)

    companion object WinnerStoryFactory {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_winner_story

        fun create(imageLoader: ImageLoader, listener: WinnerStoryListener?): ViewTypes.ViewHolderFactory<WinnerStoryViewHolder> {
            return object : ViewTypes.ViewHolderFactory<WinnerStoryViewHolder>() {
                override fun createHolder(itemView: View): WinnerStoryViewHolder {
                    return WinnerStoryViewHolder(itemView, imageLoader, listener)
                }
            }
        }
    }

    init {
        // Without a listener no click handler is attached, so even posts with links cannot be
        // opened from the card.
        listener?.let { listener ->
            binding.rootView.setOnClickListener {
                item?.let {
                    if (!it.loading) {
                        if (it.post != null) {
                            if (it.post.blogPostLink.isNotEmpty()) {
                                AnalyticsUtil.trackScreen("Blog Web Article Screen")
                                CustomTabsHelper.openCustomTab(itemView.context, it.post.blogPostLink)
                                return@setOnClickListener
                            }
                        }

                        listener.onReadMoreClicked()
                    }
                }
            }
        }
    }

    fun bind(item: WinnerStoryDisplayItem) {
        this.item = item
        val post = item.post

        if (item.loading || post == null) {
            // INVISIBLE rather than GONE keeps the image's space in the layout.
            binding.image.visibility = View.INVISIBLE
            binding.txtTitle.text = ""
            binding.txtExcerpt.text = ""

            // Not loading here means the post is null, which is the blank card built for the error
            // state, so the error text replaces the spinner.
            binding.txtError.visibility = if (!item.loading) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (!item.loading) View.GONE else View.VISIBLE

            return
        }

        with(binding) {
            txtError.visibility = View.GONE
            progressBar.visibility = View.GONE

            // The image is made visible again here because a placeholder bind on this recycled
            // holder may have hidden it.
            if (!ObjectUtils.isEmpty(post.lastImageUrl())) {
                image.visibility = View.VISIBLE
                imageLoader.loadExternalImage(post.lastImageUrl(), image)
            } else {
                image.visibility = View.INVISIBLE
            }

            txtTitle.text = post.titleSpanned()
            txtExcerpt.text = post.excerptSpanned()
        }
    }

    interface WinnerStoryListener {
        fun onReadMoreClicked()
    }
}
