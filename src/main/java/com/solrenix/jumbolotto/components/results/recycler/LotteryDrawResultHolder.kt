/*
 * Shows one lottery draw result row on top of DrawViewHolder. LotteryDrawResultViews gives the
 * base class the shared date, logo, orders and number views. bindDetails fills the lottery-only
 * parts: the upcoming-draw section with the draw's jackpot info, then either the drawn number sets
 * or a "not available" text. The companion's FACTORY and creator build holders that capture
 * branding, image loading and an optional listener.
 */
package com.solrenix.jumbolotto.components.results.recycler

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ListItemDrawResultsLotteryBinding
import com.solrenix.jumbolotto.module.LotteryView
import com.solrenix.jumbolotto.ui.OrdersForDrawView
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.DrawDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class LotteryDrawResultHolder(
    itemView: View,
    brandingManager: BrandingManager,
    imageLoader: ImageLoader,
    listener: DrawViewHolder.DrawItemListener?
) : DrawViewHolder<LotteryDrawResultHolder.LotteryDrawResultViews>(
    itemView,
    LotteryDrawResultViews(ListItemDrawResultsLotteryBinding.bind(itemView)),
    brandingManager, imageLoader, listener
) {

    // Shown in place of the numbers when the draw has no results yet
    private val notAvailableText: TextView =
        (LayoutInflater.from(itemView.context).inflate(
            R.layout.common_textview_h6,
            binding.binding.containerNumbers,
            false
        ) as TextView).apply {
            // Inflated once per holder against containerNumbers only for layout params, with
            // attachToRoot false. bindDetails re-adds this same instance whenever a draw lacks
            // numbers in all sets.
            setText(R.string.draw_result_details_text_results_not_available)
        }

    /**
     * Rebuilds the upcoming section and the numbers container for the given draw each time the row
     * is bound.
     */
    override fun bindDetails(
        draw: DrawDTO,
        branding: BrandTheme,
        nextDraw: ProductOfferDTO?,
        hasOrders: Boolean,
        showUpcomingPrizePool: Boolean
    ) {
        val lotteryDrawResult = draw.lotteryDTO
        // Unlike the raffle holder, which passes null here, this gets draw.jackpotInfo.
        binding.binding.upcomingDraw.bind(
            draw.jackpotInfo,
            nextDraw,
            listener,
            hasOrders,
            showUpcomingPrizePool
        )

        with(binding.binding) {
            // Clearing first is required on recycled holders. Without it number views would pile
            // up, and re-adding notAvailableText while it still has a parent would throw, since an
            // Android view can have only one parent.
            containerNumbers.removeAllViews()
            if (draw.hasNumbersInAllSets()) {
                // The lottery of the draw picks the LotteryView, which builds a number-set view
                // styled with the branding.
                val lotteryView = LotteryView.forLottery(lotteryDrawResult.lottery)
                containerNumbers.addView(
                    lotteryView.getListDrawNumberSetView(
                        itemView.context,
                        branding,
                        draw
                    )
                )
            } else {
                containerNumbers.addView(notAvailableText)
            }
        }
    }

    companion object {

        /**
         * Layout matching ListItemDrawResultsLotteryBinding, which the constructor binds to
         * itemView.
         */
        @LayoutRes
        const val VIEW_TYPE = R.layout.list_item_draw_results_lottery

        /**
         * One shared factory. Each creator call still returns a new creator holding its own
         * dependencies.
         */
        val FACTORY = LotteryDrawResultFactory()

        @JvmStatic
        fun creator(
            brandingManager: BrandingManager,
            imageLoader: ImageLoader,
            listener: DrawViewHolder.DrawItemListener?
        ): ViewTypes.ViewHolderFactory<LotteryDrawResultHolder> =
            FACTORY.create(brandingManager, imageLoader, listener)
    }

    /**
     * Adapts the generated binding to CommonDrawBinding. The extra binding property exposes the
     * full layout so bindDetails can reach containerNumbers and upcomingDraw.
     */
    class LotteryDrawResultViews(private val concrete: ListItemDrawResultsLotteryBinding) :
        DrawViewHolder.CommonDrawBinding {

        override val dateText: TextView
            get() = concrete.txtDrawnDate

        override val logoImage: ImageView
            get() = concrete.imgLogo

        val binding: ListItemDrawResultsLotteryBinding
            get() = concrete

        override val ordersView: OrdersForDrawView
            get() = concrete.ordersForDraw

        override val numberText: TextView
            get() = concrete.txtDrawNumber
    }

    class LotteryDrawResultFactory {

        fun create(
            brandingManager: BrandingManager,
            imageLoader: ImageLoader,
            listener: DrawViewHolder.DrawItemListener?
        ): ViewTypes.ViewHolderFactory<LotteryDrawResultHolder> =
            LotteryDrawResultCreator(brandingManager, imageLoader, listener)

        /**
         * Keeps the three dependencies and passes them unchanged to each holder it creates, one
         * per itemView.
         */
        class LotteryDrawResultCreator(
            private val brandingManager: BrandingManager,
            private val imageLoader: ImageLoader,
            private val listener: DrawViewHolder.DrawItemListener?
        ) :
            ViewTypes.ViewHolderFactory<LotteryDrawResultHolder>() {

            override fun createHolder(itemView: View): LotteryDrawResultHolder =
                LotteryDrawResultHolder(itemView, brandingManager, imageLoader, listener)
        }
    }
}
