/*
 * Compares two lists for DiffUtil. Two entries match only when the old entry is a DiffItem, the
 * new entry is non-null, and both have exactly the same runtime class. After that, the old item's
 * isSameItem and isSameContent decide whether they are the same item and have the same content.
 */
package app.display.diff

import androidx.recyclerview.widget.DiffUtil
import timber.log.Timber

/**
 * A [DiffUtil.Callback] which performs content diffing using [DiffItem]
 */
class DisplayItemDiffCallback(
    oldItems: List<Any?>?, newItems: List<Any?>?, private val logUndiffable: Boolean = false
) : DiffUtil.Callback() {

    /**
     * A null list becomes empty, so a null old list against three new items reports all three as
     * insertions.
     */
    private val oldItems: List<Any?> = oldItems ?: emptyList()
    private val newItems: List<Any?> = newItems ?: emptyList()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An old entry that is not a DiffItem casts to null, so it never has the same contents as
        // any new entry.
        val oldDiffItem = oldItems[oldItemPosition] as? DiffItem<Any?>
        val newItem = newItems[newItemPosition]
        return oldDiffItem != null && newItem != null && oldDiffItem.javaClass == newItem.javaClass &&
                oldDiffItem.isSameContent(newItem)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldDiffItem = oldItems[oldItemPosition] as? DiffItem<Any?>
        val newItem = newItems[newItemPosition]
        return if (oldDiffItem != null && newItem != null && oldDiffItem.javaClass == newItem.javaClass) {
            oldDiffItem.isSameItem(newItem)
        } else {
            // Logs only the old entry's class name, which is null when the old entry is not a
            // DiffItem.
            if (logUndiffable) {
                Timber.d("Un-diffable item %s", oldDiffItem?.javaClass?.simpleName)
            }
            false
        }
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
