/*
 * Fills the views that every session card shares, using a session, its branding and the admin
 * flag. A subclass such as GroupSessionCardViewHolder calls bind from its own bind and then sets
 * up its extra views. Each view is looked up once when the holder is built, so the layout must
 * contain every id. bind sets each of these views on every call, so a recycled holder is brought
 * up to date. sessionId records which session the card currently shows, and getRecurringStatus
 * lets subclasses attach actions to the recurring status row.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.view.bindRecurringSessionStatus
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView
import com.solrenix.jumbolottolibrary.utils.format
import com.solrenix.jumbolottolibrary.utils.formatDateAndTimeText
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.social.SessionDetailsDTO

/**
 Base view holder for displaying session cards in lists.
 */
abstract class SessionCardViewHolder constructor(
    itemView: View,
    sessionManager: SessionManager,
    private val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(itemView) {

    private val txtPrizePool: TextView = itemView.findViewById(R.id.txtPrizePool)

    private val txtDrawDate: TextView = itemView.findViewById(R.id.txtDrawDate)

    private val txtGameCount: TextView = itemView.findViewById(R.id.txtGameCount)

    private val txtSharePrice: TextView = itemView.findViewById(R.id.txtSharePrice)

    private val imgLogo: ImageView = itemView.findViewById(R.id.imgLogo)

    private val recurringStatus: HorizontalLabelTextView = itemView.findViewById(R.id.recurringStatus)

    private val txtStatus: TextView = itemView.findViewById(R.id.txtStatus)

    private val dividerStatus: View = itemView.findViewById(R.id.dividerStatus)

    /**
     Current session ID of session displayed.
     */
    var sessionId: String? = null
        /**
         * Only bind changes this value, so it stays null until the first bind.
         */
        private set

    /**
     Binds information directly from a session and branding for a syndicate.
     @param session The session to display.
     */
    fun bind(session: SessionDetailsDTO, branding: BrandTheme, isAdmin: Boolean) {
        sessionId = session.sessionId

        // A missing prize pool or draw date sets empty text rather than leaving a recycled card's
        // old value in place.
        txtPrizePool.text = session.prizePool?.format(false) ?: ""
        txtDrawDate.text = session.drawDate?.let {
            return@let it.formatDateAndTimeText(itemView.context)
        } ?: ""

        imageLoader.loadLogoImage(branding, imgLogo)

        val statusText = SessionStatusTextHelper.getStatusText(
            session.status,
            session.prizes,
            session.lotteryKey.orEmpty(),
            itemView.context
        )
        if (statusText.isEmpty()) {
            txtStatus.visibility = View.GONE
        } else {
            txtStatus.visibility = View.VISIBLE
            txtStatus.text = statusText
        }
        // The divider copies the status view's visibility after it is set, so both are hidden
        // together when no status text applies.
        dividerStatus.visibility = txtStatus.visibility

        txtSharePrice.text = itemView.context.getString(R.string.social_syndicates_session_card_price_per_share, session.pricePerShare.format(false))

        recurringStatus.bindRecurringSessionStatus(isAdmin, session)

        // With 0 games, an open session shows the open no-games message. With 3 games and a null
        // or empty breakdown, it shows only the total cost formatted with true. With a breakdown,
        // it shows the open or closed breakdown message filled with the breakdown and that cost.
        txtGameCount.text = if (session.numberOfGames == 0) {
            val resId = if (session.isOpen) {
                R.string.social_syndicates_session_card_no_games_open
            } else {
                R.string.social_syndicates_session_card_no_games_closed
            }
            itemView.context.getString(resId)
        } else {
            val totalCost = session.totalCost
            val gameBreakdown = session.gamesBreakdownMessage
            if (gameBreakdown.isNullOrEmpty()) {
                totalCost.format(true)
            } else {
                val resId = if (session.isOpen) {
                    R.string.social_syndicates_session_card_games_breakdown_message_open
                } else {
                    R.string.social_syndicates_session_card_games_breakdown_message_closed
                }
                itemView.context.getString(resId, gameBreakdown, totalCost.format(true))
            }
        }
    }

    /**
     Gets the view to bind recurring status in.
     @return The view to display recurring status in.
     */
    protected fun getRecurringStatus(): HorizontalLabelTextView {
        // Subclasses use this to set an action on the row, as GroupSessionCardViewHolder does in
        // its constructor.
        return recurringStatus
    }

}
