/*
 * Stores the recurring-purchase options of a cart item: type and availability strings plus an
 * enabled flag, under the JSON names type, availability and enabled, with value equality over all
 * three fields. The nested Builder collects the fields through chained setters, and autoBuild
 * turns them into a finished instance. It refuses to build until enabled has been set, while type
 * and availability may stay null.
 */
package com.solrenix.services.dto.cart;

import com.squareup.moshi.Json;

abstract class $AutoValue_RecurringPurchaseOptionsDTO extends RecurringPurchaseOptionsDTO {

    private final String typeInternal;

    private final String availabilityInternal;

    private final boolean enabled;

    $AutoValue_RecurringPurchaseOptionsDTO(
            String typeInternal,
            String availabilityInternal,
            boolean enabled) {
        this.typeInternal = typeInternal;
        this.availabilityInternal = availabilityInternal;
        this.enabled = enabled;
    }

    @Json(name = "type")
    @Override
    String getTypeInternal() {
        return typeInternal;
    }

    @Json(name = "availability")
    @Override
    String getAvailabilityInternal() {
        return availabilityInternal;
    }

    @Json(name = "enabled")
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "RecurringPurchaseOptionsDTO{"
                + "typeInternal=" + typeInternal + ", "
                + "availabilityInternal=" + availabilityInternal + ", "
                + "enabled=" + enabled
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecurringPurchaseOptionsDTO) {
            RecurringPurchaseOptionsDTO that = (RecurringPurchaseOptionsDTO) o;
            // Compares against any RecurringPurchaseOptionsDTO through its getters, so an instance
            // of another subclass with the same three values counts as equal. A null string
            // matches only null.
            return (this.typeInternal == null ? that.getTypeInternal() == null : this.typeInternal.equals(that.getTypeInternal()))
                    && (this.availabilityInternal == null ? that.getAvailabilityInternal() == null : this.availabilityInternal.equals(that.getAvailabilityInternal()))
                    && (this.enabled == that.isEnabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (typeInternal == null) ? 0 : this.typeInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (availabilityInternal == null) ? 0 : this.availabilityInternal.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
        // contributes the same as a boxed Boolean would.
        h$ ^= this.enabled ? 1231 : 1237;
        return h$;
    }

    static class Builder extends RecurringPurchaseOptionsDTO.Builder {

        private String typeInternal;

        private String availabilityInternal;

        /**
         * Boxed so that null can mean the setter was never called; autoBuild relies on this to
         * detect the missing flag.
         */
        private Boolean enabled;

        Builder() {
        }

        @Override
        RecurringPurchaseOptionsDTO.Builder setTypeInternal(String typeInternal) {
            this.typeInternal = typeInternal;
            return this;
        }

        @Override
        RecurringPurchaseOptionsDTO.Builder setAvailabilityInternal(String availabilityInternal) {
            this.availabilityInternal = availabilityInternal;
            return this;
        }

        @Override
        public RecurringPurchaseOptionsDTO.Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        RecurringPurchaseOptionsDTO autoBuild() {
            // Names of unset required properties are appended with a leading space, so an unset
            // flag yields the message Missing required properties: enabled.
            String missing = "";
            if (this.enabled == null) {
                missing += " enabled";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_RecurringPurchaseOptionsDTO(
                    this.typeInternal,
                    this.availabilityInternal,
                this.enabled);
        }
    }

}
