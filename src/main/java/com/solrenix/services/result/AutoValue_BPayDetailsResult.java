/*
 * Holds one immutable response envelope: page info, messages, a map from string keys to error
 * lists, one separate error item and a BPayDetailsDTO result. All five values are set once in the
 * constructor and read back through getters. The Moshi @Json names on the getters tie each value
 * to a JSON key such as page_info or error. equals and hashCode read the same five values, so
 * equal instances always hash alike.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.funds.BPayDetailsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_BPayDetailsResult extends BPayDetailsResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final BPayDetailsDTO result;

    /**
     * Stores each argument exactly as passed, with no null checks, so every method below must
     * accept null for any of the five values.
     */
    AutoValue_BPayDetailsResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            BPayDetailsDTO result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    /**
     * The JSON key page_info differs from the getter name, so renaming the key here changes the
     * wire format but not the Java API.
     */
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
    public BPayDetailsDTO getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints a null value as the text null. The label uses the abstract type's
        // name rather than this class's name.
        return "BPayDetailsResult{"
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
        // The check is against the abstract type and reads the other object through its getters,
        // so an instance of another subclass holding equal values counts as equal. A null argument
        // fails instanceof and returns false.
        if (o instanceof BPayDetailsResult) {
            BPayDetailsResult that = (BPayDetailsResult) o;
            // Two values match when both are null or when equals() holds. The checks run left to
            // right and stop at the first mismatch.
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
        // Starts at 1, then for each value multiplies by 1000003 and XORs in that value's hash,
        // with null adding 0. Int overflow wraps: an all-null instance is 1000003 after the first
        // value and -721379959 after the second.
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
