/*
 * Immutable player record of four nullable strings, with JSON names on its getters, value-based
 * equals and hashCode over all four, and a toString that prints each of them. The nested Builder
 * takes the strings in any order, and build passes them to SyndicatePlayerDTOParcel in the
 * constructor's order, so every built object is that subclass.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.Json;

abstract class $AutoValue_SyndicatePlayerDTO extends SyndicatePlayerDTO {

    private final String id;
    private final String displayName;
    private final String initials;
    private final String emailMD5;

    /**
     * Parameters come in the order id, display name, initials, emailMD5. The Builder and any
     * subclass must pass values in this order, and because all four are Strings a swap would still
     * compile.
     */
    $AutoValue_SyndicatePlayerDTO(String id,
            String displayName,
            String initials,
            String emailMD5) {
        this.id = id;
        this.displayName = displayName;
        this.initials = initials;
        this.emailMD5 = emailMD5;
    }

    @Override
    @Json(name = "id")
    public String getId() {
        return id;
    }

    @Override
    @Json(name = "display_name")
    public String getDisplayName() {
        return displayName;
    }

    @Override
    @Json(name = "initials")
    public String getInitials() {
        return initials;
    }

    @Override
    @Json(name = "email_md5")
    public String getEmailMD5() {
        return emailMD5;
    }

    @Override
    public String toString() {
        return "SyndicatePlayerDTO{"
                + "id=" + id + ", "
                + "displayName=" + displayName + ", "
                + "initials=" + initials + ", "
                + "emailMD5=" + emailMD5
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SyndicatePlayerDTO) {
            SyndicatePlayerDTO that = (SyndicatePlayerDTO) o;
            // Fields are compared in order with short-circuit &&, and each pair matches when both
            // are null or equals holds. Only the other object's getters are read, so any
            // SyndicatePlayerDTO subclass can match.
            return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.displayName == null ? that.getDisplayName() == null : this.displayName.equals(that.getDisplayName()))
                    && (this.initials == null ? that.getInitials() == null : this.initials.equals(that.getInitials()))
                    && (this.emailMD5 == null ? that.getEmailMD5() == null : this.emailMD5.equals(that.getEmailMD5()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Before each field's hash is XOR-ed in (0 for null), the running value is multiplied by
        // 1000003, so the same strings placed in different fields give different results.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (displayName == null) ? 0 : this.displayName.hashCode();
        h$ *= 1000003;
        h$ ^= (initials == null) ? 0 : this.initials.hashCode();
        h$ *= 1000003;
        h$ ^= (emailMD5 == null) ? 0 : this.emailMD5.hashCode();
        return h$;
    }

    static final class Builder extends SyndicatePlayerDTO.Builder {
        private String id;
        private String displayName;
        private String initials;
        private String emailMD5;

        Builder() {
        }

        @Override
        public SyndicatePlayerDTO.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public SyndicatePlayerDTO.Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * The setter is spelled setEmailMd5 while the getter and field use emailMD5; it fills the
         * value serialized as email_md5.
         */
        @Override
        public SyndicatePlayerDTO.Builder setEmailMd5(String emailMD5) {
            this.emailMD5 = emailMD5;
            return this;
        }

        @Override
        public SyndicatePlayerDTO.Builder setInitials(String initials) {
            this.initials = initials;
            return this;
        }

        @Override
        public SyndicatePlayerDTO build() {
            // No field is checked, so unset fields go through as null.
            return new SyndicatePlayerDTOParcel(
                    this.id,
                    this.displayName,
                    this.initials,
                    this.emailMD5);
        }
    }
}
