/*
 * Describes one game offer in a session: its key, game type, a non-standard flag and optional
 * descriptive info. The static builder() applies defaults, and the JSON adapter starts parsing
 * from it.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class SessionGameOfferDTO implements Parcelable {

    @com.squareup.moshi.Json(name = "game_offer_key")
    public abstract String getGameOfferKey();

    @com.squareup.moshi.Json(name = "game_type_id")
    public abstract String getGameTypeId();

    @com.squareup.moshi.Json(name = "non_standard")
    public abstract boolean getNonStandard();

    @com.squareup.moshi.Json(name = "info")
    public abstract SessionGameOfferInfoDTO getInfo();

    public static SessionGameOfferDTO.Builder builder() {
        // Presetting false means input without "non_standard" yields false rather than leaving the
        // property unset.
        return new $AutoValue_SessionGameOfferDTO.Builder()
                .setNonStandard(false);
    }

    public static abstract class Builder {

        public abstract Builder setGameOfferKey(String gameOfferKey);

        public abstract Builder setGameTypeId(String gameTypeId);

        public abstract Builder setNonStandard(boolean nonStandard);

        public abstract Builder setInfo(SessionGameOfferInfoDTO gameOfferInfo);

        public abstract SessionGameOfferDTO build();
    }
}
