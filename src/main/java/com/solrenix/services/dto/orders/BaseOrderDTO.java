/*
 * Abstract base for orders read from JSON, with one subclass per order kind chosen by the "type"
 * key and OrderUnknownDTO as the fallback. Subclasses supply the field getters, and the helpers
 * here derive answers from them: offer lookup, autoplay id, total prize pool, and draw and lottery
 * counts. accept sends the order to the OrderVisitor method for its concrete kind. The as...
 * methods narrow the order to one subclass through SafeCasts.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.DrawCondensedDTO;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.RecurringPurchaseDTO;
import com.solrenix.services.dto.RecurringPurchaseType;
import com.solrenix.services.dto.draw.JackpotStatus;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.SafeCasts;
import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;
import java.util.List;

public abstract class BaseOrderDTO extends JumboCascadeDTO {

    /**
     * Decodes a BaseOrderDTO object into the subclass whose API name equals its "type" value. A
     * type value with no registered subclass is mapped to OrderUnknownDTO through
     * withFallbackType.
     */
    public static JsonAdapter.Factory getJsonAdapterFactory() {
        return JumboPolymorphicJsonAdapterFactory.of(BaseOrderDTO.class, "type")
                .withSubtype(OrderLotteryDTO.class, OrderType.Lottery.getApiName())
                .withSubtype(OrderMultiTicketDTO.class, OrderType.MultiTicket.getApiName())
                .withSubtype(OrderRaffleDTO.class, OrderType.Raffle.getApiName())
                .withSubtype(OrderSyndicateDTO.class, OrderType.SyndicateShare.getApiName())
                .withSubtype(OrderSocialSyndicateSessionDTO.class, OrderType.SocialSyndicateSession.getApiName())
                .withFallbackType(OrderUnknownDTO.class);
    }

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "type")
    public abstract String getRawType();

    @Json(name = "offer_key")
    public abstract String getOfferKey();

    @Json(name = "branding_key")
    public abstract String getBrandingKey();

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "description")
    public abstract String getDescription();

    @Json(name = "price")
    public abstract MonetaryAmountDTO getPrice();

    @Json(name = "purchase_date")
    public abstract Date getPurchaseDate();

    @Json(name = "status")
    public abstract OrderStatusDTO getStatus();

    @Json(name = "prizes")
    public abstract ImmutableList<BaseOrderPrizeDTO> getPrizes();

    @Json(name = "recurring_purchase")
    protected abstract RecurringPurchaseDTO getRecurringPurchase();

    @Json(name = "replayable")
    public abstract Boolean isReplayableInternal();

    @Json(name = "won_from_product_id")
    public abstract String getWonFromProductId();

    @Json(name = "draws")
    public abstract ImmutableList<DrawCondensedDTO> getDraws();

    @Json(name = "is_paperticket")
    public abstract Boolean isPaperTicket();

    @Json(name = "paperticket:barcode")
    public abstract String getPaperTicketBarcode();

    /**
     * Each subclass calls the single visitor method for its own kind, so callers can branch on
     * order kind without instanceof checks.
     */
    public abstract void accept(OrderVisitor orderVisitor);

    /**
     * Finds the offer matching this order's offer key, or null if {@code options} is null, empty or has no match.
     */
    public ProductOfferDTO findOffer(List<ProductOfferDTO> options) {
        // Null or empty options return null before any offer is read.
        if (options == null || options.size() == 0) {
            return null;
        }
        // Linear scan that returns the first offer whose title equals this order's offer key; any
        // later offer with the same title is ignored.
        for (int i = 0, s = options.size(); i < s; i++) {
            if (options.get(i).getTitle().equals(getOfferKey())) {
                return options.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the recurring purchase's ID only when that purchase is of type Autoplay. If there is
     * no recurring purchase, or it has any other type, the result is null.
     */
    public String getAutoplayId() {
        if (getRecurringPurchase() != null && getRecurringPurchase().getPurchaseType().equals(RecurringPurchaseType.Autoplay)) {
            return getRecurringPurchase().getID();
        } else {
            return null;
        }
    }

    /**
     * The raw "type" string is parsed by OrderType.fromString.
     */
    public OrderType getOrderType() {
        return OrderType.fromString(getRawType());
    }

    /**
     * Returns this order cast to {@link OrderLotteryDTO}.
     */
    public OrderLotteryDTO asLottery() {
        return SafeCasts.cast(OrderLotteryDTO.class, this);
    }

    /**
     * Returns this order cast to {@link OrderRaffleDTO}.
     */
    public OrderRaffleDTO asRaffle() {
        return SafeCasts.cast(OrderRaffleDTO.class, this);
    }

    /**
     * Returns this order cast to {@link OrderSyndicateDTO}.
     */
    public OrderSyndicateDTO asSyndicate() {
        return SafeCasts.cast(OrderSyndicateDTO.class, this);
    }

    /**
     * Returns this order cast to {@link OrderSocialSyndicateSessionDTO}.
     */
    public OrderSocialSyndicateSessionDTO asSocialSyndicateSession() {
        return SafeCasts.cast(OrderSocialSyndicateSessionDTO.class, this);
    }

    /**
     * Returns this order cast to {@link OrderMultiTicketDTO}.
     */
    public OrderMultiTicketDTO asMultiTicket() {
        return SafeCasts.cast(OrderMultiTicketDTO.class, this);
    }

    // Sums the prize pools of all draws; the currency is taken from the last draw with a prize pool.
    public MonetaryAmountDTO getTotalPrizePool(Currency defaultCurrency) {
        // The default currency survives only when no draw has a prize pool, and in that case the
        // total is zero. For example, draws with pools of 10 EUR and 5 EUR plus one draw without a
        // pool give 15 EUR.
        Currency currency = defaultCurrency;
        BigDecimal newTotal = BigDecimal.ZERO;
        for (DrawCondensedDTO draw : getDraws()) {
            if (draw.getPrizePool() != null) {
                newTotal = newTotal.add(draw.getPrizePool().getAmount());
                currency = draw.getPrizePool().getCurrency();
            }
        }
        return MonetaryAmountDTO.of(newTotal, currency);
    }

    /**
     * Collects lottery keys into a set and counts the distinct ones. Two draws of the same lottery
     * give false, draws of two lotteries give true, and a null draw list gives false.
     */
    public boolean hasMultipleLotteries() {
        ImmutableList<DrawCondensedDTO> draws = getDraws();
        if (draws == null) {
            return false;
        }
        androidx.collection.ArraySet<String> lotteries = new androidx.collection.ArraySet<>();
        for (DrawCondensedDTO dto : getDraws()) {
            lotteries.add(dto.getLotteryKey());
        }

        return lotteries.size() > 1;
    }

    /**
     * True only when all draws share one id. Draw ids A, A give true, A, B give false, and an
     * empty or null list gives false.
     */
    public boolean hasSingleDraw() {
        ImmutableList<DrawCondensedDTO> draws = getDraws();
        if (draws == null) {
            return false;
        }
        androidx.collection.ArraySet<String> drawIds = new androidx.collection.ArraySet<>();
        for (DrawCondensedDTO dto : getDraws()) {
            drawIds.add(dto.getId());
        }

        return drawIds.size() == 1;
    }

    /**
     * Checks only a list of exactly one draw, and that draw must have jackpot info whose status is
     * JACKPOTTED.
     */
    public boolean isSingleDrawJackpotted() {
        return getDraws() != null && getDraws().size() == 1 && getDraws().get(0).getJackpotInfo() != null && getDraws().get(0).getJackpotInfo().getStatus() == JackpotStatus.JACKPOTTED;
    }

    /**
     * A missing "replayable" value counts as false.
     */
    public boolean isReplayable() {
        return isReplayableInternal() == null ? false : isReplayableInternal();
    }

    /**
     * Counts as won from a product when won_from_product_id is neither null nor empty.
     */
    public boolean isWonFromProduct() {
        return !ObjectUtils.isNullOrEmpty(getWonFromProductId());
    }

    /**
     * One method per order kind: the five subtypes registered in getJsonAdapterFactory plus the
     * unknown fallback.
     */
    public interface OrderVisitor {
        void visitUnknown(OrderUnknownDTO order);

        void visitLottery(OrderLotteryDTO order);

        void visitSocialSyndicateSession(OrderSocialSyndicateSessionDTO order);

        void visitSyndicate(OrderSyndicateDTO order);

        void visitRaffle(OrderRaffleDTO order);

        void visitMultiTicket(OrderMultiTicketDTO order);
    }

}
