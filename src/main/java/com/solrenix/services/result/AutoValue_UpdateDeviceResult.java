/*
 * Immutable value holder for a device-update response that carries no result payload, only page
 * info, messages, a field-error map and a general error. The constructor stores the four values as
 * given, and null is allowed. equals, hashCode and toString each cover exactly these four fields.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

@SuppressWarnings("ALL")
final class AutoValue_UpdateDeviceResult extends UpdateDeviceResult {
    private final PageDTO page;
    private final ImmutableList<MessageDTO> messagesInternal;
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
    private final ErrorItemDTO genericError;

    /**
     * Package-private and unchecked, so any of the four values can be null.
     */
    AutoValue_UpdateDeviceResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so any UpdateDeviceResult with equal fields
        // matches. Null fields match only null.
        if (o instanceof UpdateDeviceResult) {
            UpdateDeviceResult that = (UpdateDeviceResult) o;
            return ((this.page == null) ? (that.getPage() == null) : this.page.equals(that.getPage()))
                && ((this.messagesInternal == null) ? (that.getMessagesInternal() == null) : this.messagesInternal.equals(that.getMessagesInternal()))
                && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()))
                && ((this.genericError == null) ? (that.getGenericError() == null) : this.genericError.equals(that.getGenericError()));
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
        // Four rounds instead of five because there is no result field. With page null, h is
        // 1000003 after the first round.
        int h = 1;
        h *= 1000003;
        h ^= (page == null) ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= (messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : this.errors.hashCode();
        h *= 1000003;
        h ^= (genericError == null) ? 0 : this.genericError.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // There is no result entry because this type holds none.
        return "UpdateDeviceResult{"
            + "page=" + page + ", "
            + "messagesInternal=" + messagesInternal + ", "
            + "errors=" + errors + ", "
            + "genericError=" + genericError
            + "}";
    }

}
