/*
 * Immutable SummaryViewData with value equality, built only through its nested Builder. The
 * builder keeps every field nullable, with booleans boxed, so autoBuild can tell unset from set.
 * autoBuild reports all missing required properties in one IllegalStateException, and only
 * promoInfo may stay null. The money setters reject null immediately with NullPointerException.
 */
package com.solrenix.jumbolotto.components.checkout;

import androidx.annotation.Nullable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;

final class SummaryViewDataValue extends SummaryCalculator.SummaryViewData {

    private final boolean depositTopUpAvailable;

    private final boolean walletBalanceDisplayed;

    private final boolean requiresAdditionalFunds;

    /**
     * Null when no promotions were collected. Otherwise it holds the immutable copy made in
     * SummaryViewDataBuilder.build().
     */
    private final @Nullable ImmutableList<SummaryCalculator.PromoInfo> promoInfo;

    private final MonetaryAmountDTO cartTotal;

    private final MonetaryAmountDTO availableFunds;

    private final MonetaryAmountDTO depositAmount;

    @Override
    public MonetaryAmountDTO availableFunds() {
        return availableFunds;
    }

    @Override
    public MonetaryAmountDTO cartTotal() {
        return cartTotal;
    }

    @Override
    public MonetaryAmountDTO depositAmount() {
        return depositAmount;
    }

    /**
     * May return null, since the field is nullable.
     */
    @Override
    public ImmutableList<SummaryCalculator.PromoInfo> promoInfo() {
        return promoInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SummaryViewData is accepted and compared field by field through its accessors.
        // promoInfo is compared null-safely, while the money fields rely on the builder having
        // rejected nulls.
        if (o instanceof SummaryCalculator.SummaryViewData) {
            SummaryCalculator.SummaryViewData that = (SummaryCalculator.SummaryViewData) o;
            return (this.depositTopUpAvailable == that.depositTopUpAvailable())
                 && (this.walletBalanceDisplayed == that.walletBalanceDisplayed())
                 && (this.requiresAdditionalFunds == that.requiresAdditionalFunds())
                 && ((this.promoInfo == null) ? (that.promoInfo() == null) : this.promoInfo.equals(that.promoInfo()))
                 && (this.cartTotal.equals(that.cartTotal()))
                 && (this.availableFunds.equals(that.availableFunds()))
                 && (this.depositAmount.equals(that.depositAmount()));
        }
        return false;
    }

    @Override
    public boolean requiresAdditionalFunds() {
        return requiresAdditionalFunds;
    }

    @Override
    public boolean depositTopUpAvailable() {
        return depositTopUpAvailable;
    }

    @Override
    public boolean walletBalanceDisplayed() {
        return walletBalanceDisplayed;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // True and false hash as 1231 and 1237, the same values Boolean.hashCode uses. Each field
        // is folded in by multiplying by 1000003 and XORing, in the same order as equals.
        h$ ^= depositTopUpAvailable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= walletBalanceDisplayed ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= requiresAdditionalFunds ? 1231 : 1237;
        h$ *= 1000003;
        // A null promotion list contributes 0.
        h$ ^= (promoInfo == null) ? 0 : promoInfo.hashCode();
        h$ *= 1000003;
        h$ ^= cartTotal.hashCode();
        h$ *= 1000003;
        h$ ^= availableFunds.hashCode();
        h$ *= 1000003;
        h$ ^= depositAmount.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Lists the fields in the same order as equals and hashCode.
        return "SummaryViewData{"
             + "depositTopUpAvailable=" + depositTopUpAvailable + ", "
             + "walletBalanceDisplayed=" + walletBalanceDisplayed + ", "
             + "requiresAdditionalFunds=" + requiresAdditionalFunds + ", "
             + "promoInfo=" + promoInfo + ", "
             + "cartTotal=" + cartTotal + ", "
             + "availableFunds=" + availableFunds + ", "
             + "depositAmount=" + depositAmount
             + "}";
    }

    /**
     * Private constructor. The Builder has already checked every argument except promoInfo, which
     * may be null.
     */
    private SummaryViewDataValue(
            boolean depositTopUpAvailable,
            boolean walletBalanceDisplayed,
            boolean requiresAdditionalFunds,
            @Nullable ImmutableList<SummaryCalculator.PromoInfo> promoInfo,
            MonetaryAmountDTO cartTotal,
            MonetaryAmountDTO availableFunds,
            MonetaryAmountDTO depositAmount) {
        this.depositTopUpAvailable = depositTopUpAvailable;
        this.walletBalanceDisplayed = walletBalanceDisplayed;
        this.requiresAdditionalFunds = requiresAdditionalFunds;
        this.promoInfo = promoInfo;
        this.cartTotal = cartTotal;
        this.availableFunds = availableFunds;
        this.depositAmount = depositAmount;
    }

    static final class Builder extends SummaryCalculator.SummaryViewData.SummaryViewDataBuilder {
        /**
         * Boxed so that null means never set. Primitive fields would default to false and hide a
         * missing setter call.
         */
        private @Nullable Boolean depositTopUpAvailable;
        private @Nullable Boolean walletBalanceDisplayed;
        private @Nullable Boolean requiresAdditionalFunds;
        private @Nullable ImmutableList<SummaryCalculator.PromoInfo> promoInfo;
        private @Nullable MonetaryAmountDTO cartTotal;
        private @Nullable MonetaryAmountDTO availableFunds;
        private @Nullable MonetaryAmountDTO depositAmount;
        @Override
        protected SummaryCalculator.SummaryViewData autoBuild() {
            // Each unset property's name is appended with a leading space. For example, missing
            // cartTotal and depositAmount gives "Missing required properties: cartTotal
            // depositAmount".
            String missing = "";
            if (depositTopUpAvailable == null) {
                missing += " depositTopUpAvailable";
            }
            if (walletBalanceDisplayed == null) {
                missing += " walletBalanceDisplayed";
            }
            if (requiresAdditionalFunds == null) {
                missing += " requiresAdditionalFunds";
            }
            if (cartTotal == null) {
                missing += " cartTotal";
            }
            if (availableFunds == null) {
                missing += " availableFunds";
            }
            if (depositAmount == null) {
                missing += " depositAmount";
            }
            // All unset properties are reported together instead of failing on the first one.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed Booleans unbox here, and they are known to be non-null after the check
            // above.
            return new SummaryViewDataValue(
                this.depositTopUpAvailable,
                this.walletBalanceDisplayed,
                this.requiresAdditionalFunds,
                this.promoInfo,
                this.cartTotal,
                this.availableFunds,
                this.depositAmount);
        }
        @Override
        public SummaryViewDataBuilder setAvailableFunds(MonetaryAmountDTO availableFunds) {
            // Null is rejected at set time, so autoBuild's check on this field only catches a
            // setter that was never called.
            if (availableFunds == null) {
                throw new NullPointerException("Null availableFunds");
            }
            this.availableFunds = availableFunds;
            return this;
        }
        @Override
        public SummaryViewDataBuilder setCartTotal(MonetaryAmountDTO cartTotal) {
            // Rejects null for the same reason as setAvailableFunds.
            if (cartTotal == null) {
                throw new NullPointerException("Null cartTotal");
            }
            this.cartTotal = cartTotal;
            return this;
        }
        @Override
        public SummaryViewDataBuilder setDepositAmount(MonetaryAmountDTO depositAmount) {
            // Rejects null for the same reason as setAvailableFunds.
            if (depositAmount == null) {
                throw new NullPointerException("Null depositAmount");
            }
            this.depositAmount = depositAmount;
            return this;
        }
        @Override
        public SummaryViewDataBuilder setDepositTopUpAvailable(boolean depositTopUpAvailable) {
            this.depositTopUpAvailable = depositTopUpAvailable;
            return this;
        }
        @Override
        protected SummaryViewDataBuilder setPromoInfo(@Nullable ImmutableList<SummaryCalculator.PromoInfo> promoInfo) {
            this.promoInfo = promoInfo;
            return this;
        }
        @Override
        public SummaryViewDataBuilder setRequiresAdditionalFunds(boolean requiresAdditionalFunds) {
            this.requiresAdditionalFunds = requiresAdditionalFunds;
            return this;
        }
        @Override
        public SummaryViewDataBuilder setWalletBalanceDisplayed(boolean walletBalanceDisplayed) {
            this.walletBalanceDisplayed = walletBalanceDisplayed;
            return this;
        }
    }

}
