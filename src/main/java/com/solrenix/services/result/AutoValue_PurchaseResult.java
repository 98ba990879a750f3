/*
 * Holds one decoded purchase response: a page descriptor, server messages, a map of keyed error
 * lists, one generic error and a single PurchaseDTO result. The constructor sets the values once,
 * and each getter returns one of them under the JSON key named by its @Json annotation. equals,
 * hashCode and toString all cover the same five values in the same order, which keeps equal
 * instances hashing alike.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.PurchaseDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_PurchaseResult extends PurchaseResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final PurchaseDTO result;

    /**
     * Stores the arguments directly with no null check; null is a valid value for every one of the
     * five parts.
     */
    AutoValue_PurchaseResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            PurchaseDTO result) {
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

    /**
     * Maps to the JSON key "error", which is separate from the "errors" map; the two members can
     * be present independently.
     */
    @Json(name = "error")
    @Override
    public ErrorItemDTO getGenericError() {
        return genericError;
    }

    @Json(name = "result")
    @Override
    public PurchaseDTO getResult() {
        return result;
    }

    @Override
    public String toString() {
        // The labels are property names, not JSON keys, and any null value shows as "null".
        return "PurchaseResult{"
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
        // Accepts any PurchaseResult and reads the other side through its getters, so the concrete
        // class does not affect equality; null returns false. Null-safe checks run in field order
        // and stop at the first mismatch.
        if (o instanceof PurchaseResult) {
            PurchaseResult that = (PurchaseResult) o;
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
        // Walks the fields in equals order: multiply by 1000003, then XOR in the field hash, 0 for
        // null, wrapping on overflow. Example: a page hash of 3 gives 1000003 ^ 3 = 1000000 after
        // the first field.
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
