/*
 * Immutable response envelope carrying a DepositDTO result together with page info, a message
 * list, keyed error lists and a single generic error. The constructor fixes all five fields.
 * equals, hashCode and toString walk them in one shared order, so a new field belongs in all
 * three. Moshi maps each getter to the JSON key named in its @Json annotation, such as "messages"
 * for getMessagesInternal.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.DepositDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_FundDepositResult extends FundDepositResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    /**
     * Error item lists indexed by a string key. Errors without a key go into genericError instead.
     */
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final DepositDTO result;

    /**
     * Keeps the arguments as passed, without null checks or copies, so each of the five fields may
     * be null.
     */
    AutoValue_FundDepositResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            DepositDTO result) {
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
        // Compares with any FundDepositResult through its getters, not its fields, so another
        // implementation of the type can be equal. Every one of the five values must match, and
        // null matches only null.
        if (o instanceof FundDepositResult) {
            FundDepositResult that = (FundDepositResult) o;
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
    public DepositDTO getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Hash of the five fields in equals order. Each step multiplies by 1000003 and XORs in the
        // field hash, or 0 when the field is null; two fields with hashes a and b give
        // ((1*1000003)^a)*1000003^b.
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
        // Prints nulls as "null" and uses the parent type's name.
        return "FundDepositResult{"
                + "page=" + page + ", "
                + "messagesInternal=" + messagesInternal + ", "
                + "errors=" + errors + ", "
                + "genericError=" + genericError + ", "
                + "result=" + result
                + "}";
    }
}
