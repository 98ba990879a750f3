/*
 * Decides whether two VideoItem values are the same entry, by itemId, and whether they also carry
 * an equal video; the same reference returns true at once.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object SimpleDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: VideoItem, newItem: VideoItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }

    @JvmStatic
    fun contentsMatch(oldItem: VideoItem, newItem: VideoItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
                && oldItem.video == newItem.video
    }
}
