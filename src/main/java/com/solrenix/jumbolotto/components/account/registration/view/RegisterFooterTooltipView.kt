/*
 * A ConstraintLayout that holds the lightbulb tooltip layout, takes its background, padding and
 * styling from NavBarStyle when it is built, and lets callers set the heading text, whether the
 * heading shows, and the message text.
 */
package com.solrenix.jumbolotto.components.account.registration.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewLightbulbTooltipTextBinding
import com.solrenix.jumbolottolibrary.ui.style.NavBarStyle

class RegisterFooterTooltipView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Property initializers run before the init block, so the inflated children are already inside
     * this view when the styling below is applied.
     */
    private val binding: ViewLightbulbTooltipTextBinding = ViewLightbulbTooltipTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        val style = NavBarStyle.obtain(context)
        background = style.background
        val padding = resources.getDimensionPixelSize(R.dimen.form_card_padding)
        setPadding(padding)
        // This runs after the background and padding are set, so anything it applies to this view
        // overrides them.
        style.applyTo(this)
    }

    fun setHeadingText(string: CharSequence?) {
        binding.txtHeading.text = string
    }

    fun setHeadingVisible(show: Boolean) {
        binding.txtHeading.isVisible = show
    }

    fun setMessageText(string: CharSequence?) {
        binding.txtMessage.text = string
    }
}
