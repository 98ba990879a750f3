/*
 * Dagger factory for ConfigManager that holds nine providers and builds a new ConfigManager on
 * each get(). They are handed over in three ways: the API service as a caching Lazy, the three
 * Boolean overrides as raw Providers, and the other five resolved to plain values on the spot.
 * create wraps the providers in a factory, and newInstance holds the constructor call.
 */
package com.solrenix.jumbolottolibrary.config;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.utils.DeviceIdentifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigManager_Factory implements Factory<ConfigManager> {
    private final Provider<JumboApi> apiServiceProvider;

    /**
     * facebookId, userAgentToken and hardcodedSupportAddress are all Provider<String>, and the
     * three overrides are all Provider<Boolean>, so they are bound by position only. Swapping two
     * of them compiles and silently mixes the values.
     */
    private final Provider<String> facebookIdProvider;

    private final Provider<String> userAgentTokenProvider;

    private final Provider<Boolean> overrideShowTandCCheckboxProvider;

    private final Provider<Boolean> overrideShowPromoCheckboxProvider;

    private final Provider<Boolean> overrideDefaultEmailPromoValueProvider;

    private final Provider<DeviceIdentifier> deviceIdProvider;

    private final Provider<ServerSuppliedConfigurationPreference> serverConfigProvider;

    private final Provider<String> hardcodedSupportAddressProvider;

    /**
     * Stores the providers without calling them, so nothing is built until get().
     */
    public ConfigManager_Factory(Provider<JumboApi> apiServiceProvider,
                                 Provider<String> facebookIdProvider, Provider<String> userAgentTokenProvider,
                                 Provider<Boolean> overrideShowTandCCheckboxProvider,
                                 Provider<Boolean> overrideShowPromoCheckboxProvider,
                                 Provider<Boolean> overrideDefaultEmailPromoValueProvider,
                                 Provider<DeviceIdentifier> deviceIdProvider,
                                 Provider<ServerSuppliedConfigurationPreference> serverConfigProvider,
                                 Provider<String> hardcodedSupportAddressProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.facebookIdProvider = facebookIdProvider;
        this.userAgentTokenProvider = userAgentTokenProvider;
        this.overrideShowTandCCheckboxProvider = overrideShowTandCCheckboxProvider;
        this.overrideShowPromoCheckboxProvider = overrideShowPromoCheckboxProvider;
        this.overrideDefaultEmailPromoValueProvider = overrideDefaultEmailPromoValueProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.serverConfigProvider = serverConfigProvider;
        this.hardcodedSupportAddressProvider = hardcodedSupportAddressProvider;
    }

    @Override
    public ConfigManager get() {
        // Each call resolves facebookId, userAgentToken, deviceId, serverConfig and the support
        // address once, and ConfigManager keeps those values. The override Providers go in
        // unresolved, so their values are read whenever ConfigManager calls get on them.
        // DoubleCheck.lazy defers building JumboApi until its first Lazy.get() and caches it for
        // this ConfigManager.
        return newInstance(dagger.internal.DoubleCheck.lazy(apiServiceProvider), facebookIdProvider.get(), userAgentTokenProvider.get(), overrideShowTandCCheckboxProvider, overrideShowPromoCheckboxProvider, overrideDefaultEmailPromoValueProvider, deviceIdProvider.get(), serverConfigProvider.get(), hardcodedSupportAddressProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same providers in the same order.
     */
    public static ConfigManager_Factory create(Provider<JumboApi> apiServiceProvider,
                                               Provider<String> facebookIdProvider, Provider<String> userAgentTokenProvider,
                                               Provider<Boolean> overrideShowTandCCheckboxProvider,
                                               Provider<Boolean> overrideShowPromoCheckboxProvider,
                                               Provider<Boolean> overrideDefaultEmailPromoValueProvider,
                                               Provider<DeviceIdentifier> deviceIdProvider,
                                               Provider<ServerSuppliedConfigurationPreference> serverConfigProvider,
                                               Provider<String> hardcodedSupportAddressProvider) {
        return new ConfigManager_Factory(apiServiceProvider, facebookIdProvider, userAgentTokenProvider, overrideShowTandCCheckboxProvider, overrideShowPromoCheckboxProvider, overrideDefaultEmailPromoValueProvider, deviceIdProvider, serverConfigProvider, hardcodedSupportAddressProvider);
    }

    /**
     * Passes every argument through in its own parameter order, without resolving or checking any
     * of them.
     */
    public static ConfigManager newInstance(dagger.Lazy<JumboApi> apiService, String facebookId, String userAgentToken,
                                            Provider<Boolean> overrideShowTandCCheckbox, Provider<Boolean> overrideShowPromoCheckbox,
                                            Provider<Boolean> overrideDefaultEmailPromoValue, DeviceIdentifier deviceId,
                                            ServerSuppliedConfigurationPreference serverConfig, String hardcodedSupportAddress) {
        return new ConfigManager(apiService, facebookId, userAgentToken, overrideShowTandCCheckbox, overrideShowPromoCheckbox, overrideDefaultEmailPromoValue, deviceId, serverConfig, hardcodedSupportAddress);
    }
}
