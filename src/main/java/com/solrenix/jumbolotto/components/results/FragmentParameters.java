/*
 * Holds the settings the results list screen is opened with as an immutable value, implementing
 * the Parameters accessors, equality, hashing and string form. Only productOfferCardRule is a
 * required reference: the constructor and its builder setter both null-check it. The key, draw
 * number and analytics name may be null. FragmentParametersBuilder records properties through
 * chained setters and uses boxed Booleans so unset flags differ from false. Its build() lists
 * every missing required property in one IllegalStateException before creating a
 * FragmentParametersImpl.
 */
package com.solrenix.jumbolotto.components.results;

import java.util.Objects;

/**
 * Immutable value holder for the parameters of the results list screen.
 */
abstract class FragmentParameters extends ResultsListFragment.Parameters {

    private final String productOfferKey;
    private final String productOfferDrawNumber;
    private final ResultsListFragment.ProductOfferCardRule productOfferCardRule;
    private final String analyticsScreenName;
    private final boolean canDisplayPaperTicket;
    private final boolean canDisplayUpcomingPrize;

    FragmentParameters(String productOfferKey, String productOfferDrawNumber,
                       ResultsListFragment.ProductOfferCardRule productOfferCardRule, String analyticsScreenName,
                       boolean canDisplayPaperTicket, boolean canDisplayUpcomingPrize) {
        this.productOfferKey = productOfferKey;
        this.productOfferDrawNumber = productOfferDrawNumber;
        // Checked here as well, so an instance created without the builder still holds a non-null
        // rule. equals and hashCode call methods on the rule without a null check.
        Objects.requireNonNull(productOfferCardRule, "Null productOfferCardRule");
        this.productOfferCardRule = productOfferCardRule;
        this.analyticsScreenName = analyticsScreenName;
        this.canDisplayPaperTicket = canDisplayPaperTicket;
        this.canDisplayUpcomingPrize = canDisplayUpcomingPrize;
    }

    @Override
    public String analyticsScreenName() {
        return analyticsScreenName;
    }

    @Override
    public boolean canDisplayPaperTicket() {
        return canDisplayPaperTicket;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Parameters implementation and compares through its accessor methods, so
        // equality depends on values, not on the concrete class.
        if (o instanceof ResultsListFragment.Parameters) {
            ResultsListFragment.Parameters that = (ResultsListFragment.Parameters) o;
            // The three nullable strings use a null-aware comparison, two nulls counting as equal.
            // The rule is compared directly because it is never null here.
            return (productOfferKey == null ? that.productOfferKey() == null
                                            : productOfferKey.equals(that.productOfferKey()))
                    && (productOfferDrawNumber == null ? that.productOfferDrawNumber() == null
                                                       : productOfferDrawNumber.equals(that.productOfferDrawNumber()))
                    && productOfferCardRule.equals(that.productOfferCardRule())
                    && (analyticsScreenName == null ? that.analyticsScreenName() == null
                                                    : analyticsScreenName.equals(that.analyticsScreenName()))
                    && canDisplayPaperTicket == that.canDisplayPaperTicket()
                    && canDisplayUpcomingPrize == that.canDisplayUpcomingPrize();
        }
        return false;
    }

    @Override
    public boolean canDisplayUpcomingPrize() {
        return canDisplayUpcomingPrize;
    }

    @Override
    public ResultsListFragment.ProductOfferCardRule productOfferCardRule() {
        return productOfferCardRule;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over the fields, in equals order. For
        // example, if only canDisplayUpcomingPrize differs, the last XOR uses 1231 instead of
        // 1237. Since 1231 ^ 1237 is 26, the two hashes differ by exactly that XOR.
        int h = 1;
        h *= 1000003;
        h ^= productOfferKey == null ? 0 : productOfferKey.hashCode();
        h *= 1000003;
        h ^= productOfferDrawNumber == null ? 0 : productOfferDrawNumber.hashCode();
        h *= 1000003;
        h ^= productOfferCardRule.hashCode();
        h *= 1000003;
        h ^= analyticsScreenName == null ? 0 : analyticsScreenName.hashCode();
        h *= 1000003;
        h ^= canDisplayPaperTicket ? 1231 : 1237;
        h *= 1000003;
        h ^= canDisplayUpcomingPrize ? 1231 : 1237;
        return h;
    }

    @Override
    public String productOfferDrawNumber() {
        return productOfferDrawNumber;
    }

    @Override
    public String productOfferKey() {
        return productOfferKey;
    }

    @Override
    public String toString() {
        return "FragmentParameters{productOfferKey=" + productOfferKey + ", productOfferDrawNumber="
                + productOfferDrawNumber + ", productOfferCardRule=" + productOfferCardRule
                + ", analyticsScreenName=" + analyticsScreenName + ", canDisplayPaperTicket="
                + canDisplayPaperTicket + ", canDisplayUpcomingPrize=" + canDisplayUpcomingPrize + "}";
    }

    /**
     * Mutable builder whose unset fields stay null. build() uses that null to detect missing
     * required properties.
     */
    static class FragmentParametersBuilder extends ResultsListFragment.Parameters.Builder {

        private String productOfferKey;
        private String productOfferDrawNumber;
        private ResultsListFragment.ProductOfferCardRule productOfferCardRule;
        private String analyticsScreenName;
        /**
         * Boxed so an untouched flag is null and reported as missing, instead of silently
         * defaulting to false.
         */
        private Boolean canDisplayPaperTicket;
        private Boolean canDisplayUpcomingPrize;

        @Override
        public ResultsListFragment.Parameters build() {
            // Gathers every missing name before throwing. For example, if only productOfferKey was
            // set, the message reads "Missing required properties: productOfferCardRule
            // canDisplayPaperTicket canDisplayUpcomingPrize".
            String missing = "";
            if (productOfferCardRule == null) {
                missing = missing + " productOfferCardRule";
            }
            if (canDisplayPaperTicket == null) {
                missing = missing + " canDisplayPaperTicket";
            }
            if (canDisplayUpcomingPrize == null) {
                missing = missing + " canDisplayUpcomingPrize";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed flags are unboxed here, which the check above makes non-null. The optional
            // strings pass through even when null.
            return new FragmentParametersImpl(productOfferKey, productOfferDrawNumber, productOfferCardRule,
                                              analyticsScreenName, canDisplayPaperTicket, canDisplayUpcomingPrize);
        }

        @Override
        public ResultsListFragment.Parameters.Builder analyticsScreenName(String analyticsScreenName) {
            this.analyticsScreenName = analyticsScreenName;
            return this;
        }

        @Override
        public ResultsListFragment.Parameters.Builder canDisplayPaperTicket(boolean canDisplayPaperTicket) {
            this.canDisplayPaperTicket = canDisplayPaperTicket;
            return this;
        }

        @Override
        public ResultsListFragment.Parameters.Builder canDisplayUpcomingPrize(boolean canDisplayUpcomingPrize) {
            this.canDisplayUpcomingPrize = canDisplayUpcomingPrize;
            return this;
        }

        @Override
        public ResultsListFragment.Parameters.Builder productOfferCardRule(
                ResultsListFragment.ProductOfferCardRule productOfferCardRule) {
            // A null rule throws at once. Never calling this is reported by build() instead.
            Objects.requireNonNull(productOfferCardRule, "Null productOfferCardRule");
            this.productOfferCardRule = productOfferCardRule;
            return this;
        }

        @Override
        public ResultsListFragment.Parameters.Builder productOfferDrawNumber(String productOfferDrawNumber) {
            this.productOfferDrawNumber = productOfferDrawNumber;
            return this;
        }

        @Override
        public ResultsListFragment.Parameters.Builder productOfferKey(String productOfferKey) {
            this.productOfferKey = productOfferKey;
            return this;
        }
    }

}
