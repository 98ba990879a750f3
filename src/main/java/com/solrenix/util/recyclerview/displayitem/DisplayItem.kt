/*
 * Base for one row's data: it carries a view type, binds itself into a holder of the matching
 * type, and can be stored on a view's tag so code holding only the view can find its item.
 */
package com.solrenix.util.recyclerview.displayitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.util.R

abstract class DisplayItem<H : RecyclerView.ViewHolder>(
    val viewType: Int
) {
    /**
     * The view type comes from the holder class's VIEW_TYPE field through ViewTypes.
     */
    constructor(holderType: Class<H>) : this(ViewTypes.getViewType(holderType))

    abstract fun bind(holder: H)

    fun attachToView(view: View) {
        view.setTag(R.id.displayItemTag, this)
    }

    /**
     * Looks up and clears the display item attached to a view's tag.
     */
    companion object ItemTags {

        /**
         * Returns null when the tag is absent or is not a DisplayItem.
         */
        @JvmStatic
        fun getFromView(view: View): DisplayItem<*>? = view.getTag(R.id.displayItemTag) as? DisplayItem<*>

        fun clear(view: View) {
            view.setTag(R.id.displayItemTag, null)
        }
    }
}
