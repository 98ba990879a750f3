/*
 * Draws one picked number inside a circle, using the PickedNumberDisplayItem data given to bind.
 */
package com.solrenix.jumbolotto.components.play

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ListItemPickedNumberBinding

class PickedNumberView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ListItemPickedNumberBinding.inflate(LayoutInflater.from(context), this, true)

    var boundItem: PickedNumberDisplayItem? = null

    /**
     * Reads 0 when no item is bound.
     */
    val number: Int
        get() = boundItem?.number ?: 0

    fun bind(item: PickedNumberDisplayItem) {
        boundItem = item
        // A negative number marks an empty slot, shown with no text and a dashed outline. For
        // example, -1 shows a blank dashed circle, while 7 shows a solid circle with 7.
        binding.txtNumber.text = if (item.number < 0) "" else "${item.number}"
        binding.background.setImageResource(if (item.number < 0) R.drawable.circle_outline_dashed else R.drawable.circle_outline)
        item.spacing.applyPadding(this)
    }
}
