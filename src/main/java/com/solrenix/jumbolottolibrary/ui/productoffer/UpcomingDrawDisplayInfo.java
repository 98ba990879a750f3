package com.solrenix.jumbolottolibrary.ui.productoffer;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.auto.value.AutoValue;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.services.dto.social.DrawDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Display model for an upcoming draw.
 *
 * Provides a {@link DisplayInfoFactory} object which can take a {@link ProductOfferDTO},
 * {@link SessionDetailsDTO} or {@link DrawDateDTO} and contextual clues to create a new instance of this model.
 */
@AutoValue
public abstract class UpcomingDrawDisplayInfo
{

    /**
     * Represents the context in which the draw's time is being displayed
     */
    public enum DrawDisplayContext
    {
        /**
         * Draw is being shown in a play card
         */
        PLAY_CARD,
        /**
         * Draw is being shown in a draw banner
         */
        DRAW_BANNER
    }

    /**
     * Determines how this model should be themed
     */
    @Nullable
    public abstract BrandTheme getBrandingModel();

    // Values required for display

    /**
     * @return A colour for the text
     */
    @ColorInt
    public abstract int getTextColor();

    /**
     * @return A colour for the background
     */
    @ColorInt
    public abstract int getBackgroundColor();

    /**
     * @return Display text for the first prize figure
     */
    @Nullable
    public abstract CharSequence getDivisionOnePrize();

    /**
     * @return Display text for the first prize figure suffix
     */
    @Nullable
    public abstract CharSequence getDivisionOnePrizeSuffix();

    /**
     * @return Display text for the close time
     */
    @Nullable
    public abstract CharSequence getDrawCloseInfo();

    // Values required for business logic

    /**
     * @return The stop date and time
     */
    @Nullable
    public abstract Date getDrawStopDate();

    /**
     * @return The listed minimum price, if any
     */
    @Nullable
    public abstract MonetaryAmountDTO getMinimumPrice();

    /**
     * @return true if the item can be sold
     */
    public abstract boolean getCanSell();

    /**
     * @return a new {@link DisplayInfoBuilder} used to construct instances of {@link UpcomingDrawDisplayInfo}
     * @see DisplayInfoFactory for a more convenient means of building instances of this type
     */
    public static DisplayInfoBuilder newBuilder()
    {
        // Both colours and canSell are primitive properties that build() requires, so they are
        // preset here; the early returns in createForProductOffer rely on this. canSell starts
        // true, so sessions and plain draws always report sellable.
        return new AutoValue_UpcomingDrawDisplayInfo.Builder()
            .setCanSell(true)
            .setTextColor(0x00000000)
            .setBackgroundColor(0x00000000);
    }

    /**
     * Turns server DTOs into display models, resolving branding through the injected
     * BrandingManager.
     */
    public static class DisplayInfoFactory
    {

        final BrandingManager resolver;

        DisplayInfoFactory(BrandingManager resolver)
        {
            this.resolver = resolver;
        }

        /**
         * Creates a new instance of {@link UpcomingDrawDisplayInfo} using the supplied parameters
         *
         * @param context     the context of this method call
         * @param productData the product offer data returned by the server
         * @param drawNumber  (optional) the number of the draw to use. If null, uses the first draw
         * @param displayContext display context of the draw's time
         * @return a new instance of {@link UpcomingDrawDisplayInfo} using the supplied parameters
         */
        public UpcomingDrawDisplayInfo createForProductOffer(@NonNull Context context, @NonNull ProductOfferDTO productData, @Nullable String drawNumber, DrawDisplayContext displayContext)
        {
            DisplayInfoBuilder builder = newBuilder();
            switch (productData.getProductType())
            {
                case LotteryTicket:
                    // A lottery ticket is sellable only when the offer is available and recurring
                    // purchase is not enabled.
                    builder.setCanSell(productData.isAvailable() && !productData.isRecurringEnabled());
                    ProductOfferLotteryTicketDTO ticket = productData.asLotteryTicket();
                    // Without lottery ticket data only the newBuilder defaults and canSell are
                    // returned.
                    if (ticket == null)
                    {
                        return builder.build();
                    }
                    BrandTheme branding = this.resolver.getBranding(ticket.getLottery().getCode());
                    DrawDateDTO targetDraw;
                    if (drawNumber == null)
                    {
                        targetDraw = ticket.getFirstDraw();
                    }
                    else
                    {
                        // The null checks below cover a missing target draw: the stop date becomes
                        // null and no prize text is set.
                        targetDraw = ticket.findDrawByNumber(drawNumber);
                    }
                    builder.setBrandingModel(branding);
                    builder.setDrawStopDate(targetDraw != null ? targetDraw.getDrawStopDate() : null);
                    bindDrawDates(builder, context, displayContext, targetDraw != null ? targetDraw.getDrawStopDate() : null, branding);
                    // Lottery and syndicate offers never list a minimum price; only raffles do.
                    builder.setMinimumPrice(null);
                    applyPrizeText(builder, targetDraw != null ? targetDraw.getPrizePool() : null, targetDraw != null ? targetDraw.getPrizePoolSuffix() : null);
                    break;
                case SyndicateShare:
                    builder.setCanSell(productData.isAvailable() && !productData.isRecurringEnabled());
                    ProductOfferSyndicateDTO syndicateShare = productData.asSyndicateTicket();
                    if (syndicateShare == null)
                    {
                        return builder.build();
                    }
                    // Syndicate branding is resolved by title, not by lottery key.
                    BrandTheme syndShareBranding = this.resolver.getBranding(syndicateShare.getTitle());
                    builder.setBrandingModel(syndShareBranding);
                    builder.setMinimumPrice(null);
                    BigDecimal prizePool = syndicateShare.getTotalPrizePool();
                    // The total prize pool is wrapped as a MonetaryAmountDTO so applyPrizeText can
                    // format it; syndicates have no suffix.
                    applyPrizeText(builder, prizePool != null ? MonetaryAmountDTO.fromBigDecimal(prizePool) : null, null);
                    bindDrawDates(builder, context, displayContext, syndicateShare.getExpiryDate(), syndShareBranding);
                    break;
                case RaffleTicket:
                    ProductOfferRaffleTicketDTO raffleTicket = productData.asRaffleTicket();
                    if (raffleTicket == null)
                    {
                        return builder.build();
                    }
                    // The first draw is passed as the default for when drawNumber gives no match.
                    RaffleDrawDTO raffleDraw = raffleTicket.findDrawOrDefault(drawNumber, raffleTicket.getFirstDraw());
                    // Raffles add a third sale rule: the chosen draw must not be sold out.
                    builder.setCanSell(raffleTicket.isAvailable() && !raffleTicket.isRecurringEnabled() && raffleDraw.getPurchaseStatus() != com.solrenix.services.dto.productoffer.raffle.RaffleTicketPurchaseStatus.SoldOut);
                    BrandTheme raffleBranding = this.resolver.getBranding(raffleTicket.getTitle());
                    builder.setBrandingModel(raffleBranding);
                    // The raffle's first offer amount becomes the listed minimum price.
                    builder.setMinimumPrice(raffleDraw != null ? raffleDraw.getFirstOfferAmount() : null);
                    applyPrizeText(builder, raffleDraw != null && raffleDraw.getDrawData() != null ? raffleDraw.getDrawData().getValue() : null, null);
                    bindDrawDates(builder, context, displayContext, raffleDraw != null ? raffleDraw.getDrawData().getDrawStop() : null, raffleBranding);
                    break;
            }
            // Product types not listed above reach here with only the newBuilder defaults:
            // sellable, no branding, no dates or prize text.
            return builder.build();
        }

        /**
         * Creates a new instance of {@link UpcomingDrawDisplayInfo} using the supplied parameters
         *
         * @param context        the context of this method call
         * @param sessionDetails the sessionDetails returned by the server
         * @param displayContext display context of the draw's time
         * @return a new instance of {@link UpcomingDrawDisplayInfo} using the supplied parameters
         */
        public UpcomingDrawDisplayInfo createForSession(@NonNull Context context, @NonNull SessionDetailsDTO sessionDetails, DrawDisplayContext displayContext)
        {
            // Only the session's first draw drives branding, prize and close time.
            DrawDTO draw = sessionDetails.getDraws().get(0);
            BrandTheme branding = this.resolver.getBranding(draw.getLotteryKey());
            DisplayInfoBuilder builder = newBuilder();
            builder.setBrandingModel(branding);
            builder.setMinimumPrice(null);
            applyPrizeText(builder, draw.getPrizePool(), null);
            bindDrawDates(builder, context, displayContext, draw.getStopDate(), branding);
            return builder.build();
        }

        /**
         * Creates a new instance of {@link UpcomingDrawDisplayInfo} based on the given <code>drawData</code>.
         *
         * @param context     the context of this method call
         * @param lotteryKey  the key of the lottery used to resolve the branding
         * @param drawData    the draw data which is applied
         * @param displayContext display context of the draw's time
         * @return a new instance of {@link UpcomingDrawDisplayInfo} using the supplied parameters
         */
        public UpcomingDrawDisplayInfo createForDraw(@NonNull Context context, @NonNull String lotteryKey, @NonNull DrawDateDTO drawData, DrawDisplayContext displayContext)
        {
            BrandTheme branding = this.resolver.getBranding(lotteryKey);
            DisplayInfoBuilder builder = newBuilder();
            builder.setBrandingModel(branding);
            builder.setMinimumPrice(null);
            applyPrizeText(builder, drawData.getPrizePool(), null);
            bindDrawDates(builder, context, displayContext, drawData.getDrawStopDate(), branding);
            return builder.build();
        }
    }

    public static void applyPrizeText(DisplayInfoBuilder builder, MonetaryAmountDTO prizePool, String prizePoolSuffix)
    {
        // Only a positive pool produces a prize figure; null, zero or negative pools leave it
        // null, and the suffix is set only together with a figure.
        if (prizePool != null && prizePool.isPositive())
        {
            // Formats with the locale from ConfigManager rather than the Context. toString() keeps
            // only plain text, so styling from the formatter does not reach the model.
            builder.setDivisionOnePrize(FormatUtil.formatMonetaryValue(prizePool, false, false, true, FormatUtil.TextScript.NORMAL, FormatUtil.TextScript.SUPERSCRIPT, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()).toString());
            builder.setDivisionOnePrizeSuffix(prizePoolSuffix);
        }
        else
        {
            builder.setDivisionOnePrize(null);
        }
    }

    /**
     * Always records stopDate, then picks colours and close text by display context. PLAY_CARD
     * reads branding colours, so branding must be non-null there; DRAW_BANNER ignores branding.
     */
    private static void bindDrawDates(DisplayInfoBuilder builder, Context context, DrawDisplayContext displayContext, Date stopDate, BrandTheme branding)
    {
        builder.setDrawStopDate(stopDate);
        // Switching on a null enum throws NullPointerException, so displayContext must be
        // non-null.
        switch (displayContext)
        {
            case PLAY_CARD:
                builder.setTextColor(branding.getMainColor());
                builder.setBackgroundColor(branding.getButtonColor());
                // Play cards show fallback text when there is no stop date instead of formatting
                // null.
                if (stopDate != null)
                {
                    builder.setDrawCloseInfo(FormatUtil.formatDateAndTimeText(context, stopDate));
                }
                else
                {
                    builder.setDrawCloseInfo(context.getResources().getString(R.string.no_draw_date));
                }
                break;
            // Any context other than PLAY_CARD gets the fixed banner resource colours.
            default: // DRAW_BANNER
                builder.setDrawCloseInfo(FormatUtil.formatDateAndTimeUpcomingDay(context, stopDate));
                builder.setTextColor(ContextCompat.getColor(context, R.color.draw_banner_text_color));
                builder.setBackgroundColor(ContextCompat.getColor(context, R.color.draw_banner_background_color));
                break;
        }
    }

    /**
     * build() throws if textColor, backgroundColor or canSell is unset; newBuilder presets all
     * three.
     */
    @AutoValue.Builder
    abstract static class DisplayInfoBuilder
    {

        abstract DisplayInfoBuilder setBrandingModel(BrandTheme brandingModel);

        abstract DisplayInfoBuilder setTextColor(int textColor);

        abstract DisplayInfoBuilder setBackgroundColor(int backgroundColor);

        abstract DisplayInfoBuilder setCanSell(boolean canSell);

        abstract DisplayInfoBuilder setDrawStopDate(Date drawStopDate);

        abstract DisplayInfoBuilder setDivisionOnePrize(CharSequence divisionOnePrize);

        abstract DisplayInfoBuilder setDivisionOnePrizeSuffix(CharSequence divisionOnePrizeSuffix);

        abstract DisplayInfoBuilder setDrawCloseInfo(CharSequence drawCloseInfo);

        abstract DisplayInfoBuilder setMinimumPrice(MonetaryAmountDTO minimumPrice);

        abstract UpcomingDrawDisplayInfo build();
    }
}
