/*
 * Picks an address autocomplete provider from the server configuration and hands out the matching
 * suggestion adapter, details lookup and attribution icon. Each public method reads the provider
 * again on every call. A details lookup therefore only fits when the prediction came from an
 * adapter built under the same provider setting. Details calls return bolts Tasks whose failures
 * are logged and turned into a null result. Only an unknown provider yields a faulted task. The
 * country list is loaded once at construction and is used to turn alpha-3 codes in ExperianClient
 * results into alpha-2 codes.
 */
package com.solrenix.jumbolottolibrary.components.places;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import bolts.Task;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.components.ExperianClient;
import com.solrenix.jumbolottolibrary.components.places.experian.ExperianPlaceAdapter;
import com.solrenix.jumbolottolibrary.components.places.google.GooglePlaceAdapter;
import com.solrenix.jumbolottolibrary.components.places.google.GooglePlacesApi;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.config.Country;
import com.solrenix.jumbolottolibrary.utils.PlaceDetails;
import com.solrenix.jumbolottolibrary.utils.PlacePrediction;
import com.solrenix.jumbolottolibrary.utils.experian.ExperianFormatResult;
import com.solrenix.util.misc.ObjectUtils;

import dagger.Lazy;

import java.util.List;
import timber.log.Timber;

public class PlaceSearchManager {
    /**
     * Held lazily, so config and the two clients are resolved only when a method first calls get()
     * on them.
     */
    final Lazy<ConfigManager> configManager;
    /**
     * Loaded once in the constructor and never refreshed afterwards.
     */
    List<Country> countries;
    final Lazy<GooglePlacesApi> googlePlacesApi;
    final Lazy<ExperianClient> experianApi;

    public PlaceSearchManager(
            Context context,
            Lazy<ConfigManager> configManager,
            Lazy<GooglePlacesApi> googlePlacesApi,
            Lazy<ExperianClient> experianApi
    ) {
        this.configManager = configManager;
        countries = Country.loadCountries(context);
        this.googlePlacesApi = googlePlacesApi;
        this.experianApi = experianApi;
    }

    /**
     * Chains the async format lookup for the prediction's place id into resolveExperianDetails,
     * which maps the country code and absorbs errors.
     */
    private Task<PlaceDetails> fetchExperianDetails(PlacePrediction prediction) {
        return experianApi.get().fetchFormatAsync(prediction.getPlaceId())
                .continueWith(this::resolveExperianDetails);
    }

    /**
     * A cancelled or faulted lookup ends as a successful task with a null result, and the error is
     * logged if present. Callers must check for null as well as task failure.
     */
    private Task<PlaceDetails> fetchGoogleDetails(PlacePrediction prediction) {
        return googlePlacesApi.get().placeDetailsAsync(prediction.getPlaceId())
                .continueWith(task -> {
                    if (!task.isCancelled() && !task.isFaulted()) {
                        return task.getResult().toPlaceDetails();
                    }

                    if (task.getError() != null) {
                        Timber.e(task.getError());
                    }

                    return null;
                });
    }

    // Experian reports alpha-3 country codes; details are returned with the matching alpha-2 code
    private PlaceDetails resolveExperianDetails(Task<ExperianFormatResult> task) {
        if (task.isCancelled() || task.isFaulted()) {
            if (task.getError() != null) {
                Timber.e(task.getError());
            }
            return null;
        }

        PlaceDetails details = task.getResult().toPlaceDetails();
        // Details with no country code, or a code that is not in the loaded list, keep their country
        // as it was. For example, if the list maps AUS to AU, the details come back with AU.
        if (!ObjectUtils.isNullOrEmpty(details.getCountryShort())) {
            Country country = Country.findCountryByAlpha3Code(countries, details.getCountryShort());
            if (country != null) {
                return details.withCountryShort(country.getAlpha2Code());
            }
        }
        return details;
    }

    public PlaceAdapter createAdapter(Context context, int helperColor, int itemColor) {
        return createAdapterWithHelper(context, helperColor, itemColor, true);
    }

    /**
     * Builds a new adapter on each call. addHelperItem decides whether an extra helper row follows
     * non-empty results. Any provider other than GOOGLE or EXPERIAN gets a CountrySpinnerAdapter.
     */
    public PlaceAdapter createAdapterWithHelper(Context context, int helperColor, int itemColor, boolean addHelperItem) {
        switch (configManager.get().getServerConfiguration().getAutoCompleteProvider()) {
            case GOOGLE:
                return new GooglePlaceAdapter(context, googlePlacesApi.get(), addHelperItem, helperColor, itemColor);
            case EXPERIAN:
                return new ExperianPlaceAdapter(context, experianApi.get(), addHelperItem, helperColor, itemColor);
            default:
                return new CountrySpinnerAdapter(context);
        }
    }

    /**
     * The prediction's place id is sent to whichever provider is configured at the moment of this
     * call.
     */
    public Task<PlaceDetails> getPlaceDetails(PlacePrediction prediction) {
        switch (configManager.get().getServerConfiguration().getAutoCompleteProvider()) {
            case GOOGLE:
                return fetchGoogleDetails(prediction);
            case EXPERIAN:
                return fetchExperianDetails(prediction);
            default:
                // Unlike failed lookups, which resolve to null, this case gives a faulted task.
                return Task.forError(new UnsupportedOperationException());
        }
    }

    /**
     * Only GOOGLE has an attribution drawable; every other provider gets null, so callers must
     * handle a missing icon.
     */
    public Drawable getAttributionIcon(Context context) {
        switch (configManager.get().getServerConfiguration().getAutoCompleteProvider()) {
            case GOOGLE:
                return ContextCompat.getDrawable(context, R.drawable.googleAttribution);
            default:
                return null;
        }
    }
}
