package app.display

import com.solrenix.util.recyclerview.displayitem.DisplayItem

class DisplayItemList {

    private val _items = ArrayList<DisplayItem<*>>()
    val items: List<DisplayItem<*>>
        get() = _items

    /**
     * Null items are dropped silently, so callers can pass optional rows directly.
     */
    fun addItem(item: DisplayItem<*>?) {
        if (item != null) {
            _items.add(item)
        }
    }

    operator fun List<DisplayItem<*>>.unaryPlus() {
        _items.addAll(this)
    }
}
