/*
 * Immutable value holding ten boolean account flags for a customer, each tied to a snake_case JSON
 * key by @Json. Instances come from the nested builder, and builder() presets every flag to false,
 * so callers, including the JSON adapter, only need to set flags they know.
 */
package com.solrenix.services.dto.admin;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@AutoValue
public abstract class AdminCustomerStatusFlagsDTO {

        @Json(name = "is_verified")
	public abstract boolean getIsVerified();

        @Json(name = "is_active")
	public abstract boolean getIsActive();

        @Json(name = "is_partial")
	public abstract boolean getIsPartial();

        @Json(name = "is_email_bounced")
	public abstract boolean getIsEmailBounced();

        @Json(name = "is_suspected_of_fraud")
	public abstract boolean getIsSuspectedOfFraud();

        @Json(name = "is_locked")
	public abstract boolean getIsLocked();

        @Json(name = "is_banned")
	public abstract boolean getIsBanned();

        @Json(name = "is_photo_id_verification_pending")
	public abstract boolean getIsPhotoIdVerificationPending();

        @Json(name = "is_frozen")
	public abstract boolean getIsFrozen();

        @Json(name = "is_required_to_upgrade")
	public abstract boolean getIsRequiredToUpgrade();


	/**
	 * Presetting all ten flags matters because an AutoValue builder throws on build() when any
	 * property was never set. With these defaults an untouched builder builds an all-false
	 * instance. For example, builder().setIsLocked(true).build() yields isLocked true and the
	 * other nine false.
	 */
	public static Builder builder() {
		AutoValue_AdminCustomerStatusFlagsDTO.Builder builder = new AutoValue_AdminCustomerStatusFlagsDTO.Builder();
		builder.setIsVerified(false);
		builder.setIsActive(false);
		builder.setIsPartial(false);
		builder.setIsEmailBounced(false);
		builder.setIsSuspectedOfFraud(false);
		builder.setIsLocked(false);
		builder.setIsBanned(false);
		builder.setIsPhotoIdVerificationPending(false);
		builder.setIsFrozen(false);
		builder.setIsRequiredToUpgrade(false);
		return builder;
	}

	/**
	 * Each setter returns the builder so calls chain. build() creates the immutable instance from
	 * the values held at that moment.
	 */
	@AutoValue.Builder
	public static abstract class Builder {

            public abstract Builder setIsVerified(boolean isVerified);

            public abstract Builder setIsActive(boolean isActive);

            public abstract Builder setIsPartial(boolean isPartial);

            public abstract Builder setIsEmailBounced(boolean isEmailBounced);

            public abstract Builder setIsSuspectedOfFraud(boolean isSuspectedOfFraud);

            public abstract Builder setIsLocked(boolean isLocked);

            public abstract Builder setIsBanned(boolean isBanned);

            public abstract Builder setIsPhotoIdVerificationPending(boolean isPhotoIdVerificationPending);

            public abstract Builder setIsFrozen(boolean isFrozen);

            public abstract Builder setIsRequiredToUpgrade(boolean isRequiredToUpgrade);


	    public abstract AdminCustomerStatusFlagsDTO build();

	}

}
