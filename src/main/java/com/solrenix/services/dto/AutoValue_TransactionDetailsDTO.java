/*
 * Immutable value object for one transaction's details, mapped to and from JSON through Moshi
 * @Json names. Only id is required; the other nine values may be null. equals compares all ten
 * fields and hashCode mixes the same ten, so the two stay consistent. toString lists the fields in
 * constructor order.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import java.util.Date;

/**
 * All ten fields are final, so an instance never changes after construction.
 */
final class AutoValue_TransactionDetailsDTO extends TransactionDetailsDTO {

    private final String id;
    private final String transactionId;
    private final String status;
    /**
     * Bound to the JSON key "status_summary", not to a key matching its own name.
     */
    private final String statusSummaryInternal;
    private final Date date;
    private final String fromAccount;
    private final String toAccount;
    private final MonetaryAmountDTO amount;
    private final String heading;
    private final String subheading;

    AutoValue_TransactionDetailsDTO(
            String id,
            String transactionId,
            String status,
            String statusSummaryInternal,
            Date date,
            String fromAccount,
            String toAccount,
            MonetaryAmountDTO amount,
            String heading,
            String subheading) {
        // Without this guard, equals and hashCode would throw on a null id, since both dereference
        // it directly.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.transactionId = transactionId;
        this.status = status;
        this.statusSummaryInternal = statusSummaryInternal;
        this.date = date;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.amount = amount;
        this.heading = heading;
        this.subheading = subheading;
    }

    @Json(name = "amount")
    @Override
    public MonetaryAmountDTO getAmount() {
        return amount;
    }

    @Json(name = "date")
    @Override
    public Date getDate() {
        return date;
    }

    /**
     * Holds the raw "from_account" string as it arrives; nothing here parses or checks it.
     */
    @Json(name = "from_account")
    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Json(name = "heading")
    @Override
    public String getHeading() {
        return heading;
    }

    @Json(name = "id")
    @Override
    public String getId() {
        return id;
    }

    @Json(name = "status")
    @Override
    public String getStatus() {
        return status;
    }

    @Json(name = "status_summary")
    @Override
    public String getStatusSummaryInternal() {
        // Returns the "status_summary" value unchanged.
        return statusSummaryInternal;
    }

    @Json(name = "subheading")
    @Override
    public String getSubheading() {
        return subheading;
    }

    @Json(name = "to_account")
    @Override
    public String getToAccount() {
        return toAccount;
    }

    @Json(name = "transaction_id")
    @Override
    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public String toString() {
        return "TransactionDetailsDTO{"
                + "id=" + id + ", "
                + "transactionId=" + transactionId + ", "
                + "status=" + status + ", "
                + "statusSummaryInternal=" + statusSummaryInternal + ", "
                + "date=" + date + ", "
                + "fromAccount=" + fromAccount + ", "
                + "toAccount=" + toAccount + ", "
                + "amount=" + amount + ", "
                + "heading=" + heading + ", "
                + "subheading=" + subheading
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TransactionDetailsDTO subtype can compare equal, because the other side is read only
        // through getters.
        if (o instanceof TransactionDetailsDTO) {
            TransactionDetailsDTO that = (TransactionDetailsDTO) o;
            // Fields are compared in constructor order, and the && chain stops at the first
            // mismatch. A null field matches only a null on the other side.
            return this.id.equals(that.getId())
                    && (this.transactionId == null ? that.getTransactionId() == null : this.transactionId.equals(that.getTransactionId()))
                    && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
                    && (this.statusSummaryInternal == null ? that.getStatusSummaryInternal() == null : this.statusSummaryInternal.equals(that.getStatusSummaryInternal()))
                    && (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
                    && (this.fromAccount == null ? that.getFromAccount() == null : this.fromAccount.equals(that.getFromAccount()))
                    && (this.toAccount == null ? that.getToAccount() == null : this.toAccount.equals(that.getToAccount()))
                    && (this.amount == null ? that.getAmount() == null : this.amount.equals(that.getAmount()))
                    && (this.heading == null ? that.getHeading() == null : this.heading.equals(that.getHeading()))
                    && (this.subheading == null ? that.getSubheading() == null : this.subheading.equals(that.getSubheading()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash example where id hashes to 0 and all else is null: 1 becomes 1000003 after the
        // first multiply. XOR with 0 leaves it there. Each later multiply then wraps the int.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.transactionId == null) ? 0 : this.transactionId.hashCode();
        h *= 1000003;
        h ^= (this.status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (this.statusSummaryInternal == null) ? 0 : this.statusSummaryInternal.hashCode();
        h *= 1000003;
        h ^= (this.date == null) ? 0 : this.date.hashCode();
        h *= 1000003;
        h ^= (this.fromAccount == null) ? 0 : this.fromAccount.hashCode();
        h *= 1000003;
        h ^= (this.toAccount == null) ? 0 : this.toAccount.hashCode();
        h *= 1000003;
        h ^= (this.amount == null) ? 0 : this.amount.hashCode();
        h *= 1000003;
        h ^= (this.heading == null) ? 0 : this.heading.hashCode();
        h *= 1000003;
        h ^= (this.subheading == null) ? 0 : this.subheading.hashCode();
        return h;
    }

}
