/*
 * Immutable lottery description read from JSON: id, name, type, descriptive text, play and icon
 * URLs, and a multidraw flag. getLottery and getLotteryType convert the raw id and type strings
 * through Lottery.fromCode and LotteryType.fromString each time they are called.
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class LotteryDTO extends JumboCascadeDTO {

    /**
     * Maps the DTO to a Lottery by its id; passing null throws NullPointerException.
     */
    public static Lottery toLottery(LotteryDTO lotteryDTO) {
        return Lottery.fromCode(lotteryDTO.getId());
    }

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "type")
    public abstract String getType();

    @Json(name = "desc")
    public abstract String getDesc();


    @Json(name = "what")
    public abstract String getWhat();

    @Json(name = "how")
    public abstract String getHow();

    @Json(name = "when")
    public abstract String getWhen();

    @Json(name = "play_url")
    public abstract String getPlayURL();

    @Json(name = "icon_url")
    public abstract String getIconURL();

    @Json(name = "multidraw")
    public abstract Boolean isMultidraw();

    /**
     * Derived on each call from the raw type string.
     */
    public LotteryType getLotteryType() {
        return LotteryType.fromString(getType());
    }

    public Lottery getLottery() {
        return toLottery(this);
    }

}
