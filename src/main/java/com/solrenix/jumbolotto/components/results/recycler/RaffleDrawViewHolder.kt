/*
 * Binds a raffle draw row, whose result is a single winning number plus a winner line rather than
 * full number sets. It extends DrawViewHolder, with RaffleDrawViews exposing the shared views.
 * bindDetails fills the raffle-only parts, and the companion factory builds holders that require a
 * non-null listener.
 */
package com.solrenix.jumbolotto.components.results.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderRaffleDrawBinding
import com.solrenix.jumbolotto.ui.OrdersForDrawView
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.DivisionDTO
import com.solrenix.services.dto.DrawDTO
import com.solrenix.services.dto.NumberSetDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class RaffleDrawViewHolder(
    itemView: View,
    brandingManager: BrandingManager,
    imageLoader: ImageLoader,
    listener: DrawViewHolder.DrawItemListener
) : DrawViewHolder<RaffleDrawViewHolder.RaffleDrawViews>(
    itemView,
    RaffleDrawViews(ViewHolderRaffleDrawBinding.bind(itemView)),
    brandingManager, imageLoader, listener
) {

    /**
     * Runs on every bind and sets both the result and no-results branches completely, so recycled
     * holders show only the current draw.
     */
    override fun bindDetails(
        draw: DrawDTO,
        branding: BrandTheme,
        nextDraw: ProductOfferDTO?,
        hasOrders: Boolean,
        showUpcomingPrizePool: Boolean
    ) {
        with(binding.binding) {
            // Passes null jackpot info, where the lottery holder passes draw.jackpotInfo.
            upcomingDraw.bind(
                null,
                nextDraw,
                listener,
                hasOrders,
                showUpcomingPrizePool
            )

            // Branding is applied before the empty check, so colours follow the current theme
            // whether or not results exist.
            txtWinnerInfo.setTextColor(branding.highlightColor)

            winningNumberView.applyStyle(branding)

            // Only the first division and the first number set are read. A null or empty list
            // yields null.
            val division: DivisionDTO? = draw.divisions?.firstOrNull()

            val numberSet: NumberSetDTO? = draw.numberSets?.firstOrNull()

            if (division == null || numberSet == null) {
                // txtWinnerInfo stays visible in this branch, so it is emptied to drop any earlier
                // draw's winner line.
                txtWinnerInfo.text = ""
                winningNumberView.setText("")
                winningNumberView.visibility = View.GONE
                txtNoResultsYet.visibility = View.VISIBLE
            } else {
                winningNumberView.visibility = View.VISIBLE
                txtNoResultsYet.visibility = View.GONE

                txtWinnerInfo.text = division.winnerInfo

                // Takes the first entry's number. Null or empty numbers give null.
                val winningNumber = if (numberSet.numbers != null &&
                    numberSet.numbers.isNotEmpty()
                ) {
                    numberSet.numbers[0].number
                } else {
                    null
                }

                // A null or empty number sets empty text but leaves the number view visible and
                // txtNoResultsYet hidden.
                if (winningNumber == null || winningNumber.isEmpty()) {
                    winningNumberView.setText("")
                } else {
                    winningNumberView.setText(winningNumber)
                }
            }
        }
    }

    /**
     * Same role as the lottery holder's views class. The binding property reaches raffle-only
     * views such as txtWinnerInfo and winningNumberView.
     */
    class RaffleDrawViews(private val concrete: ViewHolderRaffleDrawBinding) : DrawViewHolder.CommonDrawBinding {

        override val dateText: TextView
            get() = concrete.txtDrawnDate

        override val logoImage: ImageView
            get() = concrete.imgLogo

        val binding: ViewHolderRaffleDrawBinding
            get() = concrete

        override val ordersView: OrdersForDrawView
            get() = concrete.ordersForDraw

        override val numberText: TextView
            get() = concrete.txtDrawNumber
    }

    companion object {

        @LayoutRes
        const val VIEW_TYPE = R.layout.view_holder_raffle_draw

        val FACTORY = RaffleDrawFactory()

        /**
         * Unlike LotteryDrawResultHolder.creator, this requires a non-null listener.
         */
        @JvmStatic
        fun creator(
            brandingManager: BrandingManager,
            imageLoader: ImageLoader,
            listener: DrawViewHolder.DrawItemListener
        ): ViewTypes.ViewHolderFactory<RaffleDrawViewHolder> =
            FACTORY.create(brandingManager, imageLoader, listener)
    }

    class RaffleDrawFactory {

        fun create(
            brandingManager: BrandingManager,
            imageLoader: ImageLoader,
            listener: DrawViewHolder.DrawItemListener
        ): ViewTypes.ViewHolderFactory<RaffleDrawViewHolder> =
            RaffleDrawCreator(brandingManager, imageLoader, listener)

        /**
         * Keeps the dependencies and builds one holder per itemView with them.
         */
        class RaffleDrawCreator(
            private val brandingManager: BrandingManager,
            private val imageLoader: ImageLoader,
            private val listener: DrawViewHolder.DrawItemListener
        ) :
            ViewTypes.ViewHolderFactory<RaffleDrawViewHolder>() {

            override fun createHolder(itemView: View): RaffleDrawViewHolder =
                RaffleDrawViewHolder(itemView, brandingManager, imageLoader, listener)
        }
    }
}
