/*
 * Immutable Country value with three required codes plus an optional Experian code, built by
 * Country.create and CountryJsonAdapter. Equality, hashing and toString cover all four fields and
 * treat a null Experian code as a value of its own.
 */
package com.solrenix.jumbolottolibrary.config;

import com.squareup.moshi.Json;
import java.util.Objects;

final class AutoValue_Country extends Country {
    private final String name;

    private final String alpha2Code;

    private final String alpha3Code;

    private final String experianCode;

    /**
     * name, alpha2Code and alpha3Code must be non-null, or NullPointerException names the field.
     * experianCode may be null and is stored as given.
     */
    AutoValue_Country(String name, String alpha2Code, String alpha3Code, String experianCode) {
        Objects.requireNonNull(name, "Null name");
        this.name = name;
        Objects.requireNonNull(alpha2Code, "Null alpha2Code");
        this.alpha2Code = alpha2Code;
        Objects.requireNonNull(alpha3Code, "Null alpha3Code");
        this.alpha3Code = alpha3Code;
        this.experianCode = experianCode;
    }

    @Json(name = "alpha2_code")
    @Override
    public String getAlpha2Code() {
        return alpha2Code;
    }

    @Json(name = "alpha3_code")
    @Override
    public String getAlpha3Code() {
        return alpha3Code;
    }

    @Json(name = "experian_code")
    @Override
    public String getExperianCode() {
        return experianCode;
    }

    @Json(name = "name")
    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Country via its getters. Two null Experian codes count as equal, while null
        // and non-null differ.
        if (o instanceof Country) {
            Country that = (Country) o;
            return (this.name.equals(that.getName()))
                    && (this.alpha2Code.equals(that.getAlpha2Code()))
                    && (this.alpha3Code.equals(that.getAlpha3Code()))
                    && ((this.experianCode == null) ? (that.getExperianCode() == null) : this.experianCode.equals(that.getExperianCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.alpha2Code.hashCode();
        h *= 1000003;
        h ^= this.alpha3Code.hashCode();
        h *= 1000003;
        // A null Experian code contributes 0, consistent with equals treating two nulls as equal.
        h ^= (this.experianCode == null) ? 0 : this.experianCode.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Country{"
                + "name=" + name + ", "
                + "alpha2Code=" + alpha2Code + ", "
                + "alpha3Code=" + alpha3Code + ", "
                + "experianCode=" + experianCode
                + "}";
    }
}
