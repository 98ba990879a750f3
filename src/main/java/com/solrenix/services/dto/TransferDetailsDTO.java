/*
 * Holds a transfer's receipt identifier, read from the "receipt" JSON key, and can be built field
 * by field through its builder.
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class TransferDetailsDTO extends JumboCascadeDTO {

    @Json(name = "receipt")
    public abstract String getReceiptId();

    /**
     * TransferDetailsDTOJsonAdapter uses this builder to set the receipt while reading.
     */
    public static TransferDetailsBuilder builder() {
        return new AutoValue_TransferDetailsDTO.Builder();
    }

    @AutoValue.Builder
    public abstract static class TransferDetailsBuilder {

        public abstract TransferDetailsBuilder setReceiptId(String value);

        public abstract TransferDetailsDTO build();
    }
}
