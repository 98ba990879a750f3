/*
 * Binds a SocialSessionPromotionHeadingDisplayItem into the promoted heading layout and reports
 * taps on the whole row as that item's groupId. bind stores the item in a field that the click
 * handler reads at tap time, so taps always refer to the most recently bound item. The avatar
 * image and the promoted label are shown only when isPromoted is true, and the avatar is loaded
 * through an AvatarManager taken from ComponentHolder during bind. createFactory wraps the
 * constructor so that every holder it builds shares one listener.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarId
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarType
import com.solrenix.jumbolotto.databinding.ViewHolderPromotedSocialSessionHeadingBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.util.analytics.privacy.excludeFromRecordings
import com.solrenix.util.recyclerview.displayitem.ViewTypes

/**
 * View heading for promoted social sessions.
 */
class PromotionHeadingViewHolder(itemView: View, val listener: OnGroupClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Receives the groupId of the heading row that was tapped.
     */
    interface OnGroupClickListener {
        fun onClick(groupId: String)
    }

    private val binding = ViewHolderPromotedSocialSessionHeadingBinding.bind(itemView)
    /**
     * Null until the first bind; it is read when a tap happens, not when the handler is installed.
     */
    private var item: SocialSessionPromotionHeadingDisplayItem? = null

    init {
        // Runs once per holder rather than on every bind, since the same text views are reused for
        // every item bound here.
        binding.txtName.excludeFromRecordings()
        binding.txtDescription.excludeFromRecordings()

        // When listener is null, no click handler is installed on the row at all.
        listener?.let {
            itemView.setOnClickListener {
                // A tap that arrives before any bind finds a null item and is ignored.
                item?.let {
                    listener.onClick(it.groupId)
                }
            }
        }
    }

    fun bind(item: SocialSessionPromotionHeadingDisplayItem) {
        this.item = item

        binding.groupImage.let {
            // Visibility is set on every bind, so a recycled holder that last showed a promoted
            // group hides the image for a non-promoted one.
            it.isVisible = item.isPromoted

            if (item.isPromoted) {
                val avatarManager: AvatarManager = ComponentHolder.getComponent().avatarManager
                // The avatar is keyed by groupId with AvatarType.SYNDICATE, and canAvatar is
                // passed through unchanged; non-promoted items start no load.
                binding.groupImage.loadAvatar(avatarManager, AvatarId(item.groupId, AvatarType.SYNDICATE), item.canAvatar)
            }
        }

        // The label follows the same isPromoted flag as the image, so the two always appear or
        // hide together.
        binding.txtPromotedLabel.isVisible = item.isPromoted

        binding.txtName.text = item.groupName
        binding.txtDescription.text = item.groupDescription
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_promoted_social_session_heading

        /**
         * The listener is captured once, so each holder created by this factory reports to that
         * same listener.
         */
        fun createFactory(listener: OnGroupClickListener?): ViewTypes.ViewHolderFactory<PromotionHeadingViewHolder> =
            object : ViewTypes.ViewHolderFactory<PromotionHeadingViewHolder>() {
                override fun createHolder(itemView: View): PromotionHeadingViewHolder =
                    PromotionHeadingViewHolder(itemView, listener)
            }
    }
}
