/*
 * Wraps a service response whose result is one BaseOrderDTO, together with page info, messages,
 * error lists keyed by string and a single generic error. Values are set only through the
 * constructor and read back through getters annotated with their JSON names. equals, hashCode and
 * toString all use the same five fields in the same order, which keeps equals and hashCode
 * consistent with each other.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_OrderResult extends OrderResult {

    private final PageDTO page;
    private final ImmutableList<MessageDTO> messagesInternal;
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;
    private final ErrorItemDTO genericError;
    private final BaseOrderDTO result;

    /**
     * Keeps the passed references directly and accepts null for every argument.
     */
    AutoValue_OrderResult(PageDTO page, ImmutableList<MessageDTO> messagesInternal, ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors, ErrorItemDTO genericError, BaseOrderDTO result)
    {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    @Override
    @Json(name = "page_info")
    public PageDTO getPage() {
        return page;
    }

    @Override
    @Json(name = "messages")
    public ImmutableList<MessageDTO> getMessagesInternal() {
        return messagesInternal;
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
    @Json(name = "result")
    public BaseOrderDTO getResult() {
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The check is against OrderResult, so another subclass holding the same five values also
        // counts as equal.
        if (obj instanceof OrderResult) {
            OrderResult that = (OrderResult) obj;
            // Compares field by field with null safety, and the && chain stops at the first
            // mismatch.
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
        // Seeds h with 1, then for each field computes h = h * 1000003 ^ fieldHash, using 0 for
        // null. If every field is null, the result is 1000003 to the fifth power, wrapped to 32
        // bits.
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

    @Override
    public String toString() {
        // The order DTO is rendered through its own toString.
        return "OrderResult{page=" + page + ", messagesInternal=" + messagesInternal + ", errors=" + errors
                + ", genericError=" + genericError + ", result=" + result + "}";
    }

}
