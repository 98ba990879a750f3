/*
 * Wraps a CardResult, a nested type listing card gateways, in the same immutable envelope of page
 * info, messages, per-key error lists and one separate error item. All values come in through the
 * constructor and leave through getters named for JSON by Moshi @Json. equals compares through the
 * abstract CardGatewayResult getters, and hashCode mixes the same five values.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_CardGatewayResult extends CardGatewayResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    /**
     * Fully qualified to the nested CardResult type, whose own value class keeps the gateway list.
     */
    private final com.solrenix.services.result.CardGatewayResult.CardResult result;

    /**
     * Arguments are stored unchanged, with no null checks, so a response without a result simply
     * holds null here.
     */
    AutoValue_CardGatewayResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            com.solrenix.services.result.CardGatewayResult.CardResult result) {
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

    /**
     * Under the JSON key result, the nested object is read and written through CardResult's own
     * key, available_card_gateways.
     */
    @Override
    @Json(name = "result")
    public com.solrenix.services.result.CardGatewayResult.CardResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Each value's toString is used, so the nested CardResult prints inline as
        // CardResult{gateways=...}.
        return "CardGatewayResult{"
                + "page=" + page + ", "
                + "messagesInternal=" + messagesInternal + ", "
                + "errors=" + errors + ", "
                + "genericError=" + genericError + ", "
                + "result=" + result
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == (this)) {
            return true;
        }
        // Because the type tested is CardGatewayResult, equality holds across subclasses with
        // equal values. A null argument returns false.
        if (o instanceof CardGatewayResult) {
            CardGatewayResult that = (CardGatewayResult) o;
            // Comparing the result value calls CardResult.equals, which compares only the gateway
            // lists.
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
        // The hash is built from 1, then multiply by 1000003 and XOR with each value's hash in
        // declaration order, where null counts as 0. Overflow wraps silently in int arithmetic.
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
