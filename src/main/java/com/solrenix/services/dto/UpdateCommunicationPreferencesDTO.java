/*
 * Carries three communication preferences (promotions, newsletter and lottery results) as boxed
 * Booleans, so each can be true, false or unset, and offers a builder to set them one at a time.
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class UpdateCommunicationPreferencesDTO extends JumboCascadeDTO {

    @Json(name = "promotions")
    public abstract Boolean getPromotions();

    @Json(name = "newsletter")
    public abstract Boolean getNewsletter();

    @Json(name = "lottery_results")
    public abstract Boolean getLotteryResults();

    /**
     * The JSON adapter uses this builder on read; each setter returns the builder, so calls chain
     * before build.
     */
    public static UpdateCommunicationPreferencesBuilder builder() {
        return new AutoValue_UpdateCommunicationPreferencesDTO.Builder();
    }

    @AutoValue.Builder
    public abstract static class UpdateCommunicationPreferencesBuilder {

        public abstract UpdateCommunicationPreferencesBuilder setPromotions(Boolean value);

        public abstract UpdateCommunicationPreferencesBuilder setNewsletter(Boolean value);

        public abstract UpdateCommunicationPreferencesBuilder setLotteryResults(Boolean value);

        public abstract UpdateCommunicationPreferencesDTO build();
    }
}
