/*
 * Displays a banner teaser for an upcoming raffle draw, styled by NavBarStyle, with a body line
 * and one action button. setDraw makes the banner visible and fills the body from the draw's
 * minimum price. Clicks are routed only to the action button, and saved state is limited to the
 * view itself.
 */
package com.solrenix.jumbolotto.ui

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.RaffleDrawTeaserBannerBinding
import com.solrenix.jumbolottolibrary.ui.style.NavBarStyle
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo
import com.solrenix.jumbolottolibrary.utils.FormatUtil

class RaffleDrawTeaserLargeBannerView : LinearLayout {
    private val binding: RaffleDrawTeaserBannerBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The two-argument inflate attaches the layout's children directly to this LinearLayout.
        binding = RaffleDrawTeaserBannerBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        val navBarStyle = NavBarStyle.obtain(context)
        this.background = navBarStyle.backgroundDrawable()
        navBarStyle.applyTo(this)
    }

    // only this view's own state is saved and restored, not its children's
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children therefore come back in their inflated state after recreation, so setDraw must
        // run again to refill the body text.
        this.dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        this.dispatchThawSelfOnly(container)
    }

    fun setDraw(displayInfo: UpcomingDrawDisplayInfo) {
        this.visibility = View.VISIBLE
        // With a minimum price, the body shows it formatted without cents; with none, it falls
        // back to the current-play title.
        binding.body.text = displayInfo.minimumPrice?.let { minPrice ->
            val ticketPriceFormatted = FormatUtil.formatMonetaryValueNoFraction(minPrice)
            resources.getString(R.string.raffle_draw_result_ticket_banner_title_tickets_from, ticketPriceFormatted)
        } ?: resources.getString(R.string.draw_result_ticket_banner_title_current_play)
    }

    /**
     * Taps elsewhere on the banner do nothing, because the listener is attached only to the
     * button.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.actionButton.setOnClickListener(listener)
    }
}
