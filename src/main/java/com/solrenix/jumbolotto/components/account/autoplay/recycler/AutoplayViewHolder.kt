/*
 * Fills an autoplay list row from a DTO. The logo comes from the lottery's branding and is greyed
 * for paused or cancelled autoplays. The "next" line shows a minimum jackpot, a next purchase date
 * or status text, and the description text is built per product type. The companion factory
 * captures a listener, image loader and branding manager and passes them to every holder it
 * creates. The holder keeps the last bound DTO so that a settings click can report it.
 */
package com.solrenix.jumbolotto.components.account.autoplay.recycler

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.ui.enummap.gameNameTitle
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant
import com.solrenix.services.dto.AutoplayStatus
import com.solrenix.services.dto.Lottery
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.autoplay.AutoplayDTO
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory

class AutoplayViewHolder(
    itemView: View,
    val listener: Listener?,
    private val imageLoader: ImageLoader,
    private val brandingManager: BrandingManager
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once per holder and reused on every later bind as the holder is
     * recycled.
     */
    private val nextView: TextView = itemView.findViewById(R.id.txtNext)
    private val descriptionView: TextView = itemView.findViewById(R.id.txtDescription)
    private val logoView: ImageView = itemView.findViewById(R.id.imgLogo)
    private val settingsView: TextView = itemView.findViewById(R.id.txtSettings)

    /**
     * One matrix per holder is changed on each bind, and a new filter is then built from it after
     * the status branch.
     */
    private val colorMatrix: ColorMatrix = ColorMatrix()
    private var colorFilter: ColorMatrixColorFilter? = null

    /**
     * Only bindAutoplay writes this, and it holds the most recently bound DTO.
     */
    var autoplay: AutoplayDTO? = null
        private set

    init {
        // The lambda reads autoplay at click time, so a recycled holder reports whatever it was
        // last bound to, or null if it was never bound. A null listener makes the click do
        // nothing.
        settingsView.setOnClickListener { listener?.onSettingsClick(autoplay) }
    }

    interface Listener {
        fun onSettingsClick(autoplay: AutoplayDTO?)
    }

    fun bindAutoplay(autoplay: AutoplayDTO) {
        this.autoplay = autoplay
        itemView.setTag(R.id.espresso, autoplay.autoplayId)
        val context = itemView.context
        val resources = context.getResources()
        val locale = ConfigManager.getInstance().localeSettings.defaultLocale
        // The branding looked up by lottery ID chooses which logo image gets loaded.
        val brandTheme = brandingManager.getBranding(autoplay.lotteryId)
        imageLoader.loadLogoImage(brandTheme, LogoVariant.Standard, logoView)
        // Inactive autoplays get a greyed-out logo
        when (autoplay.status) {
            AutoplayStatus.Active -> {
                colorMatrix.setSaturation(1f)
                val nextPurchaseDate = autoplay.nextPurchaseDate
                val minimumJackpotAmount = autoplay.minimumJackpotAmount
                // The jackpot threshold takes priority: an active autoplay with a positive minimum
                // jackpot shows the jackpot line even when a next purchase date exists. A null or
                // non-positive amount falls through to the date, then to the "none" text.
                if (minimumJackpotAmount != null && minimumJackpotAmount.isPositive) {
                    nextView.text = resources.getString(
                        R.string.autoplay_list_next_jackpot,
                        FormatUtil.formatMonetaryValueUsingTextShort(
                            context,
                            minimumJackpotAmount,
                            locale,
                            true,
                            false
                        )
                    )
                } else if (nextPurchaseDate != null) {
                    nextView.text = resources.getString(
                        R.string.autoplay_list_next_date,
                        FormatUtil.formatDateShortMedium(itemView.context, nextPurchaseDate)
                    )
                } else {
                    nextView.text = itemView.resources.getString(R.string.autoplay_list_next_none)
                }
            }
            AutoplayStatus.Paused -> {
                // Saturation 0 draws the logo in greyscale. Active sets it back to 1 because the
                // same matrix object carries over between binds.
                colorMatrix.setSaturation(0f)
                nextView.text = resources.getString(R.string.autoplay_list_next_paused)
            }
            AutoplayStatus.Cancelled -> {
                colorMatrix.setSaturation(0f)
                nextView.text = resources.getString(R.string.autoplay_list_next_cancelled)
            }
            else -> {
                nextView.text = ""
            }
        }
        // This is applied after the status branch so the logo uses the saturation chosen there.
        colorFilter = ColorMatrixColorFilter(colorMatrix)
        logoView.colorFilter = colorFilter
        when (autoplay.productType) {
            ProductType.LotteryTicket -> {
                val lotteryAutoplay = autoplay.asLotteryAutoplay()
                val lottery = Lottery.fromCode(autoplay.lotteryId)
                val gameNameResId = lottery.gameNameTitle()
                // The 0 fallback only feeds the plural quantity that picks the game-name form, so
                // 1 game selects the singular form and 3 selects the plural.
                val numberOfGames = lotteryAutoplay?.numberOfGames ?: 0
                descriptionView.text = resources.getString(
                    R.string.autoplay_list_subtitle_lottery,
                    lotteryAutoplay?.numberOfGames,
                    lotteryAutoplay?.gameOfferName,
                    resources.getQuantityString(gameNameResId, numberOfGames),
                    FormatUtil.formatMonetaryValue(lotteryAutoplay?.price, locale)
                )
            }
            ProductType.RaffleTicket -> {
                val raffleAutoplay = autoplay.asRaffleAutoplay()
                val entriesDescriptor = R.plurals.autoplay_list_subtitle_raffle
                // The ticket count both picks the plural form (0 when there is no raffle data) and
                // fills the first format argument.
                val numberOfTickets = raffleAutoplay?.numberOfTickets ?: 0
                descriptionView.text = itemView.resources.getQuantityString(
                    entriesDescriptor,
                    numberOfTickets,
                    raffleAutoplay?.numberOfTickets,
                    raffleAutoplay?.raffleOfferName,
                    FormatUtil.formatMonetaryValue(raffleAutoplay?.price, locale),
                    ConfigManager.getInstance().localeSettings.defaultLocale
                )
            }
            ProductType.SyndicateShare -> {
                val syndicateAutoplay = autoplay.asSyndicateAutoplay()
                val entriesDescriptor = R.plurals.autoplay_list_subtitle_syndicate
                // The share count serves twice: as the plural quantity, falling back to 0, and as
                // the first format argument.
                descriptionView.text = descriptionView.context.resources.getQuantityString(
                    entriesDescriptor,
                    syndicateAutoplay?.numberOfShares ?: 0,
                    syndicateAutoplay?.numberOfShares,
                    syndicateAutoplay?.syndicateName,
                    FormatUtil.formatMonetaryValue(syndicateAutoplay?.price, locale),
                    ConfigManager.getInstance().localeSettings.defaultLocale
                )
            }
            else -> {
                // Other product types get empty text, so a recycled row shows no description from
                // an earlier bind.
                descriptionView.text = ""
            }
        }
    }

    companion object {
        /**
         * The layout resource ID is used as the view type value.
         */
        @JvmField
        val VIEW_TYPE = R.layout.list_item_autoplay

        @JvmStatic
        fun factory(
            listener: Listener?,
            imageLoader: ImageLoader,
            brandingManager: BrandingManager
        ) = object : ViewHolderFactory<AutoplayViewHolder>() {
            // Every holder from one factory shares the same listener, image loader and branding
            // manager instances.
            override fun createHolder(itemView: View) =
                AutoplayViewHolder(itemView, listener, imageLoader, brandingManager)
        }
    }
}
