/*
 * Holds an immutable pair of an optional ribbon string and an optional list of feature strings,
 * mapped to the JSON keys ribbon and features. Neither value is checked for null, so equals and
 * hashCode accept null as a value that matches only another null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_SyndicateContentDTO extends SyndicateContentDTO {

    private final String ribbon;
    private final ImmutableList<String> features;

    AutoValue_SyndicateContentDTO(
            String ribbon,
            ImmutableList<String> features) {
        this.ribbon = ribbon;
        this.features = features;
    }

    @Override
    @Json(name = "ribbon")
    public String getRibbon() {
        return ribbon;
    }

    @Override
    @Json(name = "features")
    public ImmutableList<String> getFeatures() {
        return features;
    }

    @Override
    public String toString() {
        return "SyndicateContentDTO{"
                + "ribbon=" + ribbon + ", "
                + "features=" + features
                + "}";
    }

    /**
     * Equality is by value against any SyndicateContentDTO, read through the other object's
     * getters; list comparison is left to ImmutableList.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SyndicateContentDTO) {
            SyndicateContentDTO that = (SyndicateContentDTO) o;
            return ((this.ribbon == null) ? (that.getRibbon() == null) : this.ribbon.equals(that.getRibbon()))
                    && ((this.features == null) ? (that.getFeatures() == null) : this.features.equals(that.getFeatures()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, with null
     * counting as 0.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ribbon == null) ? 0 : this.ribbon.hashCode();
        h$ *= 1000003;
        h$ ^= (features == null) ? 0 : this.features.hashCode();
        return h$;
    }

}
