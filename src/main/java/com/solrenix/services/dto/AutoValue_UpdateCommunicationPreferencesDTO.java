/*
 * Immutable set of three optional communication preference flags, bound to the JSON keys
 * "promotions", "newsletter" and "lottery_results". Each flag is a boxed Boolean, so it can be
 * true, false or null. The nested Builder collects the flags through chained setters and passes
 * them to the private constructor in build. equals and hashCode treat null as its own value,
 * distinct from false.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_UpdateCommunicationPreferencesDTO extends UpdateCommunicationPreferencesDTO {

    /**
     * A null here means the flag was never set on the builder, or it arrived as null. It is kept
     * apart from FALSE.
     */
    private final Boolean promotions;
    private final Boolean newsletter;
    private final Boolean lotteryResults;

    private AutoValue_UpdateCommunicationPreferencesDTO(
            Boolean promotions,
            Boolean newsletter,
            Boolean lotteryResults) {
        this.promotions = promotions;
        this.newsletter = newsletter;
        this.lotteryResults = lotteryResults;
    }

    @Json(name = "lottery_results")
    @Override
    public Boolean getLotteryResults() {
        return lotteryResults;
    }

    @Json(name = "newsletter")
    @Override
    public Boolean getNewsletter() {
        return newsletter;
    }

    @Json(name = "promotions")
    @Override
    public Boolean getPromotions() {
        return promotions;
    }

    @Override
    public String toString() {
        return "UpdateCommunicationPreferencesDTO{"
                + "promotions=" + promotions + ", "
                + "newsletter=" + newsletter + ", "
                + "lotteryResults=" + lotteryResults
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateCommunicationPreferencesDTO) {
            UpdateCommunicationPreferencesDTO that = (UpdateCommunicationPreferencesDTO) o;
            // A null flag equals only a null flag. null versus Boolean.FALSE compares unequal.
            return (this.promotions == null ? that.getPromotions() == null : this.promotions.equals(that.getPromotions()))
                    && (this.newsletter == null ? that.getNewsletter() == null : this.newsletter.equals(that.getNewsletter()))
                    && (this.lotteryResults == null ? that.getLotteryResults() == null : this.lotteryResults.equals(that.getLotteryResults()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, while null adds 0. The three
        // tri-state flags therefore feed distinct inputs into the hash.
        h ^= (this.promotions == null) ? 0 : this.promotions.hashCode();
        h *= 1000003;
        h ^= (this.newsletter == null) ? 0 : this.newsletter.hashCode();
        h *= 1000003;
        h ^= (this.lotteryResults == null) ? 0 : this.lotteryResults.hashCode();
        return h;
    }

    /**
     * Each setter stores its value and returns the same builder for chaining. Setting a flag twice
     * keeps the last value. Any flag never set stays null in the built object.
     */
    static final class Builder extends UpdateCommunicationPreferencesDTO.UpdateCommunicationPreferencesBuilder {
        private Boolean promotions;
        private Boolean newsletter;
        private Boolean lotteryResults;
        @Override
        public UpdateCommunicationPreferencesDTO.UpdateCommunicationPreferencesBuilder setPromotions(Boolean promotions) {
            this.promotions = promotions;
            return this;
        }
        @Override
        public UpdateCommunicationPreferencesDTO.UpdateCommunicationPreferencesBuilder setNewsletter(Boolean newsletter) {
            this.newsletter = newsletter;
            return this;
        }
        @Override
        public UpdateCommunicationPreferencesDTO.UpdateCommunicationPreferencesBuilder setLotteryResults(Boolean lotteryResults) {
            this.lotteryResults = lotteryResults;
            return this;
        }
        @Override
        public UpdateCommunicationPreferencesDTO build() {
            // Arguments go in the order promotions, newsletter, lotteryResults, which must match
            // the private constructor's parameter order.
            return new AutoValue_UpdateCommunicationPreferencesDTO(
                this.promotions,
                this.newsletter,
                this.lotteryResults);
        }
    }

}
