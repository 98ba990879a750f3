/*
 * Abstract country model serialized with Moshi under snake_case keys. create builds the
 * AutoValue_Country implementation, loadCountries reads the bundled countries.json asset into a
 * list, and findCountryByAlpha3Code searches such a list.
 */
package com.solrenix.jumbolottolibrary.config;

import android.content.Context;
import android.content.res.AssetManager;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okio.BufferedSource;

@JsonClass(generateAdapter = true)
public abstract class Country {

    private static final Moshi countryMoshi = new Moshi.Builder().build();

    public static Country create(String name, String alpha2Code, String alpha3Code, String experianCode) {
        return new AutoValue_Country(name, alpha2Code, alpha3Code, experianCode);
    }

    /**
     * Linear scan returning the first case-insensitive match; for example, "aus" finds a Country
     * coded "AUS". No match or a null code returns null.
     */
    public static Country findCountryByAlpha3Code(List<Country> countries, String alpha3Code) {
        for(Country c: countries) {
            if(c.getAlpha3Code().equalsIgnoreCase(alpha3Code)) {
                return c;
            }
        }
        return null;
    }

    public static List<Country> loadCountries(Context context) {

        // Starts as an empty list so any failure below still returns an empty list rather than
        // null.
        List<Country> countries = new ArrayList<>();

        ParameterizedType parameterizedType = Types.newParameterizedType(Collection.class, Country.class);

        BufferedSource source = null;
        try {
            // lenient() lets the reader accept JSON that strict parsing would reject.
            JsonAdapter adapter = countryMoshi.adapter(parameterizedType).lenient();

            AssetManager assetManager = context.getAssets();
            // The cast assumes the Collection adapter returns a List.
            countries = (List<Country>) adapter.fromJson((source = okio.Okio.buffer(okio.Okio.source(assetManager.open("countries.json")))));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the asset stream on every path. Close errors are ignored because the result
            // is already decided.
            if (source != null) {
                try {
                    source.close();
                } catch (Exception ignored) {
                }
            }

        }
        return countries;
    }

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "alpha2_code")
    public abstract String getAlpha2Code();

    @Json(name = "alpha3_code")
    public abstract String getAlpha3Code();

    @Json(name = "experian_code")
    public abstract String getExperianCode();
}
