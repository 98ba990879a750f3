/*
 * Describes one draw as an abstract value type: each abstract getter is bound to a JSON key by its
 * Json annotation, Builder collects the same fields before build produces an instance, and
 * DrawDTOJsonAdapter reads and writes the JSON form through those getters and setters.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

import app.json.annotation.JsonAdapterConfig;
import app.parcel.ClassListParcelizer;

@JsonClass(generateAdapter = true)
public abstract class DrawDTO implements Parcelable
{

    /**
     * Status values are read through the delegate Moshi returns for this enum in
     * DrawDTOJsonAdapter, so renaming a constant can change which status strings in JSON map to
     * it.
     */
    @JsonAdapterConfig
    public enum DrawStatus
    {
        Unknown, Closed, Open, Drawn, Scored, Paid, Emailed
    }

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "lottery_key")
    public abstract String getLotteryKey();

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "lottery_name")
    public abstract String getLotteryName();

    /**
     * The Java name differs from its key: the draw number is carried under draw_no, as a string.
     */
    @Json(name = "draw_no")
    public abstract String getNumber();

    @Json(name = "draw_date")
    public abstract Date getDrawDate();

    @Json(name = "stop_date")
    public abstract Date getStopDate();

    @Json(name = "status")
    public abstract DrawStatus getStatus();

    @Json(name = "prize_pool")
    public abstract MonetaryAmountDTO getPrizePool();

    public abstract static class Builder
    {

        public abstract Builder setId(String id);

        public abstract Builder setLotteryKey(String lotteryKey);

        public abstract Builder setName(String name);

        public abstract Builder setLotteryName(String lotteryName);

        public abstract Builder setNumber(String number);

        public abstract Builder setDrawDate(Date drawDate);

        public abstract Builder setStopDate(Date stopDate);

        public abstract Builder setStatus(DrawStatus status);

        public abstract Builder setPrizePool(MonetaryAmountDTO prizePool);

        public abstract DrawDTO build();

    }

    /**
     * Hands DrawDTO.class to the ClassListParcelizer constructor and adds nothing else.
     */
    public static class DrawDTOTypeToken extends ClassListParcelizer {

        public DrawDTOTypeToken(){
            super(DrawDTO.class);
        }
    }

}
