/*
 * Shows the winner stories as a horizontal, snapping carousel inside one row of an outer list.
 * bind turns the WinnerStoriesDisplayItem's state into an AdapterData, and the inner adapter turns
 * that into WinnerStoryDisplayItem cards: one loading card, one blank card, or one card per post.
 * When the item has no posts, no error and is not loading, bind asks the listener through
 * onBlogPostClicked and shows the loading card meanwhile. The same listener is passed down to
 * every card's holder, which is why WinnerStoriesListener extends WinnerStoryListener.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.DisplayItemList
import app.recycler.decor.ListEdgeDecoration
import app.recycler.decor.SpacingDecoration
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderWinnerStoriesBinding
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.result.wordpress.WordpressPostDTO
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class WinnerStoriesViewHolder(
    itemView: View,
    private val mImageLoader: ImageLoader,
    private val mListener: WinnerStoriesListener?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The inner adapter lives as long as this holder, so a recycled holder reuses it along with
     * its last applied data.
     */
    private val adapter = WinnerStoriesAdapter()

    private val binding = ViewHolderWinnerStoriesBinding.bind(itemView)

    init {
        binding.recycler.adapter = adapter
        // With no item animator, swapping the loading card for post cards happens without change
        // animations.
        binding.recycler.itemAnimator = null
    }

    companion object WinnerStoriesFactory {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_winner_stories

        /**
         * The returned factory captures the image loader and listener, so every holder it creates
         * shares them.
         */
        fun create(imageLoader: ImageLoader, listener: WinnerStoriesListener?): ViewTypes.ViewHolderFactory<WinnerStoriesViewHolder> {
            return object : ViewTypes.ViewHolderFactory<WinnerStoriesViewHolder>() {
                override fun createHolder(itemView: View): WinnerStoriesViewHolder {
                    return WinnerStoriesViewHolder(itemView, imageLoader, listener)
                }
            }
        }
    }

    fun bind(item: WinnerStoriesDisplayItem) {
        val data: AdapterData
        if (item.posts == null && item.error == null && !item.isLoading) {
            // Nothing requested yet: notify the listener and show the loading state
            mListener?.let {
                // Posting defers the callback to a later main-thread pass, so it runs after this
                // bind has returned rather than inside it.
                Handler(Looper.getMainLooper()).post {
                    mListener.onBlogPostClicked(item.id)
                }
            }
            data = AdapterData(
                isLoading = true,
                items = null
            )
        } else if (item.isLoading) {
            data = AdapterData(
                isLoading = true,
                items = null
            )
        } else if (item.error != null) {
            // The error state becomes "not loading, no items", which buildItems turns into the
            // single blank card.
            data = AdapterData(
                isLoading = false,
                items = null
            )
        } else {
            // For example, two posts with no error give AdapterData(false, posts) and two cards
            // keyed by their blogPostLink. An empty list is non-null, so it yields no cards at
            // all.
            data = AdapterData(
                isLoading = false,
                items = item.posts
            )
        }
        adapter.setData(data)
    }

    interface WinnerStoriesListener : WinnerStoryViewHolder.WinnerStoryListener {
        fun onBlogPostClicked(link: String)
    }

    data class AdapterData(
        val isLoading: Boolean,
        val items: List<WordpressPostDTO>?
    )

    inner class WinnerStoriesAdapter : DiffDisplayItemAdapter() {
        /**
         * The last applied state. It stays null until the first setData, and while it is null the
         * carousel is empty.
         */
        private var data: AdapterData? = null

        init {
            registerViewHolderFactory(WinnerStoryViewHolder::class.java, WinnerStoryViewHolder.WinnerStoryFactory.create(mImageLoader, mListener))
        }

        fun setData(data: AdapterData?) {
            // AdapterData is a data class, so an equal state (the same flag and an equal post
            // list) skips the rebuild and the diff.
            if (this.data != data) {
                this.data = data
                buildItems()
            }
        }

        private fun buildItems() {
            val items = DisplayItemList()

            data?.let {
                when {
                    it.isLoading -> items.addItem(
                        WinnerStoryDisplayItem(
                            "loading_winner_story",
                            null,
                            true
                        )
                    )
                    it.items == null -> items.addItem(
                        WinnerStoryDisplayItem(
                            "blank_winner_story",
                            null,
                            false
                        )
                    )
                    else -> for (post in it.items) {
                        items.addItem(
                            WinnerStoryDisplayItem(
                                post.blogPostLink,
                                post,
                                false
                            )
                        )
                    }
                }
            }

            // When data is null the list passed here is empty, which clears all cards.
            replaceItems(items.items)
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Cards scroll sideways, and LinearSnapHelper settles on the nearest card after a
            // fling.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView)
            recyclerView.itemAnimator = null

            // Both decorations use half the form card padding: this one includes doubled edges,
            // and the next one includes edges without doubling.
            SpacingDecoration.Builder().apply {
                setIncludeEdges(true)
                setDoubleEdges(true)
                setSpacing(recyclerView.resources, R.dimen.form_card_padding_half)
            }.build().also { decoration ->
                recyclerView.addItemDecoration(decoration)
            }
            ListEdgeDecoration.Builder().apply {
                setIncludeEdges(true)
                setDoubleEdges(false)
                setSpacingResource(recyclerView.resources, R.dimen.form_card_padding_half)
            }.build().also { decoration ->
                recyclerView.addItemDecoration(decoration)
            }
        }
    }
}
