/*
 * Immutable value implementation of LimitsViewModel.SpendLimitState and its builder, which
 * LimitsViewModel uses for every spend limit snapshot. A value holds three flags, three optional
 * DTO lists, a required list of busy period names and an optional loading error; equality and
 * hashing cover all eight fields. A builder starts either blank through SpendLimitState.empty,
 * which fills the required parts, or as a copy of a state through toBuilder. Its build() refuses
 * to produce a value while any required property is unset.
 */
package com.solrenix.jumbolotto.components.limits;

import com.solrenix.services.dto.limit.SpendLimitDTO;
import com.solrenix.services.dto.limit.SpendLimitPeriodDTO;
import com.solrenix.util.collections.ImmutableList;

import java.util.Objects;

final class SpendLimitStateValue extends LimitsViewModel.SpendLimitState {
    private final boolean loaded;
    private final boolean loading;
    private final boolean spendLimitRequired;
    private final ImmutableList<SpendLimitPeriodDTO> availablePeriods;
    private final ImmutableList<SpendLimitDTO> customerSpendLimits;
    private final ImmutableList<SpendLimitDTO> systemSpendLimits;
    private final ImmutableList<String> busyLimitPeriods;
    private final Exception loadingError;

    @Override
    public ImmutableList<SpendLimitPeriodDTO> getAvailablePeriods() {
        return availablePeriods;
    }

    @Override
    public ImmutableList<String> getBusyLimitPeriods() {
        return busyLimitPeriods;
    }

    @Override
    public ImmutableList<SpendLimitDTO> getCustomerSpendLimits() {
        return customerSpendLimits;
    }

    @Override
    public Exception getLoadingError() {
        return loadingError;
    }

    @Override
    public ImmutableList<SpendLimitDTO> getSystemSpendLimits() {
        return systemSpendLimits;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any SpendLimitState through its getters, so equality does not depend on
        // the implementing class.
        if (o instanceof LimitsViewModel.SpendLimitState) {
            LimitsViewModel.SpendLimitState that = (LimitsViewModel.SpendLimitState) o;
            // busyLimitPeriods is compared without a null check because build() and
            // setBusyLimitPeriods both refuse null. The other lists and the error are optional, so
            // for them null matches only null.
            return (this.loaded == that.isLoaded())
                    && (this.loading == that.isLoading())
                    && (this.spendLimitRequired == that.isSpendLimitRequired())
                    && ((this.availablePeriods == null) ? (that.getAvailablePeriods() == null) : this.availablePeriods.equals(that.getAvailablePeriods()))
                    && ((this.customerSpendLimits == null) ? (that.getCustomerSpendLimits() == null) : this.customerSpendLimits.equals(that.getCustomerSpendLimits()))
                    && ((this.systemSpendLimits == null) ? (that.getSystemSpendLimits() == null) : this.systemSpendLimits.equals(that.getSystemSpendLimits()))
                    && this.busyLimitPeriods.equals(that.getBusyLimitPeriods())
                    && ((this.loadingError == null) ? (that.getLoadingError() == null) : this.loadingError.equals(that.getLoadingError()));
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isSpendLimitRequired() {
        return spendLimitRequired;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003 and XOR scheme as PreCommitmentStateValue, over the
        // same fields equals compares, with busyLimitPeriods again hashed without a null test.
        // Example: with loaded false the first two steps give 1000003 ^ 1237 = 1001110.
        int h = 1;
        h *= 1000003;
        h ^= loaded ? 1231 : 1237;
        h *= 1000003;
        h ^= loading ? 1231 : 1237;
        h *= 1000003;
        h ^= spendLimitRequired ? 1231 : 1237;
        h *= 1000003;
        h ^= (availablePeriods == null) ? 0 : availablePeriods.hashCode();
        h *= 1000003;
        h ^= (customerSpendLimits == null) ? 0 : customerSpendLimits.hashCode();
        h *= 1000003;
        h ^= (systemSpendLimits == null) ? 0 : systemSpendLimits.hashCode();
        h *= 1000003;
        h ^= busyLimitPeriods.hashCode();
        h *= 1000003;
        h ^= (loadingError == null) ? 0 : loadingError.hashCode();
        return h;
    }

    /**
     * Package-private, matching the abstract declaration, so only code in this package can start a
     * builder from a value.
     */
    @Override
    LimitsViewModel.SpendLimitState.SpendLimitStateBuilder toBuilder() {
        return new SpendLimitStateValue.SpendLimitStateValueBuilder(this);
    }

    @Override
    public String toString() {
        // Prints every field, including the full list contents through each list's own toString.
        return "SpendLimitState{"
                + "loaded=" + loaded + ", "
                + "loading=" + loading + ", "
                + "spendLimitRequired=" + spendLimitRequired + ", "
                + "availablePeriods=" + availablePeriods + ", "
                + "customerSpendLimits=" + customerSpendLimits + ", "
                + "systemSpendLimits=" + systemSpendLimits + ", "
                + "busyLimitPeriods=" + busyLimitPeriods + ", "
                + "loadingError=" + loadingError
                + "}";
    }

    /**
     * Private, so values come only from SpendLimitStateValueBuilder.build.
     */
    private SpendLimitStateValue(
            boolean loaded,
            boolean loading,
            boolean spendLimitRequired,
            ImmutableList<SpendLimitPeriodDTO> availablePeriods,
            ImmutableList<SpendLimitDTO> customerSpendLimits,
            ImmutableList<SpendLimitDTO> systemSpendLimits,
            ImmutableList<String> busyLimitPeriods,
            Exception loadingError) {
        this.loaded = loaded;
        this.loading = loading;
        this.spendLimitRequired = spendLimitRequired;
        this.availablePeriods = availablePeriods;
        this.customerSpendLimits = customerSpendLimits;
        this.systemSpendLimits = systemSpendLimits;
        this.busyLimitPeriods = busyLimitPeriods;
        this.loadingError = loadingError;
    }

    static final class SpendLimitStateValueBuilder extends LimitsViewModel.SpendLimitState.SpendLimitStateBuilder {
        /**
         * These are boxed so null can mean not set; build() rejects null in these three flags.
         */
        private Boolean loaded;
        private Boolean loading;
        private Boolean spendLimitRequired;
        private ImmutableList<SpendLimitPeriodDTO> availablePeriods;
        private ImmutableList<SpendLimitDTO> customerSpendLimits;
        private ImmutableList<SpendLimitDTO> systemSpendLimits;
        private ImmutableList<String> busyLimitPeriods;
        private Exception loadingError;
        /**
         * Blank builder used by SpendLimitState.empty, which then sets every required property.
         */
        SpendLimitStateValueBuilder() {
        }
        /**
         * toBuilder passes this, so the builder holds the very list objects of the value it
         * copies, all of them ImmutableList.
         */
        private SpendLimitStateValueBuilder(LimitsViewModel.SpendLimitState source) {
            this.loaded = source.isLoaded();
            this.loading = source.isLoading();
            this.spendLimitRequired = source.isSpendLimitRequired();
            this.availablePeriods = source.getAvailablePeriods();
            this.customerSpendLimits = source.getCustomerSpendLimits();
            this.systemSpendLimits = source.getSystemSpendLimits();
            this.busyLimitPeriods = source.getBusyLimitPeriods();
            this.loadingError = source.getLoadingError();
        }
        @Override
        public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setLoaded(boolean loaded) {
            this.loaded = loaded;
            return this;
        }
        @Override
        public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }
        @Override
        public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setSpendLimitRequired(boolean
                spendLimitRequired) {
            this.spendLimitRequired = spendLimitRequired;
            return this;
        }
        @Override
        LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setAvailablePeriods(ImmutableList<SpendLimitPeriodDTO>
                availablePeriods) {
            this.availablePeriods = availablePeriods;
            return this;
        }
        @Override
        LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setCustomerSpendLimits(ImmutableList<SpendLimitDTO>
                customerSpendLimits) {
            this.customerSpendLimits = customerSpendLimits;
            return this;
        }
        @Override
        LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setSystemSpendLimits(ImmutableList<SpendLimitDTO>
                systemSpendLimits) {
            this.systemSpendLimits = systemSpendLimits;
            return this;
        }
        @Override
        LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setBusyLimitPeriods(ImmutableList<String>
                busyLimitPeriods) {
            // Fails at once with a NullPointerException that names the property.
            Objects.requireNonNull(busyLimitPeriods, "Null busyLimitPeriods");
            this.busyLimitPeriods = busyLimitPeriods;
            return this;
        }
        @Override
        public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setLoadingError(Exception loadingError) {
            this.loadingError = loadingError;
            return this;
        }
        @Override
        public LimitsViewModel.SpendLimitState build() {
            // Only the three flags and busyLimitPeriods are required; the DTO lists and the error
            // may stay null. Example: a fresh builder with only loaded and loading set throws
            // Missing required properties: spendLimitRequired busyLimitPeriods.
            String missing = "";
            if (this.loaded == null) {
                missing += " loaded";
            }
            if (this.loading == null) {
                missing += " loading";
            }
            if (this.spendLimitRequired == null) {
                missing += " spendLimitRequired";
            }
            if (this.busyLimitPeriods == null) {
                missing += " busyLimitPeriods";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SpendLimitStateValue(
                    this.loaded,
                    this.loading,
                    this.spendLimitRequired,
                    this.availablePeriods,
                    this.customerSpendLimits,
                    this.systemSpendLimits,
                    this.busyLimitPeriods,
                    this.loadingError);
        }
    }

}
