/*
 * Immutable value object for one transaction as read from or written to JSON with Moshi. The
 * constructor takes all eight values in a fixed order and rejects only a null id. Each getter's
 * @Json name sets the JSON key. equals and hashCode both fold over the same eight fields, so equal
 * objects always hash alike.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import java.util.Date;

/**
 * Instances are immutable: every field is final and set once in the constructor.
 */
final class AutoValue_TransactionDTO extends TransactionDTO {

    /**
     * The only field that is required; the other seven may be null.
     */
    private final String id;
    private final String description;
    private final String transactionTypeString;
    private final String transactionTypeID;
    private final String status;
    private final Date date;
    private final MonetaryAmountDTO amount;
    private final MonetaryAmountDTO balance;

    AutoValue_TransactionDTO(
            String id,
            String description,
            String transactionTypeString,
            String transactionTypeID,
            String status,
            Date date,
            MonetaryAmountDTO amount,
            MonetaryAmountDTO balance) {
        // Rejecting null here is what lets equals and hashCode call id.equals and id.hashCode
        // without a null check.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.description = description;
        this.transactionTypeString = transactionTypeString;
        this.transactionTypeID = transactionTypeID;
        this.status = status;
        this.date = date;
        this.amount = amount;
        this.balance = balance;
    }

    @Json(name = "amount")
    @Override
    public MonetaryAmountDTO getAmount() {
        return amount;
    }

    @Json(name = "balance")
    @Override
    public MonetaryAmountDTO getBalance() {
        return balance;
    }

    @Json(name = "date")
    @Override
    public Date getDate() {
        return date;
    }

    @Json(name = "description")
    @Override
    public String getDescription() {
        return description;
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

    @Json(name = "transaction_type_id")
    @Override
    public String getTransactionTypeID() {
        return transactionTypeID;
    }

    @Json(name = "transaction_type")
    @Override
    protected String getTransactionTypeString() {
        return transactionTypeString;
    }

    @Override
    public String toString() {
        return "TransactionDTO{"
                + "id=" + id + ", "
                + "description=" + description + ", "
                + "transactionTypeString=" + transactionTypeString + ", "
                + "transactionTypeID=" + transactionTypeID + ", "
                + "status=" + status + ", "
                + "date=" + date + ", "
                + "amount=" + amount + ", "
                + "balance=" + balance
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any TransactionDTO, not just this class, and reads the other side through its
        // getters. An instance of another subclass holding the same eight values therefore
        // compares equal.
        if (o instanceof TransactionDTO) {
            TransactionDTO that = (TransactionDTO) o;
            // id is never null, so this call cannot throw. A null id on the other side simply
            // yields false. Each nullable field counts as equal when both sides are null.
            return this.id.equals(that.getId())
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.transactionTypeString == null ? that.getTransactionTypeString() == null : this.transactionTypeString.equals(that.getTransactionTypeString()))
                    && (this.transactionTypeID == null ? that.getTransactionTypeID() == null : this.transactionTypeID.equals(that.getTransactionTypeID()))
                    && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
                    && (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
                    && (this.amount == null ? that.getAmount() == null : this.amount.equals(that.getAmount()))
                    && (this.balance == null ? that.getBalance() == null : this.balance.equals(that.getBalance()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field's hash, with 0
        // for null. Int overflow wraps silently, which is harmless.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (this.transactionTypeString == null) ? 0 : this.transactionTypeString.hashCode();
        h *= 1000003;
        h ^= (this.transactionTypeID == null) ? 0 : this.transactionTypeID.hashCode();
        h *= 1000003;
        h ^= (this.status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (this.date == null) ? 0 : this.date.hashCode();
        h *= 1000003;
        h ^= (this.amount == null) ? 0 : this.amount.hashCode();
        h *= 1000003;
        h ^= (this.balance == null) ? 0 : this.balance.hashCode();
        return h;
    }

}
