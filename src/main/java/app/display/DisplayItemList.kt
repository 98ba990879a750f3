/*
 * Holds display items in a private ArrayList behind a read-only List view. Items come in through
 * addItem, plusAssign, addAll or the unaryPlus operator, and are read back through size and get.
 */
package app.display

import com.solrenix.util.recyclerview.displayitem.DisplayItem

class DisplayItemList : AbstractList<DisplayItem<*>>() {

    /**
     * The items property returns this backing list itself, not a copy.
     */
    private val _items = ArrayList<DisplayItem<*>>()
    val items: List<DisplayItem<*>>
        get() = _items

    /**
     * Null items are dropped silently, so size counts only the non-null items added.
     */
    fun addItem(item: DisplayItem<*>?) {
        if (item != null) {
            _items.add(item)
        }
    }

    override val size: Int
        get() = _items.size

    override fun get(index: Int): DisplayItem<*> = _items[index]

    /**
     * Same as [addItem].
     */
    operator fun plusAssign(item: DisplayItem<*>?) = addItem(item)

    fun addAll(items: List<DisplayItem<*>>) {
        _items.addAll(items)
    }

    operator fun List<DisplayItem<*>>.unaryPlus() {
        _items.addAll(this)
    }
}
