/*
 * Holder for the navigation card: its factory captures a listener that the constructor attaches to
 * the whole row, and bind copies the item's image, gradient, heading, subtitle and spacing onto
 * the bound views.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ListItemSocialSyndicateNavigationBinding
import com.solrenix.jumbolotto.ui.placements.GradientBackgrounds
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class SocialSyndicateNavigationViewHolder(
    itemView: View,
    private val listener: NavigationClickListener
) :
    RecyclerView.ViewHolder(itemView) {

    private val binding: ListItemSocialSyndicateNavigationBinding = ListItemSocialSyndicateNavigationBinding.bind(itemView)

    interface NavigationClickListener {
        fun onNavigationClicked()
    }

    init {
        // Attached once per holder, so the tap reports no item; the listener learns only that the
        // card was tapped.
        itemView.setOnClickListener { listener.onNavigationClicked() }
    }

    fun bind(boundItem: SocialSyndicateNavigationDisplayItem) {
        // The image and heading are resource ids looked up through the view's context on each
        // bind.
        binding.imageView.setImageDrawable(
            itemView.context.getDrawable(boundItem.imageResource)
        )
        // A new gradient drawable is built on every bind rather than reused.
        binding.background.background = GradientBackgrounds.createBackground(boundItem.backgroundGradient)
        binding.headingText.setText(boundItem.heading)
        // A null subtitle clears the text the view may still show from an earlier item.
        if (boundItem.subtitle != null) {
            binding.subtitleText.setText(boundItem.subtitle)
        } else {
            binding.subtitleText.text = null
        }
        // Spacing goes on as margins here, whereas the group row applies it as padding.
        boundItem.spacing.applyMargins(itemView)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_social_syndicate_navigation

        fun creatorFor(listener: NavigationClickListener): ViewTypes.ViewHolderFactory<SocialSyndicateNavigationViewHolder> {
            return object : ViewTypes.ViewHolderFactory<SocialSyndicateNavigationViewHolder>() {
                override fun createHolder(itemView: View): SocialSyndicateNavigationViewHolder {
                    return SocialSyndicateNavigationViewHolder(itemView, listener)
                }
            }
        }
    }
}
