/*
 * Binds a promoted group session card: the base SessionCardViewHolder handles the session details
 * and branding, and this holder adds the group's avatar header, the group name and per-item
 * margins. bind stores the item first, so the row tap, which reports this holder and the session
 * to the listener, uses the latest item.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.view.View
import android.widget.TextView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarId
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarType
import com.solrenix.jumbolotto.components.socialsyndicates.view.PromotedGroupImageView
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.analytics.privacy.excludeFromRecordings

class PromotedSessionCardViewHolder internal constructor(
    itemView: View,
    val listener: PromotedSessionCardListener?,
    sessionManager: SessionManager,
    imageLoader: ImageLoader,
    private val avatarManager: AvatarManager
) : SessionCardViewHolder(itemView, sessionManager, imageLoader) {

    private val headerImage: PromotedGroupImageView = itemView.findViewById(R.id.imgHeader)
    private val nameText: TextView = itemView.findViewById(R.id.txtGroupName)

    /**
     * Null until the first bind, so a tap before then reports nothing.
     */
    private var boundItem: PromotedSessionCardDisplayItem? = null

    init {
        // Without a listener no click listener is set, so the row does not react to taps.
        listener?.let {
            itemView.setOnClickListener {
                boundItem?.sessionDetails?.let { session ->
                    listener.onSessionClicked(this, session)
                }
            }
        }

        // Done once here, since the same TextView shows every group this holder is bound to.
        nameText.excludeFromRecordings()
    }

    fun bind(item: PromotedSessionCardDisplayItem) {
        boundItem = item
        bind(item.sessionDetails, item.branding, false)

        // The avatar is looked up by the group id as a syndicate avatar, and canAvatar is passed
        // through to the image view.
        headerImage.loadAvatar(avatarManager, AvatarId(item.sessionDetails.groupId, AvatarType.SYNDICATE), item.canAvatar)

        nameText.text = item.sessionDetails.groupName

        // Margins come from each item, so a recycled view takes the new item's spacing on every
        // bind.
        item.spacing.applyMargins(itemView)
    }

    interface PromotedSessionCardListener {
        fun onSessionClicked(card: PromotedSessionCardViewHolder, session: SessionDetailsDTO)
    }

    /**
     * The factory requires a non-null listener, unlike the nullable constructor parameter.
     */
    interface PromotedSessionCardFactory {
        fun create(itemView: View, listener: PromotedSessionCardListener): PromotedSessionCardViewHolder
    }

    companion object {
        // The layout resource ID doubles as a unique view type
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_promoted_session_card
    }
}
