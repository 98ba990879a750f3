/*
 * Describes one alert record as an immutable value: the read-only getters carry the JSON key
 * names, and new or changed instances come only through the nested builder or toBuilder. The
 * active flag is kept as a nullable Boolean behind a package-private getter. Callers read it
 * through isActive, which turns an absent flag into false.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Customer alert DTO, for a lottery with an optional "minimum amount".
 */
@JsonClass(generateAdapter = true)
public abstract class AlertDTO extends JumboCascadeDTO
{

    @Json(name = "lottery")
    public abstract LotteryDTO getLottery();

    @Json(name = "type")
    public abstract AlertSettingType getType();

    @Json(name = "active")
    abstract Boolean getIsActiveInternal();

    @Json(name = "device_token")
    public abstract String getDeviceToken();

    @Json(name = "customer_id")
    public abstract String getCustomerID();

    @Json(name = "minimum_amount")
    public abstract Double getMinimumAmount();

    public boolean isActive() {
        // A null flag, as when the JSON had no "active" key, reads as false.
        return getIsActiveInternal() != null ? getIsActiveInternal() : false;
    }

    public abstract Builder toBuilder();

    public abstract static class Builder
    {

        public abstract Builder setLottery(LotteryDTO lottery);

        public abstract Builder setType(AlertSettingType alertSettingType);

        /*package*/ abstract Builder setIsActiveInternal(Boolean isActive);

        public abstract Builder setDeviceToken(String deviceToken);

        public abstract Builder setCustomerID(String customerID);

        public abstract Builder setMinimumAmount(Double minimumAmount);

        /**
         * Takes a primitive, which is boxed on the way in, so a flag set here is never null once
         * built.
         */
        public Builder setIsActive(boolean isActive) {
            setIsActiveInternal(isActive);
            return this;
        }

        public abstract AlertDTO build();
    }
}
