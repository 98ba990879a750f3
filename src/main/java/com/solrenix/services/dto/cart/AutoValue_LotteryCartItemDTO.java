/*
 * Lottery cart item that forwards all 28 constructor arguments to its superclass in the same
 * order. It memoizes three values per instance: the draw-day list, hasGames and hasEntries. Each
 * uses double-checked locking on this, so concurrent first calls run the superclass computation
 * once under the lock. Every later call reads the volatile cache without locking.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;

import java.util.Date;

final class AutoValue_LotteryCartItemDTO
    extends $AutoValue_LotteryCartItemDTO {
    /**
     * Holds the list of DrawDayType values returned by super.getDrawDays(). The constructor's own
     * days parameter is a list of strings and goes only to the superclass.
     */
    private transient volatile ImmutableList<DrawDayType> days;
    /**
     * A boolean has no null to mark not yet computed, so each boolean cache pairs a value field
     * with a computed flag.
     */
    private transient volatile boolean subscriptionComputed;
    private transient volatile boolean subscriptionValue;
    private transient volatile boolean multiDrawComputed;
    private transient volatile boolean multiDrawValue;

    AutoValue_LotteryCartItemDTO(
            String id,
            ProductType type,
            String drawTypeKey,
            Integer maxEntries,
            MonetaryAmountDTO price,
            MonetaryAmountDTO subPrice,
            String subPriceText,
            String drawShortDescription,
            ImmutableList<String> days,
            Integer drawNumber,
            Date drawDate,
            RecurringPurchaseOptionsDTO recurringPurchase,
            Boolean multiDraw,
            String subtitle,
            Integer seedDraws,
            String imageUrl,
            String termsUrl,
            String sellerKey,
            String channel,
            Integer availableDraws,
            Integer wssAvailableDraws,
            Integer wssSeedDraws,
            ImmutableList<LotteryCartItemGameDTO> games,
            ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> multiDrawEntries,
            String dataProvider,
            String dataProviderTranStatId,
            Integer quantity,
            Integer preference) {
        // Arguments must stay in the superclass constructor's parameter order. Several neighbours
        // share a type, such as the runs of Integer and String parameters, so a swap would still
        // compile.
        super(
                id,
                type,
                drawTypeKey,
                maxEntries,
                price,
                subPrice,
                subPriceText,
                drawShortDescription,
                days,
                drawNumber,
                drawDate,
                recurringPurchase,
                multiDraw,
                subtitle,
                seedDraws,
                imageUrl,
                termsUrl,
                sellerKey,
                channel,
                availableDraws,
            wssAvailableDraws,
            wssSeedDraws,
            games,
            multiDrawEntries,
            dataProvider,
            dataProviderTranStatId,
                quantity,
                preference);
    }

    @Override
    public ImmutableList<DrawDayType> getDrawDays() {
        if (this.days == null) {
            synchronized (this) {
                if (this.days == null) {
                    this.days = super.getDrawDays();
                    if (this.days == null) {
                        // A null result throws and leaves days null, so a later call recomputes.
                        throw new NullPointerException("getDays() cannot return null");
                    }
                }
            }
        }
        return this.days;
    }

    @Override
    public boolean hasGames() {
        if (!this.subscriptionComputed) {
            synchronized (this) {
                if (!this.subscriptionComputed) {
                    // The value is written before the flag. Because both are volatile, a thread
                    // that reads subscriptionComputed as true is guaranteed to see the stored
                    // subscriptionValue. The reverse order could expose the default false.
                    this.subscriptionValue = super.hasGames();
                    this.subscriptionComputed = true;
                }
            }
        }
        return this.subscriptionValue;
    }

    @Override
    public boolean hasEntries() {
        if (!this.multiDrawComputed) {
            synchronized (this) {
                if (!this.multiDrawComputed) {
                    // Same ordering rule as in hasGames: multiDrawValue must be written before
                    // multiDrawComputed is set.
                    this.multiDrawValue = super.hasEntries();
                    this.multiDrawComputed = true;
                }
            }
        }
        return this.multiDrawValue;
    }
}
