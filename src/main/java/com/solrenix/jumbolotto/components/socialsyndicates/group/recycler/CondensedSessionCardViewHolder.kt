/*
 * Shows a session as a compact card with a logo, draw close text, a per-share price and a settings
 * button. bind stores the session, asks drawInfoFactory for display info in the PLAY_CARD context,
 * loads the logo from that info's branding model and fills the texts. The settings button reports
 * the stored session to the listener.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant
import com.solrenix.services.dto.social.SessionDetailsDTO

class CondensedSessionCardViewHolder(
        itemView: View,
        private val listener: CondensedSessionCardListener?,
        private val imageLoader: ImageLoader,
        private val drawInfoFactory: UpcomingDrawDisplayInfo.DisplayInfoFactory
) : RecyclerView.ViewHolder(itemView) {

    private val logoView: ImageView = itemView.findViewById(R.id.image_logo)
    private val drawDateView: TextView = itemView.findViewById(R.id.txtDrawDate)
    private val priceView: TextView = itemView.findViewById(R.id.txtPricePerShare)
    private val settingsButton: TextView = itemView.findViewById(R.id.butSettings)

    /**
     * Null until the first bind, so a settings tap before then does nothing.
     */
    private var session: SessionDetailsDTO? = null

    /**
     * Captured once at construction, before any bind, so it is the background the view had when
     * the holder was created.
     */
    private val defaultBackground: Drawable = itemView.background

    init {
        settingsButton.setOnClickListener {
            // A null listener makes the tap a no-op even after a session is bound.
            session?.let { listener?.onSettingsClick(it) }
        }
    }

    /**
     * Resetting the background at the end of bind undoes any background set on this recycled view
     * since it was last bound.
     */
    fun bind(session: SessionDetailsDTO) {
        this.session = session

        val info = drawInfoFactory.createForSession(drawDateView.context, session, UpcomingDrawDisplayInfo.DrawDisplayContext.PLAY_CARD)
        imageLoader.loadLogoImage(info.brandingModel, LogoVariant.Standard, logoView)
        drawDateView.text = info.drawCloseInfo
        priceView.text = priceView.context.getString(R.string.social_syndicates_group_settings_session_item_price, FormatUtil.formatMonetaryValue(session.pricePerShare))

        // Restore the original background
        itemView.background = defaultBackground
    }


    interface CondensedSessionCardListener {
        fun onSettingsClick(session: SessionDetailsDTO)
    }

    /**
     * Implementations build the holder and supply the image loader and draw info factory
     * themselves; the listener may be null.
     */
    interface CondensedSessionCardFactory {
        fun create(itemView: View, listener: CondensedSessionCardListener?): CondensedSessionCardViewHolder
    }

    companion object {
        // The layout resource ID doubles as a unique view type
        @JvmField
        val VIEW_TYPE = R.layout.view_syndicate_condensed_session
    }
}
