/*
 * Wraps a response that lists AutoplayDTO items, together with paging info, messages, keyed errors
 * and one general error, any of which may be null. The constructor stores the five references
 * unchanged, and the getters expose them under the JSON keys page_info, messages, errors, error
 * and result. equals compares the fields against any AutoplayListResult through its getters.
 * hashCode folds the same fields in the same order, so the two methods stay consistent.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_AutoplayListResult extends AutoplayListResult {

    /**
     * May be null. equals and hashCode treat null as its own value, matching only null.
     */
    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    /**
     * A list of AutoplayDTO, where AutoplayResult holds only one. When this side is null, only a
     * null result on the other side matches, so null and an empty list compare unequal.
     */
    private final ImmutableList<AutoplayDTO> result;

    /**
     * Nothing is copied or validated here; the caller's references are kept as passed.
     */
    AutoValue_AutoplayListResult(final PageDTO page,
                                 final ImmutableList<MessageDTO> messagesInternal,
                                 final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
                                 final ErrorItemDTO genericError, final ImmutableList<AutoplayDTO> result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    @Override
    @Json(name = "page_info")
    public PageDTO getPage() {
        return this.page;
    }

    @Override
    @Json(name = "messages")
    public ImmutableList<MessageDTO> getMessagesInternal() {
        return this.messagesInternal;
    }

    @Override
    @Json(name = "errors")
    public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
        return this.errors;
    }

    @Override
    @Json(name = "error")
    public ErrorItemDTO getGenericError() {
        return this.genericError;
    }

    @Override
    @Json(name = "result")
    public ImmutableList<AutoplayDTO> getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        // Field labels use the Java names, and lists print through their own toString, so a long
        // result list makes a long string.
        return "AutoplayListResult{" + "page=" + page + ", messagesInternal=" + messagesInternal
               + ", errors=" + errors + ", genericError=" + genericError + ", result=" + result
               + "}";
    }

    @Override
    public boolean equals(final Object o) {
        // The checks run in short-circuit order: identity, the type check against
        // AutoplayListResult, then page, messagesInternal, errors, genericError and result. The
        // first field that differs ends the comparison with false.
        return o == this || (o instanceof AutoplayListResult && ((this.page == null ? ((AutoplayListResult) o)
                                                                                             .getPage()
                                                                                           == null
                                                                                         : this.page
                                                                                                    .equals(((AutoplayListResult) o)
                                                                                                                    .getPage()))
                                                                 && (this.messagesInternal == null
                                                                     ? ((AutoplayListResult) o)
                                                                               .getMessagesInternal()
                                                                       == null : this.messagesInternal
                                                                                          .equals(((AutoplayListResult) o)
                                                                                                          .getMessagesInternal()))
                                                                 && (this.errors
                                                                     == null ? ((AutoplayListResult) o)
                                                                                       .getErrors() == null
                                                                             : this.errors.equals(
                                                                             ((AutoplayListResult) o)
                                                                                     .getErrors()))
                                                                 && (this.genericError
                                                                     == null ? ((AutoplayListResult) o)
                                                                                       .getGenericError()
                                                                               == null
                                                                             : this.genericError
                                                                                     .equals(((AutoplayListResult) o)
                                                                                                     .getGenericError()))
                                                                 && (
                                                                             this.result
                                                                             == null ? (
                                                                                     (AutoplayListResult) o)
                                                                                               .getResult()
                                                                                       == null
                                                                                     : this.result
                                                                                             .equals(((AutoplayListResult) o)
                                                                                                             .getResult()))));
    }

    /**
     * Must agree with equals: any two objects that are equal there produce the same number here,
     * because both methods use the same five fields.
     */
    @Override
    public int hashCode() {
        // Example with every field null: h stays 1000003 after each XOR with 0 and is multiplied
        // by 1000003 four times. That gives 1000003 to the fifth power, modulo 2^32, as a signed
        // int.
        int h = 1000003;
        h ^= (this.page == null) ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= (this.messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
        h *= 1000003;
        h ^= (this.errors == null) ? 0 : this.errors.hashCode();
        h *= 1000003;
        h ^= (this.genericError == null) ? 0 : this.genericError.hashCode();
        h *= 1000003;
        // result is folded in last with no multiply after it, so its hash affects the total only
        // through this XOR.
        h ^= (this.result == null) ? 0 : this.result.hashCode();
        return h;
    }
}
