/*
 * Holds one alert-list response as five nullable fields: paging info, messages, keyed error lists,
 * a single error and a list of AlertDTO. It compares and hashes by those values rather than by
 * identity. The getters carry the JSON key names. equals and hashCode walk the same five fields in
 * the same order, so equal objects hash alike.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.AlertDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_AlertListResult extends AlertListResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final ImmutableList<AlertDTO> result;

    /**
     * No argument is checked: any of the five may be null, and the references are stored as given.
     */
    AutoValue_AlertListResult(final PageDTO page,
                              final ImmutableList<MessageDTO> messagesInternal,
                              final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
                              final ErrorItemDTO genericError, final ImmutableList<AlertDTO> result) {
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
    public ImmutableList<AlertDTO> getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and lists and maps print through their own toString.
        return "AlertListResult{page=" + page + ", messagesInternal=" + messagesInternal + ", errors="
               + errors + ", genericError=" + genericError + ", result=" + result + "}";
    }

    @Override
    public boolean equals(final Object o) {
        // Any AlertListResult qualifies, not only this class, because the other side is read
        // through its getters. A pair of fields matches when both are null or when equals returns
        // true.
        return o == this || (o instanceof AlertListResult && ((this.page == null
                                                               ? ((AlertListResult) o).getPage()
                                                                 == null : this.page.equals(
                ((AlertListResult) o).getPage())) && (this.messagesInternal == null
                                                      ? ((AlertListResult) o).getMessagesInternal()
                                                        == null
                                                      : this.messagesInternal.equals(
                                                           ((AlertListResult) o).getMessagesInternal()))
                                      && (this.errors == null ? ((AlertListResult) o).getErrors() == null
                                          : this.errors.equals(((AlertListResult) o).getErrors())) && (
                    this.genericError == null ? ((AlertListResult) o).getGenericError() == null
                                              : this.genericError.equals(((AlertListResult) o).getGenericError()))
                                      && (this.result == null ? ((AlertListResult) o).getResult() == null
                                          : this.result.equals(((AlertListResult) o).getResult()))));
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in by XOR, and then the running value is multiplied by
        // 1000003, with int overflow wrapping. Position therefore matters: the same hash placed in
        // page rather than in result gives a different total, because page's share is multiplied
        // four more times.
        int h = 1000003;
        // A null field adds 0, which agrees with equals treating two nulls as equal.
        h ^= (this.page == null) ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= (this.messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
        h *= 1000003;
        h ^= (this.errors == null) ? 0 : this.errors.hashCode();
        h *= 1000003;
        h ^= (this.genericError == null) ? 0 : this.genericError.hashCode();
        h *= 1000003;
        h ^= (this.result == null) ? 0 : this.result.hashCode();
        return h;
    }
}
