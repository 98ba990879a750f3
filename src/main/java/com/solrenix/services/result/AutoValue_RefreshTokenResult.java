/*
 * Holds one decoded token-refresh response: a page descriptor, server messages, a map of keyed
 * error lists, one generic error and a single TokenDTO result. The constructor sets all five
 * values once, and each getter returns one of them under the JSON key given in its @Json
 * annotation. equals, hashCode and toString share the same five values and order, so equal
 * instances hash alike.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.TokenDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_RefreshTokenResult extends RefreshTokenResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final TokenDTO result;

    /**
     * Saves each argument unchanged with no null check, so an absent part of the response remains
     * null.
     */
    AutoValue_RefreshTokenResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            TokenDTO result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    @Json(name = "page_info")
    @Override
    public PageDTO getPage() {
        return page;
    }

    /**
     * The messages from the API server
     */
    @Json(name = "messages")
    @Override
    public ImmutableList<MessageDTO> getMessagesInternal() {
        return messagesInternal;
    }

    /**
     * Errors that made the API call unsuccessful.
     */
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

    /**
     * The "result" key carries the TokenDTO; this annotation sets the key, not the getter name.
     */
    @Json(name = "result")
    @Override
    public TokenDTO getResult() {
        return result;
    }

    @Override
    public String toString() {
        // toString includes the result value like every other field, labelled by property name and
        // printed as "null" when absent.
        return "RefreshTokenResult{"
                + "page=" + page + ", "
                + "messagesInternal=" + messagesInternal + ", "
                + "errors=" + errors + ", "
                + "genericError=" + genericError + ", "
                + "result=" + result
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RefreshTokenResult, comparing through its getters so the concrete class does
        // not matter; null gives false. Each null-safe field check short-circuits on the first
        // difference.
        if (o instanceof RefreshTokenResult) {
            RefreshTokenResult that = (RefreshTokenResult) o;
            return ((this.page == null) ? (that.getPage() == null) : this.page.equals(that.getPage()))
                    && ((this.messagesInternal == null) ? (that.getMessagesInternal() == null) : this.messagesInternal.equals(that.getMessagesInternal()))
                    && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()))
                    && ((this.genericError == null) ? (that.getGenericError() == null) : this.genericError.equals(that.getGenericError()))
                    && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields in equals order, multiplying by 1000003 and XORing in each field
        // hash, with null as 0 and silent int wraparound. Example: a page hash of 2 gives 1000003
        // ^ 2 = 1000001 after the first field.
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

}
