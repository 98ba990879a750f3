/*
 * Holds three optional notification flags read from JSON, each kept as a nullable Boolean. Each
 * isX getter treats null as false, so a missing promotions key makes isPromotions() return false.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CommunicationPreferencesDTO
{
    @Json(name = "promotions")
    abstract Boolean getPromotionsInternal();

    @Json(name = "newsletter")
    abstract Boolean getNewsletterInternal();

    @Json(name = "lottery_results")
    abstract Boolean getLotteryResultsInternal();

    public boolean isPromotions()
    {
        return getPromotionsInternal() != null ? getPromotionsInternal() : false;
    }

    public boolean isNewsletter()
    {
        return getNewsletterInternal() != null ? getNewsletterInternal() : false;
    }

    public boolean isLotteryResults()
    {
        return getLotteryResultsInternal() != null ? getLotteryResultsInternal() : false;
    }
}
