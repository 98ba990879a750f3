/*
 * Immutable value holder for a transaction-details response: a page, a list of messages, a map of
 * field errors, one general error and a single TransactionDetailsDTO result. The package-private
 * constructor stores the five values exactly as given, with no null checks, so any of them may be
 * null. The getters return them unchanged and carry the JSON key names. equals, hashCode and
 * toString all walk the same five fields in the same order, and each treats null as a value of its
 * own.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TransactionDetailsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

@SuppressWarnings("ALL")
final class AutoValue_TransactionDetailsResult extends TransactionDetailsResult {
    private final PageDTO page;
    private final ImmutableList<MessageDTO> messagesInternal;
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
    private final ErrorItemDTO genericError;
    private final TransactionDetailsDTO result;

    /**
     * Only code in this package can call this, and it accepts null for every argument.
     */
    AutoValue_TransactionDetailsResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError, TransactionDetailsDTO result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The type test is against the abstract type, and the other side is read through its
        // getters. So any other TransactionDetailsResult implementation holding equal values also
        // compares equal. Two nulls in the same field match, but null never matches a non-null
        // value.
        if (o instanceof TransactionDetailsResult) {
            TransactionDetailsResult that = (TransactionDetailsResult) o;
            return ((this.page == null) ? (that.getPage() == null) : this.page.equals(that.getPage()))
                && ((this.messagesInternal == null) ? (that.getMessagesInternal() == null) : this.messagesInternal.equals(that.getMessagesInternal()))
                && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()))
                && ((this.genericError == null) ? (that.getGenericError() == null) : this.genericError.equals(that.getGenericError()))
                && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()));
        }
        return false;
    }

    @Override
    @Json(name = "errors")
    public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
        return errors;
    }

    /**
     * Mapped to the singular key error, which is kept apart from the errors map. That map groups
     * ErrorItemDTO lists under string keys.
     */
    @Override
    @Json(name = "error")
    public ErrorItemDTO getGenericError() {
        return genericError;
    }

    @Override
    @Json(name = "messages")
    public ImmutableList<MessageDTO> getMessagesInternal() {
        return messagesInternal;
    }

    @Override
    @Json(name = "page_info")
    public PageDTO getPage() {
        return page;
    }

    @Override
    public int hashCode() {
        // Each field in turn is folded in: h is multiplied by 1000003 and then XORed with the
        // field's hash, using 0 for null. For example, with page null the first two steps leave h
        // at 1000003. The int overflow on later rounds simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (page == null) ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= (messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : this.errors.hashCode();
        h *= 1000003;
        h ^= (genericError == null) ? 0 : this.genericError.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : this.result.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints the Java field names, such as messagesInternal and genericError, not the JSON
        // keys used by the getters.
        return "TransactionDetailsResult{"
            + "page=" + page + ", "
            + "messagesInternal=" + messagesInternal + ", "
            + "errors=" + errors + ", "
            + "genericError=" + genericError + ", "
            + "result=" + result
            + "}";
    }

    @Override
    @Json(name = "result")
    public TransactionDetailsDTO getResult() {
        return result;
    }

}
