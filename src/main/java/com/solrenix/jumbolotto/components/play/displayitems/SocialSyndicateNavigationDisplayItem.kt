/*
 * Row model for the social syndicate navigation card, where every field but id has a default, so a
 * caller passing only an id gets the people image, the blue gradient and the standard heading and
 * subtitle strings. Diffing goes through the top-level functions, and bind passes the item to a
 * SocialSyndicateNavigationViewHolder.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.display.diff.DiffItem
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.recommend.BackgroundGradient
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class SocialSyndicateNavigationDisplayItem @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val spacing: DisplayItemSpacing = DisplayItemSpacing.NONE,
    @JvmField @DrawableRes val imageResource: Int = R.drawable.lp_card_people,
    @JvmField val backgroundGradient: BackgroundGradient = PlayBlueGradient.getGradient(),
    @JvmField @StringRes val heading: Int = R.string.play_social_syndicates_navigation_card_heading,
    @JvmField @StringRes val subtitle: Int? = R.string.play_social_syndicates_navigation_card_subtitle
) : DisplayItem<SocialSyndicateNavigationViewHolder>(SocialSyndicateNavigationViewHolder::class.java), DiffItem<SocialSyndicateNavigationDisplayItem> {
    override fun isSameContent(other: SocialSyndicateNavigationDisplayItem): Boolean {
        return areContentsTheSame(this, other)
    }

    override fun isSameItem(other: SocialSyndicateNavigationDisplayItem): Boolean {
        return areItemsTheSame(this, other)
    }

    override fun bind(holder: SocialSyndicateNavigationViewHolder) {
        holder.bind(this)
    }
}
