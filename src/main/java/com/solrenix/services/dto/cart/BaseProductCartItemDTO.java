/*
 * The shared contract for product lines in a cart, such as lottery, raffle and syndicate items. It
 * declares the JSON-mapped getters and derives convenience values from them. Nullable raw fields
 * are turned into safe defaults: 0 for the draw number, false for the favourite flag and Unknown
 * for the recurring values. The recurring flags all read the optional
 * `RecurringPurchaseOptionsDTO`, and the price is computed from the unit price and the quantity.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.RecurringPurchaseType;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.misc.SafeCasts;
import com.squareup.moshi.Json;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public abstract class BaseProductCartItemDTO extends CartBaseItemDTO {

    /**
     * Puts null items before non-null ones and treats two nulls as equal. Non-null items are
     * ordered by `String.compareTo` on their ids.
     */
    public static Comparator<BaseProductCartItemDTO> idComparator() {
        return new Comparator<BaseProductCartItemDTO>() {
            @Override
            public int compare(BaseProductCartItemDTO o1, BaseProductCartItemDTO o2) {
                if (o2 == null && o1== null) {
                    return 0;
                } else if (o1 == null) {
                    return -1;
                } else if (o2 == null) {
                    return 1;
                } else {
                    return o1.getId().compareTo(o2.getId());
                }
            }
        };
    }

    @Json(name = "draw_date")
    public abstract Date getDrawDate();

    @Json(name = "lottery_key")
    public abstract String getLotteryKey();

    @Json(name = "branding_key")
    public abstract String getBrandingKey();

    @Json(name = "draw_no")
    abstract Integer getDrawNoInternal();

    @Json(name = "draw_encoded_ids")
    public abstract ImmutableList<String> getDrawEncodedIds();

    @Json(name = "lottery_name")
    public abstract String getLotteryName();

    @Json(name = "draw_offset")
    public abstract Integer getDrawOffset();


    @Json(name = "recurring_purchase")
    public abstract RecurringPurchaseOptionsDTO getRecurringPurchase();

    @Json(name = "description")
    public abstract String getDescription();

    @Json(name = "unit_price")
    public abstract MonetaryAmountDTO getUnitPrice();

    public boolean hasDrawOffset() {
        return getDrawOffset() != null;
    }

    /**
     * True only when a recurring purchase exists, its type is Autoplay and it is enabled.
     * `isSubscription` applies the same three checks for Subscription.
     */
    public boolean isAutoplay() {
        return getRecurringPurchase() != null &&
                getRecurringPurchase().getPurchaseType().equals(RecurringPurchaseType.Autoplay) &&
                getRecurringPurchase().isEnabled();
    }
    /**
     * A missing "favourite" value reads as false.
     */
    public boolean isFavourite() { Boolean bool = getFavouriteInternal(); return bool != null ? bool : false; }

    @Json(name = "favourite")
    abstract Boolean getFavouriteInternal();

    public boolean isSubscription() {
        return getRecurringPurchase() != null &&
                getRecurringPurchase().getPurchaseType().equals(RecurringPurchaseType.Subscription) &&
                getRecurringPurchase().isEnabled();
    }

    /**
     * Multiplies the unit amount by the quantity and keeps the unit price's currency. For example,
     * a unit of 2.50 with quantity 3 gives 7.50. A null quantity counts as 0 through
     * `getQuantity`, which gives a zero amount.
     */
    public MonetaryAmountDTO getPrice() {
         return MonetaryAmountDTO.of(getUnitPrice().getAmount().multiply(BigDecimal.valueOf(getQuantity())), getUnitPrice().getCurrency());
    }

    public abstract ProductOfferDTO findOffer(List<ProductOfferDTO> offerCollection);

    public LotteryCartItemDTO asLotteryItem() {
        return SafeCasts.cast(LotteryCartItemDTO.class, this);
    }

    public SyndicateCartItemDTO asSyndicateItem() {
        return SafeCasts.cast(SyndicateCartItemDTO.class, this);
    }

    // Falls back to the syndicate key, then the lottery key, when no branding key is set
    public String resolveBrandingKey() {
        // A null branding key and an empty one both trigger the fallback.
        if (ObjectUtils.isNullOrEmpty(getBrandingKey())) {
            SyndicateCartItemDTO syndicateCartItemDTO = asSyndicateItem();
            if (syndicateCartItemDTO != null) {
                return syndicateCartItemDTO.getSyndicateKey();
            } else {
                return getLotteryKey();
            }
        }
        return getBrandingKey();
    }

    public int getDrawNumber() {
        // A missing draw number becomes 0.
        return getDrawNoInternal() != null ? getDrawNoInternal() : 0;
    }

    public RecurringAvailability getRecurringAvailability() {
        return getRecurringPurchase() != null ? getRecurringPurchase().getAvailability() : RecurringAvailability.Unknown;
    }

    /**
     * Unlike `isAutoplay` and `isSubscription`, this ignores the purchase type and needs only a
     * present, enabled recurring purchase.
     */
    public boolean isRecurring() { return getRecurringPurchase() != null && getRecurringPurchase().isEnabled(); }

    public RecurringPurchaseType getRecurringType() {
        return getRecurringPurchase() != null ? getRecurringPurchase().getPurchaseType() : RecurringPurchaseType.Unknown;
    }
}
