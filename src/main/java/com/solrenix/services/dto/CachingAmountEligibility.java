/*
 * Extends DivisionPrize so its winnings check is computed at most once per instance and the same
 * answer is returned afterwards.
 */
package com.solrenix.services.dto;

final class CachingAmountEligibility extends DivisionPrize {

    /**
     * Written after cachedEligible, so a thread that sees true also sees the stored result. Being
     * transient, it starts false again after deserialization.
     */
    private transient volatile boolean cachedLoaded;
    private transient volatile boolean cachedEligible;

    CachingAmountEligibility(int number, MonetaryAmountDTO monetaryAmountDTO) {
        super(number, monetaryAmountDTO);
    }

    // Computes the superclass result once, with double-checked locking.
    @Override
    public boolean hasWinnings() {
        if (!cachedLoaded) {
            synchronized (this) {
                if (!cachedLoaded) {
                    cachedEligible = super.hasWinnings();
                    cachedLoaded = true;
                }
            }
        }
        return cachedEligible;
    }
}
