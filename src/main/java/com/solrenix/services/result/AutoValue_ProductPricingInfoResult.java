/*
 * Holds one decoded pricing-info response: a page descriptor, server messages, a map of keyed
 * error lists, one generic error and a single ProductPricingInfoDTO result. The constructor fixes
 * all five values, and the getters expose them under the JSON keys named in their @Json
 * annotations. equals, hashCode and toString agree on the same five values, so instances that
 * compare equal always produce the same hash.
 */
package com.solrenix.services.result;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.ErrorItemDTO;
import com.solrenix.services.dto.ProductPricingInfoDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

final class AutoValue_ProductPricingInfoResult extends ProductPricingInfoResult {

    private final PageDTO page;

    private final ImmutableList<MessageDTO> messagesInternal;

    private final ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors;

    private final ErrorItemDTO genericError;

    private final ProductPricingInfoDTO result;

    /**
     * Assigns the five arguments unchanged and performs no null check, so callers may leave out
     * any part of the response.
     */
    AutoValue_ProductPricingInfoResult(
            PageDTO page,
            ImmutableList<MessageDTO> messagesInternal,
            ImmutableMap<String, ImmutableList<ErrorItemDTO>> errors,
            ErrorItemDTO genericError,
            ProductPricingInfoDTO result) {
        this.page = page;
        this.messagesInternal = messagesInternal;
        this.errors = errors;
        this.genericError = genericError;
        this.result = result;
    }

    /**
     * "page_info" is the JSON member this value maps to; changing the getter name leaves the key
     * untouched, while changing this string changes it.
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
    public ProductPricingInfoDTO getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Prints each property under its property name, not its JSON key; nulls appear as "null".
        return "ProductPricingInfoResult{"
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
        // Any ProductPricingInfoResult qualifies, with its values read through the getters, so two
        // different implementations holding the same values are equal; null fails instanceof and
        // yields false. Comparisons are null-safe and stop at the first field that differs.
        if (o instanceof ProductPricingInfoResult) {
            ProductPricingInfoResult that = (ProductPricingInfoResult) o;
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
        // Runs over the fields in equals order, multiplying by 1000003 and XORing in each hash,
        // with null as 0; overflow wraps. Example: a page hash of 1 gives 1000003 ^ 1 = 1000002
        // after the first field.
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
