/*
 * Holds a response for a single autoplay item: paging info, messages, keyed error lists, one
 * general error and one AutoplayDTO, any of which may be null. Its field layout matches
 * AutoplayListResult except that result is one item rather than a list. Instances are read through
 * getters tagged with JSON keys, and two instances compare and hash by their five field values
 * rather than by identity.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_AutoplayResult extends AutoplayResult {

    /**
     * Each field is final and set once in the constructor, so an instance never changes which
     * objects it refers to.
     */
    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    /**
     * A single AutoplayDTO; equality on this field uses AutoplayDTO's own equals.
     */
    private final AutoplayDTO result;

    /**
     * Any argument may be null and is stored as given; no combination of null and non-null fields
     * is rejected.
     */
    AutoValue_AutoplayResult(final PageDTO page,
                             final ImmutableList<MessageDTO> messagesInternal,
                             final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
                             final ErrorItemDTO genericError, final AutoplayDTO result) {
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

    /**
     * Serialized under the singular key error, while the keyed map uses errors.
     */
    @Override
    @Json(name = "error")
    public ErrorItemDTO getGenericError() {
        return this.genericError;
    }

    @Override
    @Json(name = "result")
    public AutoplayDTO getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        // Labels use the Java field names, not the JSON keys: genericError rather than error, and
        // messagesInternal rather than messages.
        return "AutoplayResult{" + "page=" + page + ", messagesInternal=" + messagesInternal
               + ", errors=" + errors + ", genericError=" + genericError + ", result=" + result
               + "}";
    }

    @Override
    public boolean equals(final Object o) {
        // Because the check is instanceof AutoplayResult and the values are read through getters,
        // this class can equal another AutoplayResult subclass. A pair of fields matches when both
        // are null or when the field's equals accepts the other value.
        return o == this || (o instanceof AutoplayResult && ((this.page == null ? ((AutoplayResult) o)
                                                                                          .getPage()
                                                                                        == null
                                                                                      : this.page
                                                                                                 .equals(((AutoplayResult) o)
                                                                                                                 .getPage()))
                                                             && (this.messagesInternal == null
                                                                 ? ((AutoplayResult) o)
                                                                           .getMessagesInternal()
                                                                   == null : this.messagesInternal
                                                                                      .equals(((AutoplayResult) o)
                                                                                                      .getMessagesInternal()))
                                                             && (this.errors
                                                                 == null ? ((AutoplayResult) o)
                                                                                   .getErrors() == null
                                                                         : this.errors.equals(
                                                                         ((AutoplayResult) o)
                                                                                 .getErrors()))
                                                             && (this.genericError
                                                                 == null ? ((AutoplayResult) o)
                                                                                   .getGenericError()
                                                                           == null
                                                                         : this.genericError
                                                                                 .equals(((AutoplayResult) o)
                                                                                                 .getGenericError()))
                                                             && (this.result
                                                                 == null ? ((AutoplayResult) o)
                                                                                   .getResult()
                                                                           == null : this.result
                                                                                           .equals(((AutoplayResult) o)
                                                                                                           .getResult()))));
    }

    @Override
    public int hashCode() {
        // Example: two instances that differ only in genericError usually hash differently. That
        // field's hash is XORed in and then multiplied once more before result is added.
        int h = 1000003;
        h ^= (this.page == null) ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= (this.messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
        h *= 1000003;
        h ^= (this.errors == null) ? 0 : this.errors.hashCode();
        h *= 1000003;
        h ^= (this.genericError == null) ? 0 : this.genericError.hashCode();
        h *= 1000003;
        // h is returned right after result is folded in, with no final mixing step.
        h ^= (this.result == null) ? 0 : this.result.hashCode();
        return h;
    }
}
