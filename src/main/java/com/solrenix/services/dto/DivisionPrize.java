/*
 * Immutable value for a prize made of a free-game count and a possibly null monetary amount,
 * exposed as Winnings' getCount and getAmount, with equals and hashCode over those two values.
 */
package com.solrenix.services.dto;

abstract class DivisionPrize extends Winnings {

    private final int freeGames;

    private final MonetaryAmountDTO amount;

    DivisionPrize(int freeGames, MonetaryAmountDTO amount) {
        this.freeGames = freeGames;
        this.amount = amount;
    }

    @Override
    public MonetaryAmountDTO getAmount() {
        return amount;
    }

    @Override
    public int getCount() {
        return freeGames;
    }

    @Override
    public String toString() {
        return "DivisionPrize{"
                + "freeGames=" + freeGames + ", "
                + "amount=" + amount
                + "}";
    }

    /**
     * Matches any Winnings by its getters, and a null amount equals only a null amount.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Winnings) {
            Winnings that = (Winnings) o;
            return (this.freeGames == that.getCount())
                    && ((this.amount == null) ? (that.getAmount() == null) : this.amount.equals(that.getAmount()));
        }
        return false;
    }

    /**
     * With freeGames 2 and a null amount: 1 * 1000003 = 1000003, XOR 2 gives 1000001, times
     * 1000003 wraps to -723379965, XOR 0 leaves -723379965.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.freeGames;
        h$ *= 1000003;
        h$ ^= (amount == null) ? 0 : this.amount.hashCode();
        return h$;
    }
}
