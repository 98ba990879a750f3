/*
 * Wraps one optional list of autoplay entries under the JSON key autoplays. The value is built
 * either by the constructor or by the nested builder, and neither rejects null.
 */
package com.solrenix.services.dto.social;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

abstract class $$AutoValue_SessionCustomerDataDTO extends SessionCustomerDataDTO {

    private final ImmutableList<SessionAutoplayDTO> autoplays;

    $$AutoValue_SessionCustomerDataDTO(
            ImmutableList<SessionAutoplayDTO> autoplays) {
        this.autoplays = autoplays;
    }

    @Override
    @Json(name = "autoplays")
    public ImmutableList<SessionAutoplayDTO> getAutoplays() {
        return autoplays;
    }

    @Override
    public String toString() {
        return "SessionCustomerDataDTO{"
                + "autoplays=" + autoplays
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionCustomerDataDTO) {
            SessionCustomerDataDTO that = (SessionCustomerDataDTO) o;
            // Null-safe: the objects are equal when both lists are null, or when this list's
            // equals accepts the other object's getAutoplays().
            return (this.autoplays == null ? that.getAutoplays() == null : this.autoplays.equals(that.getAutoplays()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a null list the result is just 1000003; otherwise it is 1000003 XOR the list's
        // hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (autoplays == null) ? 0 : this.autoplays.hashCode();
        return h$;
    }

    static class SessionCustomerDataDTOBuilder extends SessionCustomerDataDTO.Builder {
        private ImmutableList<SessionAutoplayDTO> autoplays;

        @Override
        public Builder setAutoplays(ImmutableList<SessionAutoplayDTO> autoplays) {
            this.autoplays = autoplays;
            return this;
        }

        /**
         * Never fails for missing data, since the single property is optional; an unused builder
         * yields a ParcelableSessionCustomerDataDTO holding null.
         */
        @Override
        public SessionCustomerDataDTO build() {
            return new ParcelableSessionCustomerDataDTO(
                    autoplays);
        }
    }

}
