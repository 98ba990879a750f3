/*
 * Holds five strings describing a game offer: abbreviation, name, title, description and
 * explainerVideoId. Each is immutable and exposed through a getter carrying its JSON key, and
 * equals, hashCode and toString all use the five fields. The nested Builder takes any mix of them,
 * and build creates an AutoValue_SessionGameOfferInfoDTO with no required-field check, leaving
 * unset strings null.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.Json;

abstract class $AutoValue_SessionGameOfferInfoDTO extends SessionGameOfferInfoDTO {

    private final String abbreviation;
    private final String name;
    private final String title;
    private final String description;
    private final String explainerVideoId;

    $AutoValue_SessionGameOfferInfoDTO(String abbreviation,
            String name,
            String title,
            String description,
            String explainerVideoId) {
        this.abbreviation = abbreviation;
        this.name = name;
        this.title = title;
        this.description = description;
        this.explainerVideoId = explainerVideoId;
    }

    @Override
    @Json(name = "abbreviation")
    public String getAbbreviation() {
        return abbreviation;
    }

    @Override
    @Json(name = "name")
    public String getName() {
        return name;
    }

    @Override
    @Json(name = "title")
    public String getTitle() {
        return title;
    }

    @Override
    @Json(name = "description")
    public String getDescription() {
        return description;
    }

    /**
     * The JSON key differs from the property name: "explainer_video_youtube_id" in JSON,
     * explainerVideoId in code. Renaming the getter leaves the JSON key unchanged, but editing the
     * annotation changes it.
     */
    @Override
    @Json(name = "explainer_video_youtube_id")
    public String getExplainerVideoId() {
        return explainerVideoId;
    }

    @Override
    public String toString() {
        return "SessionGameOfferInfoDTO{"
                + "abbreviation=" + abbreviation + ", "
                + "name=" + name + ", "
                + "title=" + title + ", "
                + "description=" + description + ", "
                + "explainerVideoId=" + explainerVideoId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SessionGameOfferInfoDTO and reads its values through getters, so instances
        // of different subclasses holding the same five strings are equal. Strings compare by
        // content, and null equals only null.
        if (o instanceof SessionGameOfferInfoDTO) {
            SessionGameOfferInfoDTO that = (SessionGameOfferInfoDTO) o;
            return (this.abbreviation == null ? that.getAbbreviation() == null : this.abbreviation.equals(that.getAbbreviation()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.explainerVideoId == null ? that.getExplainerVideoId() == null : this.explainerVideoId.equals(that.getExplainerVideoId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Runs five rounds, each multiplying by 1000003 and then XORing in a field's hash (0 for
        // null), in declaration order, with int overflow wrapping. Because position matters,
        // swapping two fields' values usually changes the hash. With a null abbreviation, h$ is
        // 1000003 after the first round.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (abbreviation == null) ? 0 : this.abbreviation.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= (explainerVideoId == null) ? 0 : this.explainerVideoId.hashCode();
        return h$;
    }

    static final class Builder extends SessionGameOfferInfoDTO.Builder {
        private String abbreviation;
        private String name;
        private String title;
        private String description;
        private String explainerVideoId;

        Builder() {
        }

        /**
         * Setters overwrite any earlier value and return this for chaining; the order of the calls
         * does not affect the result.
         */
        @Override
        public SessionGameOfferInfoDTO.Builder setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
            return this;
        }

        @Override
        public SessionGameOfferInfoDTO.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public SessionGameOfferInfoDTO.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public SessionGameOfferInfoDTO.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public SessionGameOfferInfoDTO.Builder setExplainerVideoId(String explainerVideoId) {
            this.explainerVideoId = explainerVideoId;
            return this;
        }

        @Override
        public SessionGameOfferInfoDTO build() {
            // Unlike the other builders in this package shown here, this one returns an
            // AutoValue_SessionGameOfferInfoDTO. Nothing is validated, so an empty builder yields
            // an info object whose five strings are all null.
            return new AutoValue_SessionGameOfferInfoDTO(
                    this.abbreviation,
                    this.name,
                    this.title,
                    this.description,
                    this.explainerVideoId);
        }
    }
}
