/*
 * Immutable response envelope that pairs a TransferDTO result with paging info, a message list,
 * per-key error lists and one generic error. The constructor sets all five values once. equals,
 * hashCode and toString then read the same five fields in the same order, so a field added later
 * must be added to all three. The @Json annotations on the getters give the JSON keys under which
 * Moshi reads and writes each value.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TransferDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_FundActionResult extends FundActionResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    /**
     * Error lists grouped under string keys. This is kept apart from genericError, which holds a
     * single error not tied to any key.
     */
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final TransferDTO result;

    /**
     * Stores each argument as given, with no null checks or copying, so any of the five values may
     * be null and every method below allows for that.
     */
    AutoValue_FundActionResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            TransferDTO result) {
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
        // Matches any FundActionResult, not only this class, and reads the other side through its
        // getters. Two instances are therefore equal when all five getter values match, and a null
        // field matches only null.
        if (o instanceof FundActionResult) {
            FundActionResult that = (FundActionResult) o;
            return (this.page == null
                            ? that.getPage() == null
                            : this.page.equals(that.getPage()))
                    && (this.messagesInternal == null
                            ? that.getMessagesInternal() == null
                            : this.messagesInternal.equals(that.getMessagesInternal()))
                    && (this.errors == null
                            ? that.getErrors() == null
                            : this.errors.equals(that.getErrors()))
                    && (this.genericError == null
                            ? that.getGenericError() == null
                            : this.genericError.equals(that.getGenericError()))
                    && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()));
        }
        return false;
    }

    @Json(name = "errors")
    @Override
    public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
        return errors;
    }

    @Json(name = "error")
    @Override
    public ErrorItemDTO getGenericError() {
        return genericError;
    }

    @Json(name = "messages")
    @Override
    public ImmutableList<MessageDTO> getMessagesInternal() {
        return messagesInternal;
    }

    @Json(name = "page_info")
    @Override
    public PageDTO getPage() {
        return page;
    }

    @Json(name = "result")
    @Override
    public TransferDTO getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order: multiply by 1000003, then XOR in the field's hash,
        // with null giving 0. For two fields with hashes a and b this gives
        // ((1*1000003)^a)*1000003^b, so swapping a and b changes the result; overflow wraps
        // silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (page == null) ? 0 : page.hashCode();
        h$ *= 1000003;
        h$ ^= (messagesInternal == null) ? 0 : messagesInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (errors == null) ? 0 : errors.hashCode();
        h$ *= 1000003;
        h$ ^= (genericError == null) ? 0 : genericError.hashCode();
        h$ *= 1000003;
        h$ ^= (result == null) ? 0 : result.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Null fields print as the text "null", and the prefix names the parent type rather than
        // this class.
        return "FundActionResult{"
                + "page=" + page + ", "
                + "messagesInternal=" + messagesInternal + ", "
                + "errors=" + errors + ", "
                + "genericError=" + genericError + ", "
                + "result=" + result
                + "}";
    }
}
