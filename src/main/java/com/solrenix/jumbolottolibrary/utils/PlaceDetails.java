/*
 * An immutable, Serializable place value built by AutoValue through its builder. Country code,
 * postcode and state code may be null. Locality and place name are not marked nullable, so the
 * built-in check in build() fails when either is unset. withCountryShort copies every property
 * through toBuilder and replaces only the country code, leaving the original value unchanged.
 */
package com.solrenix.jumbolottolibrary.utils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class PlaceDetails implements Serializable {

    public static Builder builder() {
        // Starts an empty builder on the AutoValue implementation class; every required property
        // must be set before build().
        return new com.solrenix.jumbolottolibrary.utils.AutoValue_PlaceDetails.Builder();
    }


    public PlaceDetails withCountryShort(String value) {
        return toBuilder().setCountryShort(value).build();
    }

    @Nullable
    public abstract String getCountryShort();

    public abstract String getLocality();

    public abstract String getPlaceName();

    @Nullable
    public abstract String getPostCode();

    @Nullable
    public abstract String getStateShort();

    /**
     * Package-private, so outside code derives modified copies through methods such as
     * withCountryShort.
     */
    abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract PlaceDetails build();

        public abstract Builder setCountryShort(String value);

        public abstract Builder setLocality(String value);

        public abstract Builder setPlaceName(String value);

        public abstract Builder setPostCode(String value);

        public abstract Builder setStateShort(String value);
    }
}
