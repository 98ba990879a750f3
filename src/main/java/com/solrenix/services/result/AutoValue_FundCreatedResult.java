/*
 * Immutable response envelope holding a FundDTO result next to paging data, messages, errors keyed
 * by string, and one generic error. Values enter only through the constructor and are read back by
 * plain getters. equals, hashCode and toString cover the same five fields, so they agree on which
 * instances count as the same. The @Json names on the getters tell Moshi which JSON key maps to
 * each field.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.payment.FundDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_FundCreatedResult extends FundCreatedResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    /**
     * Keyed groups of error items. The single unkeyed error is stored separately in genericError.
     */
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final FundDTO result;

    /**
     * Assigns the five arguments directly; it makes no null check and no copy, so callers decide
     * which fields are present.
     */
    AutoValue_FundCreatedResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            FundDTO result) {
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
        // Matches against the FundCreatedResult type rather than this class and uses the other
        // object's getters. Equality holds when page, messages, errors, generic error and result
        // all match, where null equals only null.
        if (o instanceof FundCreatedResult) {
            FundCreatedResult that = (FundCreatedResult) o;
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
    public FundDTO getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order equals checks them: multiply by 1000003, then XOR in
        // the hash, with 0 for null. Because earlier values are multiplied again, field order
        // matters, and int overflow simply wraps.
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
        // Shows all five fields, nulls included, with the parent type's name as prefix.
        return "FundCreatedResult{"
                + "page=" + page + ", "
                + "messagesInternal=" + messagesInternal + ", "
                + "errors=" + errors + ", "
                + "genericError=" + genericError + ", "
                + "result=" + result
                + "}";
    }
}
