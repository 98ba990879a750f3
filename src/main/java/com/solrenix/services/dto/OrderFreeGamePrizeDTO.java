/*
 * Prize entry extending BaseOrderPrizeDTO that carries a free ticket id, a count of free games and
 * a description, mapped to the JSON keys free_ticket_id, free_games and free_games_translated.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * This prize denotes that a number of free games were rewarded.
 */

@JsonClass(generateAdapter = true)
public abstract class OrderFreeGamePrizeDTO extends BaseOrderPrizeDTO {

    @Json(name = "free_ticket_id")
    public abstract String getFreeTicketId();

    public int getFreeGameCount() {
        // A null count reads as 0, so callers get a plain int.
        return getFreeGameCountInternal() == null ? 0 : getFreeGameCountInternal();
    }

    @Json(name = "free_games")
    public abstract Integer getFreeGameCountInternal();

    @Json(name = "free_games_translated")
    public abstract String getFreeGameDescription();
}
