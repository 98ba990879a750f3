/*
 * Holds an immutable response envelope with page info, messages, per-key error lists, one separate
 * error item and an untyped Object result. The constructor sets everything and the getters return
 * it. The first four getters carry Moshi @Json key names; getResult carries none. equals and
 * hashCode cover all five values.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_ChangePasswordResult extends ChangePasswordResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    /**
     * Typed as Object, so its equality and hash come from whatever runtime object is stored.
     */
    private final Object result;

    /**
     * Assigns each argument directly, with no null checks, so each value may be null.
     */
    AutoValue_ChangePasswordResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            Object result) {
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
    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        // A null value renders as null, and the result object prints through its own toString.
        return "ChangePasswordResult{"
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
        // Checks against ChangePasswordResult and reads the other object via getters, so subclass
        // instances with equal values match. Null fails instanceof and returns false.
        if (o instanceof ChangePasswordResult) {
            ChangePasswordResult that = (ChangePasswordResult) o;
            // Comparing the result calls the stored object's equals, so two different result
            // objects count as equal when their own equals says so.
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
        // The running value starts at 1; for each value it is multiplied by 1000003 and then XORed
        // with that value's hash, where null counts as 0. Keeping the same values as equals
        // preserves the rule that equal objects share a hash.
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
