/*
 * Holds one decoded branding response: a page descriptor, server messages, a map of keyed error
 * lists, one generic error and a list of BrandingDTO entries. The constructor sets the five values
 * once and the getters read them back, each tied to a JSON key by its @Json name. equals, hashCode
 * and toString all walk the same five values in the same order, so instances with equal values
 * compare equal and hash alike.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.BrandingDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_ProductBrandingResult extends ProductBrandingResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final ImmutableList<BrandingDTO> result;

    /**
     * Stores each argument by reference with no null check, so any of the five values may be null;
     * equals and hashCode both treat null as a legal value.
     */
    AutoValue_ProductBrandingResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            ImmutableList<BrandingDTO> result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    /**
     * The JSON key comes from this annotation, not from the getter name, so "page_info" and not
     * "page" is the key that carries this value.
     */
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

    @Json(name = "error")
    @Override
    public ErrorItemDTO getGenericError() {
        return genericError;
    }

    @Json(name = "result")
    @Override
    public ImmutableList<BrandingDTO> getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Labels use the property names rather than the JSON keys, and a null value prints as
        // "null".
        return "ProductBrandingResult{"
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
        // Accepts any ProductBrandingResult, read through its getters, so equality does not depend
        // on the concrete class; a null argument fails instanceof and returns false. Each
        // comparison is null-safe and the chain stops at the first mismatch.
        if (o instanceof ProductBrandingResult) {
            ProductBrandingResult that = (ProductBrandingResult) o;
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
        // For each field, in the same order as equals, multiplies by 1000003 and then XORs in that
        // field's hash, with null adding 0; int overflow wraps silently. Example: a page hash of 5
        // gives 1000003 ^ 5 = 1000006 after the first field.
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
