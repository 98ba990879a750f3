/*
 * Queries an address search service over HTTP. autocomplete searches for a typed value within a
 * country, and fetchFormat fetches a given URL. Both authenticate with an API key read from the
 * server configuration on every call. Both run the request synchronously on the caller's thread
 * and parse the body with a lenient Moshi adapter. A missing key, a non-success status or an
 * IOException yields null rather than an exception. fetchFormatAsync runs the same fetch on the
 * bolts background executor.
 */
package com.solrenix.jumbolottolibrary.components;

import bolts.Task;

import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.config.Country;
import com.solrenix.jumbolottolibrary.utils.experian.ExperianAutocompletePredictionResult;
import com.solrenix.jumbolottolibrary.utils.experian.ExperianFormatResult;
import com.solrenix.util.io.Closeables;
import com.solrenix.util.misc.ObjectUtils;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ExperianClient {
    final ConfigManager configManager;
    final OkHttpClient httpClient;
    final Moshi moshi;

    ExperianClient(ConfigManager configManager, OkHttpClient httpClient) {
        this.httpClient = httpClient;
        this.configManager = configManager;
        this.moshi = new Moshi.Builder().build();
    }

    /**
     * Only the query is percent-encoded; the country code is inserted as given. Every Java runtime
     * supports UTF-8, so the catch branch is not expected, but if reached it returns null, which
     * autocomplete checks.
     */
    private String buildSearchUrl(String value, String experianCode) {
        try {
            return String.format("https://api.edq.com/capture/address/v2/search?query=%s&country=%s", URLEncoder.encode(value, "UTF-8"), experianCode);
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Encoding url");
            return null;
        }
    }

    /**
     * The callable run by fetchFormatAsync on the background executor.
     */
    private ExperianFormatResult fetchFormatSync(String databaseId) {
        return fetchFormat(databaseId);
    }

    public ExperianAutocompletePredictionResult autocomplete(String value, Country country) {
        // A null country or an empty code skips the request entirely and ends at the final null
        // return.
        if (country != null && !ObjectUtils.isNullOrEmpty(country.getExperianCode())) {
            String authToken = this.configManager.getServerConfiguration().getExperianApiKey();
            if (authToken == null) {
                Timber.w("Experian API key not available");
                return null;
            }
            String url = buildSearchUrl(value, country.getExperianCode());
            if (url == null) {
                Timber.w("Could not build autocomplete url: %s", value);
                return null;
            }
            Request.Builder builder = new Request.Builder();
            Request request = builder.url(url).addHeader("Auth-Token", authToken).build();
            try {
                // execute blocks until the response arrives, so this must not run on Android's
                // main thread, where network calls are disallowed.
                Response response = this.httpClient.newCall(request).execute();
                try {
                    if (!response.isSuccessful()) {
                        return null;
                    }
                    // string() reads the whole body into memory, and lenient() lets the adapter
                    // accept JSON that is not strictly formed.
                    return this.moshi.adapter(ExperianAutocompletePredictionResult.class).lenient().fromJson(response.body().string());
                } finally {
                    // Runs on every path, including the early null return for a failed status, so
                    // the response is always released.
                    Closeables.closeQuietly(response);
                }
            } catch (IOException e) {
                Timber.w(e, "Error loading Experian autocomplete");
            }
        }
        return null;
    }

    /**
     * The argument is used as the complete request URL with no encoding. OkHttp's
     * Request.Builder.url throws IllegalArgumentException if it cannot parse the string as an HTTP
     * or HTTPS URL.
     */
    public ExperianFormatResult fetchFormat(String url) {
        String authToken = this.configManager.getServerConfiguration().getExperianApiKey();
        if (authToken == null) {
            Timber.w("Experian API key not available");
            return null;
        }
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).addHeader("Auth-Token", authToken).build();
        try {
            Response response = this.httpClient.newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    return null;
                }
                return this.moshi.adapter(ExperianFormatResult.class).lenient().fromJson(response.body().string());
            } finally {
                // Closing the body releases the underlying connection in OkHttp, on both the
                // success and non-success paths.
                Closeables.closeQuietly(response.body());
            }
        } catch (IOException e) {
            Timber.w(e, "Error loading google place details");
            return null;
        }
    }

    /**
     * An exception thrown inside the callable becomes a faulted task instead of propagating to the
     * caller.
     */
    public Task<ExperianFormatResult> fetchFormatAsync(String formatUrl) {
        return Task.call(() -> fetchFormatSync(formatUrl), Task.BACKGROUND_EXECUTOR);
    }
}
