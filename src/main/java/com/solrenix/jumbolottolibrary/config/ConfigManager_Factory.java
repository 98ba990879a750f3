package com.solrenix.jumbolottolibrary.config;

import network.services.api.ApiService;

import com.solrenix.jumbolottolibrary.utils.DeviceIdentifier;

import dagger.internal.e_2;

import k.a.a;

/**
 * Builds a new ConfigManager on every get() from nine providers, resolving most of them at that
 * moment.
 */
public final class ConfigManager_Factory implements e_2<ConfigManager> {
    private final a<ApiService> apiServiceProvider;

    private final a<String> facebookIdProvider;

    private final a<String> userAgentTokenProvider;

    private final a<Boolean> overrideShowTandCCheckboxProvider;

    private final a<Boolean> overrideShowPromoCheckboxProvider;

    private final a<Boolean> overrideDefaultEmailPromoValueProvider;

    private final a<DeviceIdentifier> deviceIdProvider;

    private final a<ServerSuppliedConfigurationPreference> serverConfigProvider;

    private final a<String> hardcodedSupportAddressProvider;

    public ConfigManager_Factory(a<ApiService> apiServiceProvider,
                                 a<String> facebookIdProvider, a<String> userAgentTokenProvider,
                                 a<Boolean> overrideShowTandCCheckboxProvider,
                                 a<Boolean> overrideShowPromoCheckboxProvider,
                                 a<Boolean> overrideDefaultEmailPromoValueProvider,
                                 a<DeviceIdentifier> deviceIdProvider,
                                 a<ServerSuppliedConfigurationPreference> serverConfigProvider,
                                 a<String> hardcodedSupportAddressProvider) {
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
        // The three Boolean providers are passed on unresolved, so their values are not read here.
        // The strings, device identifier and server config are each taken once per get().
        return newInstance(dagger.internal.d.a(apiServiceProvider), facebookIdProvider.get(), userAgentTokenProvider.get(), overrideShowTandCCheckboxProvider, overrideShowPromoCheckboxProvider, overrideDefaultEmailPromoValueProvider, deviceIdProvider.get(), serverConfigProvider.get(), hardcodedSupportAddressProvider.get());
    }

    /**
     * Same parameter order as the constructor. Keep it in step with newInstance.
     */
    public static ConfigManager_Factory create(a<ApiService> apiServiceProvider,
                                               a<String> facebookIdProvider, a<String> userAgentTokenProvider,
                                               a<Boolean> overrideShowTandCCheckboxProvider,
                                               a<Boolean> overrideShowPromoCheckboxProvider,
                                               a<Boolean> overrideDefaultEmailPromoValueProvider,
                                               a<DeviceIdentifier> deviceIdProvider,
                                               a<ServerSuppliedConfigurationPreference> serverConfigProvider,
                                               a<String> hardcodedSupportAddressProvider) {
        return new ConfigManager_Factory(apiServiceProvider, facebookIdProvider, userAgentTokenProvider, overrideShowTandCCheckboxProvider, overrideShowPromoCheckboxProvider, overrideDefaultEmailPromoValueProvider, deviceIdProvider, serverConfigProvider, hardcodedSupportAddressProvider);
    }

    /**
     * This order must match the ConfigManager constructor. facebookId and userAgentToken share a
     * type, as do the three Boolean providers, so swapping any of them still compiles.
     */
    public static ConfigManager newInstance(h.a<ApiService> apiService, String facebookId, String userAgentToken,
                                            a<Boolean> overrideShowTandCCheckbox, a<Boolean> overrideShowPromoCheckbox,
                                            a<Boolean> overrideDefaultEmailPromoValue, DeviceIdentifier deviceId,
                                            ServerSuppliedConfigurationPreference serverConfig, String hardcodedSupportAddress) {
        return new ConfigManager(apiService, facebookId, userAgentToken, overrideShowTandCCheckbox, overrideShowPromoCheckbox, overrideDefaultEmailPromoValue, deviceId, serverConfig, hardcodedSupportAddress);
    }
}
