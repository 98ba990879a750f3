/*
 * Pairs a win count with an amount, created through of() as CachingAmountEligibility.
 */
package com.solrenix.services.dto;

public abstract class Winnings {

    public static Winnings of(int count, MonetaryAmountDTO amount) {
        return new CachingAmountEligibility(count, amount);
    }

    public abstract int getCount();

    public abstract MonetaryAmountDTO getAmount();

    /**
     * Count 0 with a non-null amount still counts as winnings.
     */
    public boolean hasWinnings() {
        return getCount() > 0 || getAmount() != null;
    }
}
