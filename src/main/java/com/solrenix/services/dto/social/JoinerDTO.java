/*
 * Holds one participant's identity and share count as an abstract value type bound to JSON keys. A
 * Builder constructs it, and a public getter turns the optional share count into a plain int.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class JoinerDTO implements PlayerIdentity, Parcelable
{

    @Override
    @Json(name = "id")
    public abstract String getId();

    @Override
    @Json(name = "display_name")
    public abstract String getDisplayName();

    @Override
    @Json(name = "initials")
    public abstract String getInitials();

    /**
     * Package-private and nullable, so only code in this package, such as JoinerDTOJsonAdapter,
     * sees whether the count was absent.
     */
    @Json(name = "shares_purchased")
    abstract Integer getSharesPurchasedInternal();

    public int getSharesPurchased()
    {
        // Absent counts read as zero: a missing or null shares_purchased gives 0, while a stored 3
        // gives 3.
        return getSharesPurchasedInternal() != null ? getSharesPurchasedInternal() : 0;
    }

    @Json(name = "email_md5")
    public abstract String getEmailMD5();

    public abstract static class Builder
    {

        public abstract Builder setId(String id);

        public abstract Builder setDisplayName(String displayName);

        public abstract Builder setInitials(String initials);

        public abstract Builder setSharesPurchasedInternal(Integer sharesPurchased);

        public abstract Builder setEmailMD5(String emailMD5);

        public abstract JoinerDTO build();

    }

}
