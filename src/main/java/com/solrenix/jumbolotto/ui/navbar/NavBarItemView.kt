/*
 * A vertically stacked, centred navigation bar cell showing an item's icon and title over the
 * theme's selectableItemBackgroundBorderless drawable. Assigning item rebuilds the icon with the
 * current colorStateList, while assigning colorStateList only recolours the title. So colours must
 * be set before the item for the icon to pick them up. animatePress plays a short scale pop on the
 * icon.
 */
package com.solrenix.jumbolotto.ui.navbar

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.LinearLayout
import app.animation.ViewPagerAnimations
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.NavBarItemBinding

class NavBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var item: NavBarItem? = null
        set(value) {
            field = value

            // A null item, or a factory that returns null, clears the icon.
            binding.iconImage.setImageDrawable(
                value?.drawableFactory?.createDrawable(context, colorStateList)
            )

            val titleResId = value?.titleResId
            if (titleResId == null) {
                binding.txtTitle.text = ""
            } else {
                binding.txtTitle.setText(titleResId)
            }

            contentDescription = value?.contentDescription
            // The item id is stored under the espresso tag; a null item clears it.
            setTag(R.id.espresso, value?.itemId)
        }

    var colorStateList: ColorStateList? = null
        set(value) {
            field = value
            // The icon is not rebuilt here, so it keeps the colours it was created with.
            binding.txtTitle.setTextColor(value)
        }

    private val binding: NavBarItemBinding =
        NavBarItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isBaselineAligned = false
        val attributeResId = intArrayOf(R.attr.selectableItemBackgroundBorderless)
        // The single-entry attribute array makes index 0 refer to
        // selectableItemBackgroundBorderless; the TypedArray is recycled right after the read.
        val styledAttributes = context.obtainStyledAttributes(attributeResId)
        background = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    fun animatePress() {

        // The icon grows to 1.4f over 100 ms with an accelerating curve, then bounces back to 1.0f
        // over 500 ms, for about 600 ms in all.
        val pressPop = AnimatorSet()
        val popIn = ViewPagerAnimations.scaleView(binding.iconImage, 1.4f).apply {
            interpolator = AccelerateInterpolator()
            duration = 100
        }
        val popOut = ViewPagerAnimations.scaleView(binding.iconImage, 1.0f).apply {
            interpolator = BounceInterpolator()
            duration = 500
        }
        pressPop.playSequentially(popIn, popOut)
        pressPop.start()
    }
}
