/*
 * Holds an immutable response envelope whose result is a CartDTO, together with page info,
 * messages, per-key error lists and one separate error item. Values are fixed at construction, and
 * the getters carry Moshi @Json key names. toString, equals and hashCode all walk the five values
 * in one fixed order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.cart.CartDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CartResult extends CartResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final CartDTO result;

    /**
     * Stores the five references without copying or checking them, leaving null as an allowed
     * value for each.
     */
    AutoValue_CartResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            CartDTO result) {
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

    /**
     * The getter name says messagesInternal, but the JSON key is messages.
     */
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

    /**
     * genericError is a single item under the key error, separate from the errors map.
     */
    @Override
    @Json(name = "error")
    public ErrorItemDTO getGenericError() {
        return genericError;
    }

    @Override
    @Json(name = "result")
    public CartDTO getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Missing values print as null, and the prefix is the abstract type's name.
        return "CartResult{"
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
        // Instances are compared as CartResult through getters, so a different subclass with the
        // same values is still equal. Passing null returns false.
        if (o instanceof CartResult) {
            CartResult that = (CartResult) o;
            // Null-aware comparison of each value: null equals only null. Evaluation stops at the
            // first mismatch.
            return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
                    && (this.messagesInternal == null ? that.getMessagesInternal() == null : this.messagesInternal.equals(that.getMessagesInternal()))
                    && (this.errors == null ? that.getErrors() == null : this.errors.equals(that.getErrors()))
                    && (this.genericError == null ? that.getGenericError() == null : this.genericError.equals(that.getGenericError()))
                    && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each value folds in as h times 1000003, then XOR with its hash, or with 0 for null.
        // After the first value an all-null instance holds 1000003, and the next multiply wraps it
        // to -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (page == null) ? 0 : this.page.hashCode();
        h$ *= 1000003;
        h$ ^= (messagesInternal == null) ? 0 : this.messagesInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (errors == null) ? 0 : this.errors.hashCode();
        h$ *= 1000003;
        h$ ^= (genericError == null) ? 0 : this.genericError.hashCode();
        h$ *= 1000003;
        h$ ^= (result == null) ? 0 : this.result.hashCode();
        return h$;
    }

}
