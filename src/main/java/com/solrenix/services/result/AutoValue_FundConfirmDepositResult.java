/*
 * Immutable response envelope whose payload is a ConfirmTransferDTO, carried alongside page info,
 * messages, keyed error lists and a single generic error. All five values are fixed by the
 * constructor and never reassigned. The same fields, in the same order, feed equals, hashCode and
 * toString, so those three must change together. Moshi uses the @Json names on the getters, for
 * example "page_info" for getPage and "error" for getGenericError, as the JSON keys.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ConfirmTransferDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_FundConfirmDepositResult extends FundConfirmDepositResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    /**
     * Maps a key string to the list of error items filed under it. The JSON key is "errors",
     * plural, while the lone genericError uses "error".
     */
    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final ConfirmTransferDTO result;

    /**
     * Takes the five values exactly as passed; nothing is checked or copied, so null is a legal
     * value for each field.
     */
    AutoValue_FundConfirmDepositResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            ConfirmTransferDTO result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FundConfirmDepositResult qualifies, and the other object is read only through its
        // getters. The instances are equal only when all five values match pairwise, with null
        // equal only to null.
        if (o instanceof FundConfirmDepositResult) {
            FundConfirmDepositResult that = (FundConfirmDepositResult) o;
            return (this.page == null
                            ? that.getPage() == null
                            : this.page.equals(that.getPage()))
                    && (this.messagesInternal == null
                            ? that.getMessagesInternal() == null
                            : this.messagesInternal.equals(that.getMessagesInternal()))
                    && (this.errors == null
                            ? that.getErrors() == null
                            : this.errors.equals(that.getErrors()))
                    && (this.genericError == null
                            ? that.getGenericError() == null
                            : this.genericError.equals(that.getGenericError()))
                    && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()));
        }
        return false;
    }

    @Json(name = "errors")
    @Override
    public ImmutableMap<String, ImmutableList<ErrorItemDTO>> getErrors() {
        return errors;
    }

    @Json(name = "error")
    @Override
    public ErrorItemDTO getGenericError() {
        return genericError;
    }

    @Json(name = "messages")
    @Override
    public ImmutableList<MessageDTO> getMessagesInternal() {
        return messagesInternal;
    }

    @Json(name = "page_info")
    @Override
    public PageDTO getPage() {
        return page;
    }

    @Json(name = "result")
    @Override
    public ConfirmTransferDTO getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field's hash, with
        // null counted as 0. Starting from 1, a single null field gives 1*1000003^0 = 1000003, and
        // every later field multiplies that again.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (page == null) ? 0 : page.hashCode();
        h$ *= 1000003;
        h$ ^= (messagesInternal == null) ? 0 : messagesInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (errors == null) ? 0 : errors.hashCode();
        h$ *= 1000003;
        h$ ^= (genericError == null) ? 0 : genericError.hashCode();
        h$ *= 1000003;
        h$ ^= (result == null) ? 0 : result.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Every field is printed, including nulls, under the parent type's name.
        return "FundConfirmDepositResult{"
                + "page=" + page + ", "
                + "messagesInternal=" + messagesInternal + ", "
                + "errors=" + errors + ", "
                + "genericError=" + genericError + ", "
                + "result=" + result
                + "}";
    }
}
