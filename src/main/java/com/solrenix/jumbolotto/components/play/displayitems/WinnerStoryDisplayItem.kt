/*
 * One card in the winner-stories carousel, which is a loading placeholder, a blank placeholder
 * with no post, or a loaded post. Each card is keyed by id and bound through
 * WinnerStoryViewHolder.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import app.display.diff.DiffItem
import com.solrenix.services.result.wordpress.WordpressPostDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class WinnerStoryDisplayItem(
    val id: String,
    val post: WordpressPostDTO?,
    val loading: Boolean
) : DisplayItem<WinnerStoryViewHolder>(WinnerStoryViewHolder::class.java),
    DiffItem<WinnerStoryDisplayItem> {

    /**
     * The id is a fixed string for placeholders and the post's link for loaded posts, as
     * WinnerStoriesAdapter builds them.
     */
    override fun isSameItem(other: WinnerStoryDisplayItem) = WinnerStoryDiffs.idMatches(this, other)

    override fun isSameContent(other: WinnerStoryDisplayItem) = WinnerStoryDiffs.contentsMatch(this, other)

    override fun bind(holder: WinnerStoryViewHolder) = holder.bind(this)
}
