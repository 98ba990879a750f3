/*
 * Heading banner for the social syndicates section: a vertical LinearLayout whose background
 * stacks a base layer, a top-to-bottom gradient between two header colours and a confetti
 * drawable. The inflated heading layout sits on top of that background as its children. The
 * find-out-more button text is built from an info icon, two non-breaking spaces and a string
 * resource. Button clicks are forwarded to a Kotlin lambda set through
 * setOnMoreInfoClickedListener, and passing null removes the handler.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.drawable.addBaseLayer
import app.drawable.addDrawableResource
import app.drawable.addGradientDrawable
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewSocialHeadingBinding
import com.solrenix.util.font.JumboIcons
import com.solrenix.util.text.SpannedTextBuilder
import com.solrenix.util.text.iconify
import com.solrenix.util.text.nbsp
import com.solrenix.util.text.stringRes

class SocialHeadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: ViewSocialHeadingBinding

    init {
        orientation = LinearLayout.VERTICAL
        isBaselineAligned = false
        // Layers are drawn in list order, so the confetti is painted over the gradient, which is
        // painted over the base layer.
        background = LayerDrawable(
            ArrayList<Drawable>().apply {
                addBaseLayer()
                addGradientDrawable(
                    context,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    R.color.lotto_party_header_light,
                    R.color.lotto_party_header_dark
                )
                addDrawableResource(
                    context,
                    R.drawable.bg_social_syndicates_heading_confetti
                )
            }.toTypedArray()
        )

        // The two-argument binding inflate attaches the layout's children directly to this view.
        binding = ViewSocialHeadingBinding.inflate(LayoutInflater.from(context), this)

        // Pieces are appended in display order: icon, spacing, then label.
        val findOutMoreText = SpannedTextBuilder()
        findOutMoreText.iconify(
            context,
            JumboIcons.jumbo_info,
            true
        )
        // Non-breaking spaces keep the icon on the same line as the label when the text wraps.
        findOutMoreText.nbsp(2)
        findOutMoreText.stringRes(
            context,
            R.string.play_social_syndicates_heading_find_out_more
        )
        binding.btnFindOutMore.text = findOutMoreText.build()
    }

    fun setOnMoreInfoClickedListener(listener: (() -> Unit)?) {
        if (listener != null) {
            binding.btnFindOutMore.setOnClickListener(
                MoreInfoClickListener(
                    listener
                )
            )
        } else {
            // With null, the button no longer reacts to clicks with a callback.
            binding.btnFindOutMore.setOnClickListener(null)
        }
    }

    /**
     * Adapts the Kotlin lambda to View.OnClickListener and ignores the clicked view.
     */
    private class MoreInfoClickListener(
        private val listener: () -> Unit
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener.invoke()
        }
    }
}
