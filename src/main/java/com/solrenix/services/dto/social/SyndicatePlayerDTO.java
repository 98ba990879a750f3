/*
 * Describes a syndicate player as a PlayerIdentity: the id, display name and initials fulfil that
 * interface, while the email_md5 value is an extra field of this class. The getters name their
 * JSON keys, and the nested Builder assembles instances.
 */
package com.solrenix.services.dto.social;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class SyndicatePlayerDTO implements PlayerIdentity {

    @Override
    @com.squareup.moshi.Json(name = "id")
    public abstract String getId();

    @Override
    @com.squareup.moshi.Json(name = "display_name")
    public abstract String getDisplayName();

    @com.squareup.moshi.Json(name = "email_md5")
    public abstract String getEmailMD5();

    @Override
    @com.squareup.moshi.Json(name = "initials")
    public abstract String getInitials();

    public static abstract class Builder {

        public abstract Builder setId(String playerId);

        public abstract Builder setDisplayName(String displayName);

        public abstract Builder setEmailMd5(String emailMd5);

        public abstract Builder setInitials(String initials);

        public abstract SyndicatePlayerDTO build();
    }
}
