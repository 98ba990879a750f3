/*
 * Carries optional display text for a game offer: an abbreviation, name, title, description and
 * explainer video id. Each getter names its JSON key, and the video id is stored under
 * "explainer_video_youtube_id", which differs from its getter name. The paired adapter treats
 * every field as nullable.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class SessionGameOfferInfoDTO implements Parcelable {

    @com.squareup.moshi.Json(name = "abbreviation")
    public abstract String getAbbreviation();

    @com.squareup.moshi.Json(name = "name")
    public abstract String getName();

    @com.squareup.moshi.Json(name = "title")
    public abstract String getTitle();

    @com.squareup.moshi.Json(name = "description")
    public abstract String getDescription();

    @com.squareup.moshi.Json(name = "explainer_video_youtube_id")
    public abstract String getExplainerVideoId();

    public static abstract class Builder {

        public abstract Builder setAbbreviation(String abbreviation);

        public abstract Builder setName(String name);

        public abstract Builder setTitle(String title);

        public abstract Builder setDescription(String description);

        public abstract Builder setExplainerVideoId(String explainerVideoId);

        public abstract SessionGameOfferInfoDTO build();
    }
}
