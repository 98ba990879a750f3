/*
 * Carries an immutable response envelope whose result is a ClientTokenDTO, alongside page info,
 * messages, per-key error lists and one separate error item. The constructor fixes all five values
 * and the getters expose them. Moshi @Json names on the getters map each value to its JSON key.
 * toString, equals and hashCode cover the same five values in the same order.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ClientTokenDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_BraintreeClientTokenResult extends BraintreeClientTokenResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final ClientTokenDTO result;

    /**
     * References are kept as given and nothing is checked for null, so any value may be absent and
     * later methods allow for that.
     */
    AutoValue_BraintreeClientTokenResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            ClientTokenDTO result) {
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

    /**
     * Under the JSON key errors, each map key leads to its own list of ErrorItemDTO entries. The
     * single item under the key error is held separately in genericError.
     */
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
    public ClientTokenDTO getResult() {
        return result;
    }

    @Override
    public String toString() {
        // A null value appears as null in the output, because string concatenation converts it
        // that way.
        return "BraintreeClientTokenResult{"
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
        // Equality is judged against BraintreeClientTokenResult rather than this concrete class,
        // using the other side's getters. For that reason, any subclass holding the same values is
        // equal. Null never passes instanceof.
        if (o instanceof BraintreeClientTokenResult) {
            BraintreeClientTokenResult that = (BraintreeClientTokenResult) o;
            // For each value, null matches only null; otherwise equals() decides. The && chain
            // stops at the first differing value.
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
        // Each value's hash is folded in by multiplying the running total by 1000003 and then
        // XORing, with null adding 0. Changing the order of these steps would change every hash
        // code produced.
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
