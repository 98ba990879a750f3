/*
 * Holds one social syndicates response whose result can be of any type T, as three nullable, final
 * values set in the constructor. Equality, hashing and the text form use page, messages and result
 * in that order. The page is exposed under the JSON name page_info.
 */
package com.solrenix.services.result.social;

import androidx.annotation.Nullable;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_SocialSyndicatesResult<T> extends SocialSyndicatesResult<T> {

    @Nullable
    private final PageDTO page;

    @Nullable
    private final ImmutableList<MessageDTO> messages;

    @Nullable
    private final T result;

    /**
     * Keeps the values as given, any of which may be null. No copy of result is made here.
     */
    AutoValue_SocialSyndicatesResult(@Nullable PageDTO page, @Nullable ImmutableList<MessageDTO> messages, @Nullable T result) {
        this.page = page;
        this.messages = messages;
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The cast uses a wildcard because T cannot be checked at run time. Since result is
        // compared with equals, two responses with different T but equal values count as equal.
        if (o instanceof SocialSyndicatesResult) {
            SocialSyndicatesResult<?> that = (SocialSyndicatesResult<?>) o;
            return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
                    && (this.messages == null ? that.getMessages() == null : this.messages.equals(that.getMessages()))
                    && (this.result == null ? that.getResult() == null : this.result.equals(that.getResult()));
        }
        return false;
    }

    @Override
    @Json(name = "messages")
    @Nullable
    public ImmutableList<MessageDTO> getMessages() {
        return messages;
    }

    @Override
    @Json(name = "page_info")
    @Nullable
    public PageDTO getPage() {
        return page;
    }

    @Override
    @Json(name = "result")
    @Nullable
    public T getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as the notifications result: multiply by 1000003, then XOR in each
        // field's hash, or 0 for null, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= (page == null) ? 0 : page.hashCode();
        h *= 1000003;
        h ^= (messages == null) ? 0 : messages.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SocialSyndicatesResult{page=" + page + ", messages=" + messages + ", result=" + result + "}";
    }

}
