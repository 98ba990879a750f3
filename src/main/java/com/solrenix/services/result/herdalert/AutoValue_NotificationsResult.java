/*
 * Holds one decoded notifications response as three nullable, final values that are set once in
 * the constructor and returned unchanged by the getters. Equality, hashing and the text form all
 * use the same three fields in the order page, messages, result, so they stay consistent with each
 * other.
 */
package com.solrenix.services.result.herdalert;

import androidx.annotation.Nullable;

import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.common.dto.PageDTO;
import com.solrenix.services.dto.herdalert.NotificationDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_NotificationsResult extends NotificationsResult {

    @Nullable
    private final PageDTO page;

    @Nullable
    private final ImmutableList<MessageDTO> messages;

    @Nullable
    private final ImmutableList<NotificationDTO> result;

    /**
     * Stores the arguments as given. Any of them may be null, as when the JSON object had no such
     * key.
     */
    AutoValue_NotificationsResult(@Nullable PageDTO page, @Nullable ImmutableList<MessageDTO> messages, @Nullable ImmutableList<NotificationDTO> result) {
        this.page = page;
        this.messages = messages;
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so any NotificationsResult with matching
        // values counts as equal, not only this class.
        if (o instanceof NotificationsResult) {
            NotificationsResult that = (NotificationsResult) o;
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
    @Json(name = "page")
    @Nullable
    public PageDTO getPage() {
        return page;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field's hash, using 0
        // for null. Int overflow wraps silently, and changing the field order changes the result.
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
        return "NotificationsResult{page=" + page + ", messages=" + messages + ", result=" + result + "}";
    }

    @Override
    @Json(name = "result")
    @Nullable
    public ImmutableList<NotificationDTO> getResult() {
        return result;
    }

}
