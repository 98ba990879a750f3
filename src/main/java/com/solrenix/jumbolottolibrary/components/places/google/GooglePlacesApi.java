/*
 * Talks to the Google Places web service over OkHttp and parses the JSON responses with Moshi.
 * autocomplete and placeDetails are synchronous and block on the network, so they belong on worker
 * threads. placeDetailsAsync wraps the details call in a background bolts Task. The API key is
 * read from the server configuration on every call. The request language is fixed from the default
 * locale when the object is built. Network errors and non-success responses are logged or returned
 * as null rather than thrown.
 */
package com.solrenix.jumbolottolibrary.components.places.google;

import bolts.Task;

import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.google.GoogleAutocompletePredictionResult;
import com.solrenix.jumbolottolibrary.utils.google.GooglePlaceDetails;
import com.solrenix.util.io.Closeables;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class GooglePlacesApi {
    private final ConfigManager configManager;
    private final OkHttpClient httpClient;
    private final Moshi jsonAdapter;
    /**
     * Taken once at construction, so a later change to the default locale does not reach requests
     * from this instance.
     */
    private final String language;
    private final String extraParams;

    public GooglePlacesApi(OkHttpClient httpClient, ConfigManager configManager) {
        this.configManager = configManager;
        this.httpClient = httpClient;
        this.language = configManager.getLocaleSettings().getDefaultLocale().getLanguage();
        this.extraParams = "";

        this.jsonAdapter = new Moshi.Builder().build();
    }

    /**
     * The search term is form-encoded, so spaces become plus signs: "1 High St" is sent as
     * input=1+High+St. Results are restricted to addresses.
     */
    private String buildAutocompleteUrl(CharSequence searchTerm, String key) {
        return String.format("https://maps.googleapis.com/maps/api/place/autocomplete/json?input=%s&types=address&%slanguage=%s&key=%s",
                urlEncode(searchTerm.toString()), extraParams, language, key);
    }

    /**
     * Requests only the name and address components fields.
     */
    private String buildDetailsUrl(String placeId, String key) {
        return String.format("https://maps.googleapis.com/maps/api/place/details/json?placeid=%s&key=%s&fields=name,address_components", placeId, key);
    }

    /**
     * The platform always supports UTF-8, so the fallback to the raw string is not expected to
     * run.
     */
    private static String urlEncode(String rawUrl) {
        try {
            return URLEncoder.encode(rawUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return rawUrl;
        }
    }

    /**
     * Returns null when the key is null or empty or either dimension is not positive. Locale.US
     * keeps a dot as the decimal separator whatever the device locale. Example: pinColor
     * 0xFF3366CC is masked to 0x3366CC, giving color:0x3366CC. Width 300 and height 200 give size
     * 300x200. Scale and zoom are fixed at 1 and 13.
     */
    public String buildStaticMapUrl(float latitude, float longitude, int width, int height, int pinColor) {
        String key = configManager.getServerConfiguration().getGooglePlacesApiKey();

        if (key == null || key.length() == 0) {
            Timber.e("Static map key not configured");
            return null;
        }

        if (width <= 0 || height <= 0) {
            Timber.e("Static map image width and height must be > 0");
            return null;
        }

        Locale locale = Locale.US;

        return String.format(locale, "https://maps.googleapis.com/maps/api/staticmap?center=%1$s&size=%2$s&scale=%3$s&zoom=%4$s&markers=%5$s&key=%6$s",
                urlEncode(String.format(locale, "%s,%s", latitude, longitude)),
                urlEncode(String.format(locale, "%sx%s", width, height)),
                "1",
                "13",
                urlEncode(String.format(locale, "color:0x%06X|%s,%s", pinColor & 0xFFFFFF, latitude, longitude)),
                urlEncode(key));
    }

    /**
     * Here only a null key is rejected. An unsuccessful HTTP status or an IOException gives null.
     * The response is closed in the finally block once the body has been read. Parsing is lenient.
     */
    public GoogleAutocompletePredictionResult autocomplete(CharSequence searchTerm) {
        String key = configManager.getServerConfiguration().getGooglePlacesApiKey();
        if (key == null) {
            Timber.w("Places API key missing");
            return null;
        }

        String url = buildAutocompleteUrl(searchTerm, key);

        if (url == null) {
            Timber.w("Could not build autocomplete url: %s", searchTerm);
            return null;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        try {
            // Blocks the calling thread until the response arrives.
            Response response = httpClient.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    return null;
                }

                return jsonAdapter.adapter(GoogleAutocompletePredictionResult.class).lenient().fromJson(response.body().string());
            } finally {
                Closeables.closeQuietly(response);
            }
        } catch (IOException e) {
            Timber.w(e, "Error loading google autocomplete");
            return null;
        }
    }

    /**
     * Returns null in the same cases as autocomplete. It is synchronous, so callers on the main
     * thread should use placeDetailsAsync.
     */
    public GooglePlaceDetails placeDetails(String placeId) {
        String key = configManager.getServerConfiguration().getGooglePlacesApiKey();
        if (key == null) {
            Timber.w("Places API key missing");
            return null;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(buildDetailsUrl(placeId, key));
        Request request = requestBuilder.build();

        try {
            Response response = httpClient.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    return null;
                }

                return jsonAdapter.adapter(GooglePlaceDetails.class).lenient().fromJson(response.body().string());
            } finally {
                Closeables.closeQuietly(response.body());
            }
        } catch (IOException e) {
            Timber.w(e, "Error loading google place details");
            return null;
        }
    }

    /**
     * Runs on Task.BACKGROUND_EXECUTOR. A null from placeDetails becomes a successful task with a
     * null result, not a faulted one.
     */
    public Task<GooglePlaceDetails> placeDetailsAsync(final String placeId) {
        return Task.call(new Callable<GooglePlaceDetails>() {
            @Override
            public GooglePlaceDetails call() {
                return placeDetails(placeId);
            }
        }, Task.BACKGROUND_EXECUTOR);
    }
}
