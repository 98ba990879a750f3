/*
 * Describes the details of one transaction as read from JSON, and adds a helper that turns the raw
 * status summary code into a TransactionStatus.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

@JsonClass(generateAdapter = true)
public abstract class TransactionDetailsDTO extends JumboCascadeDTO {

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "transaction_id")
    public abstract String getTransactionId();

    @Json(name = "status")
    public abstract String getStatus();

    /**
     * Raw summary code as received. Callers that want a typed value use getTransactionStatus
     * instead.
     */
    @Json(name = "status_summary")
    public abstract String getStatusSummaryInternal();

    @Json(name = "date")
    public abstract Date getDate();

    @Json(name = "from_account")
    public abstract String getFromAccount();

    @Json(name = "to_account")
    public abstract String getToAccount();

    @Json(name = "amount")
    public abstract MonetaryAmountDTO getAmount();

    @Json(name = "heading")
    public abstract String getHeading();

    @Json(name = "subheading")
    public abstract String getSubheading();

    /**
     * Transaction status
     */
    @JsonAdapterConfig
    public enum TransactionStatus {

        /**
         * Typed status values that getTransactionStatus can return.
         */
        Successful, Pending, Failed, Unknown
    }

    /**
     * Parse status summary code to {@link com.solrenix.services.dto.TransactionDetailsDTO.TransactionStatus}
     *
     * @return {@link com.solrenix.services.dto.TransactionDetailsDTO.TransactionStatus}
     */
    public TransactionStatus getTransactionStatus() {
        // When there is no summary this returns null, not Unknown. Any non-null code is handed to
        // TransactionStatusConverter, which decides how it maps.
        if (getStatusSummaryInternal() != null) {
            return TransactionStatusConverter.parseTransactionStatus(getStatusSummaryInternal());

        }

        return null;
    }
}
