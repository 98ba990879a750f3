/*
 * Immutable value holder behind NotificationActionDTO, storing id, text, link and deepLink. It
 * implements value-based equals and hashCode plus a readable toString. Its nested builder collects
 * the four fields and hands them to AutoValue_NotificationActionDTO. Any field may be null; every
 * comparison and hash step treats null as a distinct value.
 */
package com.solrenix.services.dto.herdalert;

import com.squareup.moshi.Json;

abstract class $AutoValue_NotificationActionDTO extends NotificationActionDTO {

    private final String id;

    private final String text;

    private final String link;

    private final String deepLink;

    $AutoValue_NotificationActionDTO(
            String id,
            String text,
            String link,
            String deepLink) {
        this.id = id;
        this.text = text;
        this.link = link;
        this.deepLink = deepLink;
    }

    @Json(name = "id")
    @Override
    public String getId() {
        return id;
    }

    @Json(name = "text")
    @Override
    public String getText() {
        return text;
    }

    @Json(name = "link")
    @Override
    public String getLink() {
        return link;
    }

    @Json(name = "deep_link")
    @Override
    public String getDeepLink() {
        return deepLink;
    }

    @Override
    public String toString() {
        return "NotificationActionDTO{"
                + "id=" + id + ", "
                + "text=" + text + ", "
                + "link=" + link + ", "
                + "deepLink=" + deepLink
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NotificationActionDTO, not just this class, and reads the other side through
        // its getters. Two objects are equal when all four fields match, with two nulls counted as
        // equal.
        if (o instanceof NotificationActionDTO) {
            NotificationActionDTO that = (NotificationActionDTO) o;
            return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                    && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
                    && ((this.link == null) ? (that.getLink() == null) : this.link.equals(that.getLink()))
                    && ((this.deepLink == null) ? (that.getDeepLink() == null) : this.deepLink.equals(that.getDeepLink()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash,
        // or 0 for null, so field order affects the result. Example: id "a" has hash 97, so after
        // the first step h$ is 1000003 ^ 97 = 999970. Later multiplications may overflow and wrap,
        // which is harmless here.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : this.text.hashCode();
        h$ *= 1000003;
        h$ ^= (link == null) ? 0 : this.link.hashCode();
        h$ *= 1000003;
        h$ ^= (deepLink == null) ? 0 : this.deepLink.hashCode();
        return h$;
    }

    /**
     * Mutable builder: each setter overwrites its field and returns the same builder for chaining,
     * so the last call wins. Fields never set stay null.
     */
    static class NotificationActionAutoValueBuilder extends NotificationActionDTO.NotificationActionDTOBuilder {
        private String id;
        private String text;
        private String link;
        private String deepLink;

        NotificationActionAutoValueBuilder() {
        }

        @Override
        public NotificationActionDTO.NotificationActionDTOBuilder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public NotificationActionDTO.NotificationActionDTOBuilder setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public NotificationActionDTO.NotificationActionDTOBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        @Override
        public NotificationActionDTO.NotificationActionDTOBuilder setDeepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        @Override
        public NotificationActionDTO build() {
            // Passes the current values without any checks, so a builder used with no setters
            // produces an action whose fields are all null.
            return new AutoValue_NotificationActionDTO(
                    this.id,
                    this.text,
                    this.link,
                    this.deepLink);
        }
    }

}
