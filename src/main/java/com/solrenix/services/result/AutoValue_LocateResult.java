/*
 * Immutable response envelope whose result is a LocateDTO, held with page info, messages, keyed
 * errors and one generic error. Fields are set once in the constructor and exposed through
 * getters. equals, hashCode and toString read the same five fields in matching order, so a change
 * to the field set must reach all three. The @Json annotation on each getter names the JSON key
 * Moshi uses, for example "result" for getResult.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.LocateDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_LocateResult extends LocateResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    /**
     * Lists of error items grouped under string keys. The single unkeyed error lives in
     * genericError.
     */
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final LocateDTO result;

    /**
     * Stores all five references unchanged, with no null check and no copy, so missing parts of a
     * response stay null.
     */
    AutoValue_LocateResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            LocateDTO result) {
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
        // Accepts any LocateResult and compares it through that object's getters. The two are
        // equal only when every field matches, with null equal only to null.
        if (o instanceof LocateResult) {
            LocateResult that = (LocateResult) o;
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
    public LocateDTO getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before XORing in each field's hash, 0 for null, in the same order
        // equals uses. Later multiplications spread earlier fields through the value, so swapping
        // two fields' values usually changes the hash; overflow wraps.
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
        // Includes null fields as "null" and labels the output with the parent type's name.
        return "LocateResult{"
                + "page=" + page + ", "
                + "messagesInternal=" + messagesInternal + ", "
                + "errors=" + errors + ", "
                + "genericError=" + genericError + ", "
                + "result=" + result
                + "}";
    }
}
