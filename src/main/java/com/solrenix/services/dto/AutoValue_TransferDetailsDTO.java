/*
 * Immutable holder for a transfer's receipt id, bound to the JSON key "receipt". The constructor
 * is private, so the nested Builder's build method is the only way to create an instance in code.
 * receiptId may be null: neither the constructor nor build checks it. equals and hashCode both
 * treat null as a value.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_TransferDetailsDTO extends TransferDetailsDTO {

    private final String receiptId;

    private AutoValue_TransferDetailsDTO(String receiptId) {
        this.receiptId = receiptId;
    }

    @Json(name = "receipt")
    @Override
    public String getReceiptId() {
        return receiptId;
    }

    @Override
    public String toString() {
        return "TransferDetailsDTO{"
                + "receiptId=" + receiptId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransferDetailsDTO) {
            TransferDetailsDTO that = (TransferDetailsDTO) o;
            // Equal when both receipt ids are null, or when both are equal strings.
            return (this.receiptId == null) ? (that.getReceiptId() == null) : this.receiptId.equals(that.getReceiptId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.receiptId == null) ? 0 : this.receiptId.hashCode();
        return h;
    }

    /**
     * Builder is mutable and reusable. Each build call creates a new object from whatever
     * receiptId was last set, and yields null if none was set.
     */
    static final class Builder extends TransferDetailsDTO.TransferDetailsBuilder {
        private String receiptId;
        @Override
        public TransferDetailsDTO.TransferDetailsBuilder setReceiptId(String receiptId) {
            this.receiptId = receiptId;
            return this;
        }
        @Override
        public TransferDetailsDTO build() {
            return new AutoValue_TransferDetailsDTO(
                this.receiptId);
        }
    }

}
