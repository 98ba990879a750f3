/*
 * Holds a joiner's id, display name, initials, shares-purchased count and emailMD5 as immutable
 * fields. Each is exposed through a getter whose @Json name gives its JSON key, and toString,
 * equals and hashCode give the object value semantics. The nested Builder collects the same five
 * values with no required fields and builds a ParcelableJoinerDTO, so any value left unset comes
 * out null.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.Json;

abstract class $AutoValue_JoinerDTO extends JoinerDTO {

    private final String id;
    private final String displayName;
    private final String initials;
    private final Integer sharesPurchasedInternal;
    private final String emailMD5;

    $AutoValue_JoinerDTO(String id,
            String displayName,
            String initials,
            Integer sharesPurchasedInternal,
            String emailMD5) {
        this.id = id;
        this.displayName = displayName;
        this.initials = initials;
        this.sharesPurchasedInternal = sharesPurchasedInternal;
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
    @Json(name = "shares_purchased")
    Integer getSharesPurchasedInternal() {
        return sharesPurchasedInternal;
    }

    @Override
    @Json(name = "email_md5")
    public String getEmailMD5() {
        return emailMD5;
    }

    @Override
    public String toString() {
        return "JoinerDTO{"
                + "id=" + id + ", "
                + "displayName=" + displayName + ", "
                + "initials=" + initials + ", "
                + "sharesPurchasedInternal=" + sharesPurchasedInternal + ", "
                + "emailMD5=" + emailMD5
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any JoinerDTO qualifies, not just this class, and the other side is read through its
        // getters. A ParcelableJoinerDTO with the same five values therefore compares equal. Each
        // field pair matches when both are null or when equals holds.
        if (o instanceof JoinerDTO) {
            JoinerDTO that = (JoinerDTO) o;
            return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.displayName == null ? that.getDisplayName() == null : this.displayName.equals(that.getDisplayName()))
                    && (this.initials == null ? that.getInitials() == null : this.initials.equals(that.getInitials()))
                    && (this.sharesPurchasedInternal == null ? that.getSharesPurchasedInternal() == null : this.sharesPurchasedInternal.equals(that.getSharesPurchasedInternal()))
                    && (this.emailMD5 == null ? that.getEmailMD5() == null : this.emailMD5.equals(that.getEmailMD5()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash, using 0 for null; int overflow wraps. With id and displayName
        // both null, h$ is 1000003 after the first round and -721379959 after the second. It uses
        // the same five fields as equals, so equal joiners get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (displayName == null) ? 0 : this.displayName.hashCode();
        h$ *= 1000003;
        h$ ^= (initials == null) ? 0 : this.initials.hashCode();
        h$ *= 1000003;
        h$ ^= (sharesPurchasedInternal == null) ? 0 : this.sharesPurchasedInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (emailMD5 == null) ? 0 : this.emailMD5.hashCode();
        return h$;
    }

    static final class Builder extends JoinerDTO.Builder {
        private String id;
        private String displayName;
        private String initials;
        private Integer sharesPurchasedInternal;
        private String emailMD5;

        Builder() {
        }

        @Override
        public JoinerDTO.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public JoinerDTO.Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        @Override
        public JoinerDTO.Builder setInitials(String initials) {
            this.initials = initials;
            return this;
        }

        @Override
        public JoinerDTO.Builder setSharesPurchasedInternal(Integer sharesPurchasedInternal) {
            this.sharesPurchasedInternal = sharesPurchasedInternal;
            return this;
        }

        @Override
        public JoinerDTO.Builder setEmailMD5(String emailMD5) {
            this.emailMD5 = emailMD5;
            return this;
        }

        @Override
        public JoinerDTO build() {
            // No field is checked, so build never throws. The result is a ParcelableJoinerDTO even
            // though the declared return type is JoinerDTO.
            return new ParcelableJoinerDTO(
                    this.id,
                    this.displayName,
                    this.initials,
                    this.sharesPurchasedInternal,
                    this.emailMD5);
        }
    }
}
