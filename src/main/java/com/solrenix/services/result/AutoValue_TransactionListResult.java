/*
 * Immutable value holder for a transaction-list response: page info, messages, a map of field
 * errors, a general error, and a list of TransactionDTO as the result. The constructor keeps each
 * argument as given, and null is allowed anywhere. equals and hashCode both cover all five fields
 * in one fixed order, so two instances with equal fields hash alike. toString lists the same
 * fields for logging.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TransactionDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

@SuppressWarnings("ALL")
final class AutoValue_TransactionListResult extends TransactionListResult {
    private final PageDTO page;
    private final ImmutableList<MessageDTO> messagesInternal;
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
    private final ErrorItemDTO genericError;
    private final ImmutableList<TransactionDTO> result;

    /**
     * Stores the arguments without checks or copying in this class. The values are only as
     * immutable as the ImmutableList and ImmutableMap types passed in.
     */
    AutoValue_TransactionListResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError, ImmutableList<TransactionDTO> result) {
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
        // Matching is done against any TransactionListResult, read through its getters. A null
        // result only equals another null result, so an empty list and a missing list count as
        // different.
        if (o instanceof TransactionListResult) {
            TransactionListResult that = (TransactionListResult) o;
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
        // Starts at 1 and, for each of the five fields, multiplies by 1000003 and XORs in that
        // field's hash. Null contributes 0, so a null page leaves h at 1000003 after the first
        // round.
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
        // The output uses the field names, not the JSON keys such as page_info or messages.
        return "TransactionListResult{"
            + "page=" + page + ", "
            + "messagesInternal=" + messagesInternal + ", "
            + "errors=" + errors + ", "
            + "genericError=" + genericError + ", "
            + "result=" + result
            + "}";
    }

    @Override
    @Json(name = "result")
    public ImmutableList<TransactionDTO> getResult() {
        return result;
    }

}
