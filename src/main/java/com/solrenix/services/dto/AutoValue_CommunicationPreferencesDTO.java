/*
 * Immutable holder of three optional on/off communication choices, each read and written under the
 * JSON key set by the Moshi @Json annotation on its getter. The values are fixed at construction.
 * equals, hashCode and toString are all built from the same three fields, so two instances with
 * matching values, nulls included, compare equal and hash alike.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_CommunicationPreferencesDTO extends CommunicationPreferencesDTO {

    private final Boolean promotions;

    private final Boolean newsletter;

    private final Boolean lotteryResults;

    /**
     * Accepts null for every flag without checking. A null means the choice is absent, and equals
     * and hashCode treat it as a value distinct from true and false.
     */
    AutoValue_CommunicationPreferencesDTO(
            Boolean promotions,
            Boolean newsletter,
            Boolean lotteryResults) {
        this.promotions = promotions;
        this.newsletter = newsletter;
        this.lotteryResults = lotteryResults;
    }

    @Override
    @Json(name = "promotions")
    Boolean getPromotionsInternal() {
        return promotions;
    }

    @Override
    @Json(name = "newsletter")
    Boolean getNewsletterInternal() {
        return newsletter;
    }

    /**
     * The JSON key is snake case while the Java field is camel case, so renaming the key changes
     * the wire format.
     */
    @Override
    @Json(name = "lottery_results")
    Boolean getLotteryResultsInternal() {
        return lotteryResults;
    }

    @Override
    public String toString() {
        return "CommunicationPreferencesDTO{"
                + "promotionsInternal=" + promotions + ", "
                + "newsletterInternal=" + newsletter + ", "
                + "lotteryResultsInternal=" + lotteryResults
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CommunicationPreferencesDTO) {
            CommunicationPreferencesDTO that = (CommunicationPreferencesDTO) o;
            return (this.promotions == null ? that.getPromotionsInternal() == null : this.promotions.equals(that.getPromotionsInternal()))
                    && (this.newsletter == null ? that.getNewsletterInternal() == null : this.newsletter.equals(that.getNewsletterInternal()))
                    && (this.lotteryResults == null ? that.getLotteryResultsInternal() == null : this.lotteryResults.equals(that.getLotteryResultsInternal()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XORing in its hash, with null
        // counting as 0. For example, promotions TRUE (hash 1231) turns 1000003 into 1001100
        // before the next multiply, and int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (promotions == null) ? 0 : promotions.hashCode();
        h$ *= 1000003;
        h$ ^= (newsletter == null) ? 0 : newsletter.hashCode();
        h$ *= 1000003;
        h$ ^= (lotteryResults == null) ? 0 : lotteryResults.hashCode();
        return h$;
    }

}
