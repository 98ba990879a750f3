/*
 * A `CardView` created with the `R.attr.cardStyle` default style, which inflates the
 * `ViewUpdateAvailableCardBinding` layout into itself during construction.
 */
package com.solrenix.jumbolotto.components.updater.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewUpdateAvailableCardBinding

class UpdateAvailableCardView(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs, R.attr.cardStyle) {

    init {
        ViewUpdateAvailableCardBinding.inflate(LayoutInflater.from(context), this)
    }
}
