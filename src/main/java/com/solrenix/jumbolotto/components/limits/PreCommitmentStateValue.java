/*
 * Immutable value implementation of LimitsViewModel.PreCommitmentState with field-wise equality
 * and hashing and a readable toString, plus the builder that LimitsViewModel uses for every new
 * snapshot. A builder starts either blank through PreCommitmentState.empty or as a copy of an
 * existing state through toBuilder. Its build() checks that the four booleans were set and then
 * calls the private constructor, which is the only way to create a value.
 */
package com.solrenix.jumbolotto.components.limits;

import com.solrenix.services.dto.limit.PreCommitmentDTO;

final class PreCommitmentStateValue extends LimitsViewModel.PreCommitmentState {
    private final boolean loaded;
    private final boolean updating;
    private final boolean loading;
    private final boolean preCommitmentAvailable;
    private final PreCommitmentDTO preCommitment;
    private final Exception loadingError;

    @Override
    public Exception getLoadingError() {
        return loadingError;
    }

    @Override
    public PreCommitmentDTO getPreCommitment() {
        return preCommitment;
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
    public boolean isPreCommitmentAvailable() {
        return preCommitmentAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PreCommitmentState through its getters, not only this class, so
        // another implementation with equal fields is equal.
        if (o instanceof LimitsViewModel.PreCommitmentState) {
            LimitsViewModel.PreCommitmentState that = (LimitsViewModel.PreCommitmentState) o;
            // The booleans compare directly; for the two optional fields null matches only null.
            // Throwable does not override equals, so unless a subclass does, two loading errors
            // match only when they are the same object.
            return (this.loaded == that.isLoaded())
                    && (this.updating == that.isUpdating())
                    && (this.loading == that.isLoading())
                    && (this.preCommitmentAvailable == that.isPreCommitmentAvailable())
                    && ((this.preCommitment == null) ? (that.getPreCommitment() == null) : this.preCommitment.equals(that.getPreCommitment()))
                    && ((this.loadingError == null) ? (that.getLoadingError() == null) : this.loadingError.equals(that.getLoadingError()));
        }
        return false;
    }

    @Override
    public boolean isUpdating() {
        return updating;
    }

    @Override
    public LimitsViewModel.PreCommitmentState.PreCommitmentStateBuilder toBuilder() {
        return new PreCommitmentStateValue.PreCommitmentStateValueBuilder(this);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, covering the same fields that
        // equals compares; booleans hash as 1231 or 1237, as Boolean.hashCode does, and nulls as
        // 0. Example: the first step gives 1 * 1000003 = 1000003, and with loaded true 1000003 ^
        // 1231 = 1001100. Later multiplications overflow and wrap, as int arithmetic allows.
        int h = 1;
        h *= 1000003;
        h ^= loaded ? 1231 : 1237;
        h *= 1000003;
        h ^= updating ? 1231 : 1237;
        h *= 1000003;
        h ^= loading ? 1231 : 1237;
        h *= 1000003;
        h ^= preCommitmentAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= (preCommitment == null) ? 0 : preCommitment.hashCode();
        h *= 1000003;
        h ^= (loadingError == null) ? 0 : loadingError.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every field; a null preCommitment or loadingError appears as null.
        return "PreCommitmentState{"
                + "loaded=" + loaded + ", "
                + "updating=" + updating + ", "
                + "loading=" + loading + ", "
                + "preCommitmentAvailable=" + preCommitmentAvailable + ", "
                + "preCommitment=" + preCommitment + ", "
                + "loadingError=" + loadingError
                + "}";
    }

    /**
     * Private, so values come only from PreCommitmentStateValueBuilder.build.
     */
    private PreCommitmentStateValue(
            boolean loaded,
            boolean updating,
            boolean loading,
            boolean preCommitmentAvailable,
            PreCommitmentDTO preCommitment,
            Exception loadingError) {
        this.loaded = loaded;
        this.updating = updating;
        this.loading = loading;
        this.preCommitmentAvailable = preCommitmentAvailable;
        this.preCommitment = preCommitment;
        this.loadingError = loadingError;
    }

    static final class PreCommitmentStateValueBuilder extends LimitsViewModel.PreCommitmentState.PreCommitmentStateBuilder {
        /**
         * These are boxed so null can mean not set; build() rejects null in any of the four
         * booleans.
         */
        private Boolean loaded;
        private Boolean updating;
        private Boolean loading;
        private Boolean preCommitmentAvailable;
        private PreCommitmentDTO preCommitment;
        private Exception loadingError;
        /**
         * Blank builder used by PreCommitmentState.empty, which then sets the required fields.
         */
        PreCommitmentStateValueBuilder() {
        }
        /**
         * Used by toBuilder; every field, optional ones included, starts at the source's value.
         */
        private PreCommitmentStateValueBuilder(LimitsViewModel.PreCommitmentState source) {
            this.loaded = source.isLoaded();
            this.updating = source.isUpdating();
            this.loading = source.isLoading();
            this.preCommitmentAvailable = source.isPreCommitmentAvailable();
            this.preCommitment = source.getPreCommitment();
            this.loadingError = source.getLoadingError();
        }
        @Override
        public LimitsViewModel.PreCommitmentState.PreCommitmentStateBuilder setLoaded(boolean loaded) {
            this.loaded = loaded;
            return this;
        }
        @Override
        public LimitsViewModel.PreCommitmentState.PreCommitmentStateBuilder setUpdating(boolean updating) {
            this.updating = updating;
            return this;
        }
        @Override
        public LimitsViewModel.PreCommitmentState.PreCommitmentStateBuilder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }
        @Override
        public LimitsViewModel.PreCommitmentState.PreCommitmentStateBuilder setPreCommitmentAvailable(boolean
                preCommitmentAvailable) {
            this.preCommitmentAvailable = preCommitmentAvailable;
            return this;
        }
        @Override
        public LimitsViewModel.PreCommitmentState.PreCommitmentStateBuilder setPreCommitment(PreCommitmentDTO
                preCommitment) {
            this.preCommitment = preCommitment;
            return this;
        }
        @Override
        public LimitsViewModel.PreCommitmentState.PreCommitmentStateBuilder setLoadingError(Exception loadingError) {
            this.loadingError = loadingError;
            return this;
        }
        @Override
        public LimitsViewModel.PreCommitmentState build() {
            // Collects every missing name before failing. Example: a builder with only loaded set
            // throws Missing required properties: updating loading preCommitmentAvailable.
            String missing = "";
            if (this.loaded == null) {
                missing += " loaded";
            }
            if (this.updating == null) {
                missing += " updating";
            }
            if (this.loading == null) {
                missing += " loading";
            }
            if (this.preCommitmentAvailable == null) {
                missing += " preCommitmentAvailable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed flags are unboxed here, and the checks above have already ruled out null.
            return new PreCommitmentStateValue(
                    this.loaded,
                    this.updating,
                    this.loading,
                    this.preCommitmentAvailable,
                    this.preCommitment,
                    this.loadingError);
        }
    }

}
