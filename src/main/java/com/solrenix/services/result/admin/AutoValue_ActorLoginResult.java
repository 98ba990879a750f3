/*
 * Immutable holder behind ActorLoginResult. ActorLoginResultJsonAdapter.fromJson passes the five
 * parsed values to the constructor, and toJson reads them back through the getters. Any field may
 * be null, and equals, hashCode and toString each handle null explicitly. The @Json names on the
 * getters match the keys the adapter reads and writes.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.admin.ActorDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_ActorLoginResult extends ActorLoginResult {
    private final PageDTO page;
    private final ImmutableList<MessageDTO> messagesInternal;
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
    private final ErrorItemDTO genericError;
    private final ActorDTO result;

    /**
     * Stores each reference as given, with no null checks, so any argument may be null.
     */
    AutoValue_ActorLoginResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError, ActorDTO result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    /**
     * Accepts any ActorLoginResult, not only this class, and compares through that object's
     * getters. A pair of fields matches when both are null or when equals on this side returns
     * true.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ActorLoginResult) {
            ActorLoginResult that = (ActorLoginResult) o;
            return (page == null ? that.getPage() == null : page.equals(that.getPage()))
                    && (messagesInternal == null ? that.getMessagesInternal() == null : messagesInternal.equals(that.getMessagesInternal()))
                    && (errors == null ? that.getErrors() == null : errors.equals(that.getErrors()))
                    && (genericError == null ? that.getGenericError() == null : genericError.equals(that.getGenericError()))
                    && (result == null ? that.getResult() == null : result.equals(that.getResult()));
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
        // Each step XORs in one field's hash, with 0 for null, then multiplies by 1000003, so
        // field order affects the result. With every field null, this first line already computes
        // 1000003 × 1000003, which overflows int and wraps; equal objects still get equal hashes.
        int h = ((page == null ? 0 : page.hashCode()) ^ 1000003) * 1000003;
        h = (h ^ (messagesInternal == null ? 0 : messagesInternal.hashCode())) * 1000003;
        h = (h ^ (errors == null ? 0 : errors.hashCode())) * 1000003;
        h = (h ^ (genericError == null ? 0 : genericError.hashCode())) * 1000003;
        return h ^ (result == null ? 0 : result.hashCode());
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation, and each non-null field uses
        // its own toString.
        return "ActorLoginResult{page=" + page + ", messagesInternal=" + messagesInternal + ", errors=" + errors
                + ", genericError=" + genericError + ", result=" + result + "}";
    }

    @Override
    @Json(name = "result")
    public ActorDTO getResult() {
        return result;
    }
}
