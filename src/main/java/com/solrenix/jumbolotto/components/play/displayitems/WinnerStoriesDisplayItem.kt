/*
 * Models the winner-stories carousel row as an id, a loading flag, the fetched posts and a fetch
 * error. It hands identity and content comparison to WinnerStoriesDiffs and rendering to
 * WinnerStoriesViewHolder.bind.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import app.display.diff.DiffItem
import com.solrenix.services.result.wordpress.WordpressPostDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class WinnerStoriesDisplayItem(val id: String, val isLoading: Boolean, val posts: List<WordpressPostDTO>?, val error: Exception?) :
    DisplayItem<WinnerStoriesViewHolder>(WinnerStoriesViewHolder::class.java), DiffItem<WinnerStoriesDisplayItem> {

    override fun bind(holder: WinnerStoriesViewHolder) = holder.bind(this)

    override fun isSameItem(other: WinnerStoriesDisplayItem) = WinnerStoriesDiffs.idMatches(this, other)

    /**
     * Any change in the loading flag, posts or error makes the row rebind.
     */
    override fun isSameContent(other: WinnerStoriesDisplayItem) = WinnerStoriesDiffs.contentsMatch(this, other)
}
