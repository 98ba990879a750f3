package com.solrenix.services.dto;

import com.solrenix.services.dto.draw.JackpotInfoDTO;

import java.util.Date;

/**
 * Its adapter requires only id and lottery_key. Every other getter may return null when its key is
 * absent.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class DrawCondensedDTO extends JumboCascadeDTO {

    /**
     * A JSON null id fails parsing, and a null id fails writing.
     */
    @com.squareup.moshi.Json(name = "id")
    public abstract String getId();

    /**
     * Key of the lottery the draw belongs to.
     */
    @com.squareup.moshi.Json(name = "lottery_key")
    public abstract String getLotteryKey();

    /**
     * Draw Name
     */
    @com.squareup.moshi.Json(name = "name")
    public abstract String getName();

    /**
     * Optional, and left out of the output when null.
     */
    @com.squareup.moshi.Json(name = "lottery_name")
    public abstract String getLotteryName();

    /**
     * Draw Number as a string
     */
    @com.squareup.moshi.Json(name = "draw_no")
    public abstract String getNumber();

    /**
     * The date and time of the draw
     */
    @com.squareup.moshi.Json(name = "draw_date")
    public abstract Date getDrawDate();

    /**
     * The stop date and time of the draw
     */
    @com.squareup.moshi.Json(name = "stop_date")
    public abstract Date getStopDate();

    /**
     * The current status of the draw
     */
    @com.squareup.moshi.Json(name = "status")
    public abstract DrawStatus getStatus();

    /**
     * The prize pool
     */
    @com.squareup.moshi.Json(name = "prize_pool")
    public abstract MonetaryAmountDTO getPrizePool();

    /**
     * Jackpot information for the draw
     */
    @com.squareup.moshi.Json(name = "jackpot_info")
    public abstract JackpotInfoDTO getJackpotInfo();

}
