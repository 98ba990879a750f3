package com.solrenix.util.recyclerview.displayitem

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.display.DisplayItemList
import app.display.diff.DisplayItemDiffCallback
import com.solrenix.util.coroutines.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A [DisplayItemAdapter] that calculates diffs off the main thread.
 */
abstract class AsyncDisplayItemAdapter(
    scope: CoroutineScope,
    savedInstanceState: Bundle?
) : DisplayItemAdapter(savedInstanceState) {

    /**
     * Messages are handled one at a time on the IO dispatcher, in arrival order. The unlimited
     * buffer means offer never fails for lack of space, so no request is dropped before the checks
     * below.
     */
    private val updateChannel = scope.actor<Message>(AppDispatchers.ioDispatcher(), Channel.UNLIMITED) {
        loop@ for (message in this.channel) when (message) {
            is Message.Rebuild -> {
                // A newer message is already queued, so this one's result would be replaced at
                // once. Skipping it means only the latest request reaches the UI.
                if (!this.channel.isEmpty) {
                    logAbandoned("rebuild removed from queue")
                    continue@loop
                }

                // Each builder should decide what should be displayed by their UI
                val displayItemList = DisplayItemList().apply { message.builder(this) }

                // Building can be slow, so check again for a newer request before diffing.
                if (!this.channel.isEmpty) {
                    logAbandoned("rebuild build items")
                    continue@loop
                }

                // if the old items are empty just notify the list of changes
                if (items.isNullOrEmpty()) {
                    withContext(AppDispatchers.mainDispatcher()) {
                        items = displayItemList.items
                        notifyDataSetChanged()
                    }
                } else {
                    // Calculate the differences between the old and new sets of [displayItems]
                    val diffResult = DiffUtil.calculateDiff(DisplayItemDiffCallback(items, displayItemList.items))

                    // Checked last before touching the UI, so a stale diff is never applied.
                    if (!this.channel.isEmpty) {
                        logAbandoned("rebuild calculate diff")
                        continue@loop
                    }

                    // And dispatch them to the UI
                    withContext(AppDispatchers.mainDispatcher()) {
                        // Items are swapped and updates dispatched in the same main-thread block,
                        // so the adapter's data always matches the notifications it sends.
                        items = displayItemList.items
                        diffResult.dispatchUpdatesTo(this@AsyncDisplayItemAdapter)
                    }
                }
            }

            is Message.Diff -> {
                // The same latest-wins rule as a rebuild, with ready-made items and no build step.
                if (!this.channel.isEmpty) {
                    logAbandoned("diff removed from queue")
                    continue@loop
                }

                // if the old items are empty just notify the list of changes
                if (items.isNullOrEmpty()) {
                    withContext(AppDispatchers.mainDispatcher()) {
                        items = message.items
                        notifyDataSetChanged()
                    }
                } else {
                    // Calculate the differences between the old and new sets of [displayItems]
                    val diffResult = DiffUtil.calculateDiff(DisplayItemDiffCallback(items, message.items))

                    if (!this.channel.isEmpty) {
                        logAbandoned("diff calculate diff")
                        continue@loop
                    }

                    // And dispatch them to the UI
                    withContext(AppDispatchers.mainDispatcher()) {
                        items = message.items
                        diffResult.dispatchUpdatesTo(this@AsyncDisplayItemAdapter)
                    }
                }
            }
        }
    }

    /**
     * Requests a background rebuild of this adapter.
     *
     * Requests are queued and processed from oldest to newest; a request is abandoned if a newer one
     * arrives before its result has been applied.
     *
     * Generally you should probably synchronize sources at the point of request, or request the FULL change set required atomically
     */
    fun requestRebuild(
        block: (DisplayItemList.() -> Unit)
    ) {
        updateChannel.trySend(Message.Rebuild(block))
    }

    private fun logAbandoned(what: String) {
        // hashCode tells apart log lines from several adapters.
        Timber.d("Adapter %s abandoning after %s (new change request received)", hashCode(), what)
    }


    private sealed class Message {
        data class Rebuild(val builder: (DisplayItemList.() -> Unit)) : Message()
        data class Diff(val items: List<DisplayItem<*>>) : Message()
    }
}
