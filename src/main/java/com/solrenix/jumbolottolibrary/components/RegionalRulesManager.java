/*
 * Keeps a country code in a preference and classifies it against a fixed set of codes. locate asks
 * the API for the location in the background, stores the upper-cased country when one comes back,
 * and reports the result on the main thread; checkRegion later reads that stored value. When the
 * check is disabled, every region counts as YES.
 */
package com.solrenix.jumbolottolibrary.components;

import bolts.Task;

import app.api.JumboApi;
import app.function.ValueConsumer;

import com.solrenix.jumbolottolibrary.utils.preference.RegionalCountryPreference;
import com.solrenix.services.dto.LocateDTO;
import com.solrenix.services.result.LocateResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Provides regional rules based functionality
 */

public class RegionalRulesManager {

    final JumboApi api;
    final boolean regionalCheckEnabled;
    final RegionalCountryPreference countryPreference;
    /**
     * Six fixed codes matched exactly, so the stored value must already be upper case, which
     * onLocateResult ensures with Locale.US.
     */
    private static final Set<String> restrictedCountries = new HashSet<String>() {{
        add("AU");
        add("NZ");
        add("CC");
        add("CX");
        add("NF");
        add("AQ");
    }};

    public enum RegionCheck {
        YES, INELIGIBLE, UNKNOWN
    }

    public RegionalRulesManager(JumboApi api, RegionalCountryPreference countryPreference, boolean regionalCheckEnabled) {
        this.api = api;
        this.regionalCheckEnabled = regionalCheckEnabled;
        this.countryPreference = countryPreference;
    }

    private Set<String> getRestrictedCountries() {
        return restrictedCountries;
    }

    public String getCountry() {
        return countryPreference.get();
    }

    public void locate(final ValueConsumer<LocateDTO> consumer) {
        // continueWith runs on success, fault and cancellation alike, on the main executor, so the
        // consumer is called on every outcome.
        this.api.getLocation().background().continueWith(task -> onLocateResult(consumer, task), HandlerExecutor.getMainExecutor());
    }

    public boolean isEnabled() {
        return regionalCheckEnabled;
    }

    /**
     * Disabled gives YES. When enabled, a null or empty stored country gives UNKNOWN, a code in
     * the set gives YES and any other code gives INELIGIBLE.
     */
    public RegionCheck checkRegion() {
        if (isEnabled()) {
            final String country = getCountry();
            if (ObjectUtils.isNullOrEmpty(country)) {
                return RegionCheck.UNKNOWN;
            }

            return getRestrictedCountries().contains(country) ? RegionCheck.YES : RegionCheck.INELIGIBLE;
        }

        return RegionCheck.YES;
    }

    public void clearCountry() {
        countryPreference.delete();
    }

    private Object onLocateResult(ValueConsumer<LocateDTO> consumer, Task task) {

        // A fault or cancellation passes null to the consumer and leaves the stored country
        // untouched.
        if (task.isFaulted() || task.isCancelled()) {
            consumer.accept(null);
        } else {
            // A null value or an empty country also skips saving, but the DTO, possibly null, is
            // still passed to the consumer.
            LocateDTO locateDTO = ((TaskResult) task.getResult()).getValue() != null ? ((LocateResult) ((TaskResult) task.getResult()).getValue()).getResult() : null;
            if (locateDTO != null && !ObjectUtils.isNullOrEmpty(locateDTO.getCountry())) {
                countryPreference.set(locateDTO.getCountry().toUpperCase(Locale.US));
            }
            consumer.accept(locateDTO);
        }
        // continueWith requires a return value, and null is returned.
        return null;
    }
}
