/*
 * Options for buying a cart item on a repeating basis: a purchase type, an availability and an
 * enabled flag. Type and availability are stored as raw wire strings, the form the JSON adapter
 * reads and writes, and are converted to enums each time a getter is called. The builder accepts
 * either the raw strings or the enums and turns enums into strings in build(). Factory methods
 * give a disabled starting builder and an enabled Autoplay value.
 */
package com.solrenix.services.dto.cart;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.RecurringAvailabilityMapper;
import com.solrenix.services.dto.RecurringPurchaseType;
import com.solrenix.services.dto.RecurringPurchaseTypeMapper;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class RecurringPurchaseOptionsDTO extends JumboCascadeDTO {

    @Json(name = "type")
    abstract String getTypeInternal();

    @Json(name = "availability")
    abstract String getAvailabilityInternal();

    @Json(name = "enabled")
    public abstract boolean isEnabled();

    /**
     * Converted from the stored string on every call; the enum is not cached.
     */
    public RecurringAvailability getAvailability() {
        return RecurringAvailability.fromValue(getAvailabilityInternal());
    }

    public RecurringPurchaseType getType() {
        return RecurringPurchaseType.fromValue(getTypeInternal());
    }

    /**
     * Same as getType.
     */
    public RecurringPurchaseType getPurchaseType() {
        return getType();
    }

    public static Builder builder() {
        return new $AutoValue_RecurringPurchaseOptionsDTO.Builder();
    }

    /**
     * Starts with enabled already false, so a builder that is never told otherwise builds a
     * disabled option.
     */
    public static Builder disabledBuilder() {
        return builder().setEnabled(false);
    }

    /**
     * Autoplay with no availability. Because the availability is null, build() skips its
     * conversion and sets only the type and the enabled flag.
     */
    public static RecurringPurchaseOptionsDTO defaultAutoplay() {
        return autoplay(null);
    }

    public static RecurringPurchaseOptionsDTO autoplay(RecurringAvailability recurringAvailability) {
        return builder()
                .setAvailability(recurringAvailability)
                .setType(RecurringPurchaseType.Autoplay)
                .setEnabled(true)
                .build();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * Typed values held on the builder itself until build(). They stay null unless setType or
         * setAvailability is called.
         */
        private RecurringPurchaseType purchaseType;
        private RecurringAvailability availability;

        abstract Builder setTypeInternal(String typeInternal);

        public Builder setType(RecurringPurchaseType type) {
            this.purchaseType = type;
            return this;
        }

        abstract Builder setAvailabilityInternal(String availabilityInternal);

        public Builder setAvailability(RecurringAvailability availability) {
            this.availability = availability;
            return this;
        }

        public abstract Builder setEnabled(boolean enabled);

        public RecurringPurchaseOptionsDTO build() {
            // Typed values set on the builder replace the raw wire strings
            if (purchaseType != null) {
                setTypeInternal(RecurringPurchaseTypeMapper.toWireValue(purchaseType));
            }
            if (availability != null) {
                setAvailabilityInternal(RecurringAvailabilityMapper.toWireValue(availability));
            }
            // autoBuild must run after the conversions above, because it takes the builder's
            // property values as they are at that moment.
            return autoBuild();
        }

        abstract RecurringPurchaseOptionsDTO autoBuild();
    }
}
