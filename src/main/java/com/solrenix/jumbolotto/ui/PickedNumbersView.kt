package com.solrenix.jumbolotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solrenix.jumbolotto.components.play.PickedNumberDisplayItem
import com.solrenix.jumbolotto.components.play.PickedNumberView
import com.solrenix.jumbolottolibrary.binding.ContainerBinding
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import kotlin.math.max

/**
 * Shows the picked numbers in order, followed by a placeholder view while fewer than the required
 * count are picked. Number views are added and removed one by one instead of rebuilding the whole
 * row.
 */
class PickedNumbersView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ContainerBinding = ContainerBinding.inflate(LayoutInflater.from(context), this, true)

    private var pickedNumbers: List<Int>? = null
    private val viewsToRemove = ArrayList<View>()
    private val emptyView: View

    init {
        // the empty placeholder is added first and stays the last child
        val emptyLabelView = PickedNumberView(context)
        emptyLabelView.bind(PickedNumberDisplayItem("picked number empty", DisplayItemSpacing.NONE, -1))
        binding.contentLayout.addView(emptyLabelView)

        emptyView = binding.contentLayout.getChildAt(0)
        // Negative elevation draws the placeholder beneath the number views, which sit at the
        // default elevation of 0.
        emptyView.elevation = -1f
    }

    /**
     * Returns only numbers not already in pickedNumbers, in input order. On the first call
     * pickedNumbers is null, so every number is returned. Empty input gives an empty list.
     */
    private fun createNumberItems(numbersWithEmpty: List<Int>): ArrayList<PickedNumberDisplayItem> {
        val numbersToAdd = ArrayList<PickedNumberDisplayItem>()
        if (numbersWithEmpty.isNotEmpty()) {
            numbersWithEmpty.forEach { number ->
                // skip if we already have this picked number
                if (pickedNumbers?.contains(number) == true) return@forEach

                numbersToAdd.add(PickedNumberDisplayItem("picked number $number", DisplayItemSpacing.NONE, number))
            }
        }
        return numbersToAdd
    }

    private fun removeStaleNumberViews(numbersWithEmpty: List<Int>) {
        // find any views that should no longer be on screen (the last child is the empty view)
        val numberCount = binding.contentLayout.childCount - 1
        for (i in 0 until numberCount) {
            val view = binding.contentLayout.getChildAt(i)
            if (view is PickedNumberView) {
                val rawNumber = view.number
                // Views are collected first and removed after the loop. Removing them inside the
                // loop would shift the indices being walked.
                if (!numbersWithEmpty.contains(rawNumber)) {
                    viewsToRemove.add(view)
                }
            }
        }

        viewsToRemove.forEach {
            binding.contentLayout.removeView(it)
        }
        viewsToRemove.clear()
    }

    fun setNumbers(newNumbers: List<Int>, max: Int) {
        // skip if numbers haven't changed
        if (newNumbers == pickedNumbers) return

        // show the empty view if we have less than the required numbers
        emptyView.visibility = if (newNumbers.size < max) View.VISIBLE else View.GONE

        // Old [3, 7] and new [7, 9]: the view for 3 is removed here, and only 9 is added below.
        removeStaleNumberViews(newNumbers)

        // new numbers are inserted before the empty view
        val numberViewsToAdd = createNumberItems(newNumbers)
        numberViewsToAdd.forEach { item ->
            val newItemView = PickedNumberView(context)
            newItemView.bind(item)
            binding.contentLayout.addView(newItemView, max(0, binding.contentLayout.childCount - 1))
        }

        // This must stay after createNumberItems, which diffs against the previous list. Assigning
        // it earlier would skip every number.
        pickedNumbers = newNumbers
    }
}
