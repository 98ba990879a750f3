/*
 * Builds a CampaignAttributionManager in two stages. get first constructs it from three providers.
 * It then overwrites installTrackedPreference and uriHelper and sets referrerPreference through
 * CampaignAttributionManagerMembersInjector, using three further providers. The values passed to
 * the constructor are therefore replaced, and the manager is complete only when get returns.
 * newInstance performs only the first stage.
 */
package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import com.solrenix.jumbolottolibrary.utils.preference.CampaignAnalyticsReferrerPreference;
import com.solrenix.jumbolottolibrary.utils.preference.InstallCampaignTrackedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignAttributionManagerFactory implements Factory<CampaignAttributionManager> {
    private final Provider<Context> contextProvider;
    private final Provider<InstallCampaignTrackedPreference> installTrackedPreferenceProvider;
    /**
     * A second provider of the same type; its value replaces the one the constructor stored.
     */
    private final Provider<InstallCampaignTrackedPreference> installTrackedPreferenceProvider2;
    private final Provider<CampaignAnalyticsReferrerPreference> referrerPreferenceProvider;
    private final Provider<UrlBuilder> uriHelperProvider;
    private final Provider<UrlBuilder> uriHelperProvider2;

    /**
     * Arguments are positional: the first three providers feed the constructor and the last three
     * feed field injection, and create keeps the same order.
     */
    public CampaignAttributionManagerFactory(Provider<InstallCampaignTrackedPreference> installTrackedPreferenceProvider, Provider<UrlBuilder> uriHelperProvider, Provider<Context> contextProvider, Provider<InstallCampaignTrackedPreference> installTrackedPreferenceProvider2, Provider<CampaignAnalyticsReferrerPreference> referrerPreferenceProvider, Provider<UrlBuilder> uriHelperProvider2) {
        this.installTrackedPreferenceProvider = installTrackedPreferenceProvider;
        this.uriHelperProvider = uriHelperProvider;
        this.contextProvider = contextProvider;
        this.installTrackedPreferenceProvider2 = installTrackedPreferenceProvider2;
        this.referrerPreferenceProvider = referrerPreferenceProvider;
        this.uriHelperProvider2 = uriHelperProvider2;
    }

    public static CampaignAttributionManagerFactory create(Provider<InstallCampaignTrackedPreference> installTrackedPreferenceProvider, Provider<UrlBuilder> uriHelperProvider, Provider<Context> contextProvider, Provider<InstallCampaignTrackedPreference> installTrackedPreferenceProvider2, Provider<CampaignAnalyticsReferrerPreference> referrerPreferenceProvider, Provider<UrlBuilder> uriHelperProvider2) {
        return new CampaignAttributionManagerFactory(installTrackedPreferenceProvider, uriHelperProvider, contextProvider, installTrackedPreferenceProvider2, referrerPreferenceProvider, uriHelperProvider2);
    }

    /**
     * The returned manager still has a null referrerPreference, so a direct caller must inject one
     * before asking for attribution data.
     */
    public static CampaignAttributionManager newInstance(InstallCampaignTrackedPreference installTrackedPreference, UrlBuilder uriHelper, Context context) {
        return new CampaignAttributionManager(installTrackedPreference, uriHelper, context);
    }

    @Override
    public CampaignAttributionManager get() {
        CampaignAttributionManager instance = newInstance(this.installTrackedPreferenceProvider.get(), this.uriHelperProvider.get(), this.contextProvider.get());
        // Injection runs after construction, so these injected objects are the ones the manager
        // finally uses.
        CampaignAttributionManagerMembersInjector.injectInstallTrackedPreference(instance, this.installTrackedPreferenceProvider2.get());
        CampaignAttributionManagerMembersInjector.injectReferrerPreference(instance, this.referrerPreferenceProvider.get());
        CampaignAttributionManagerMembersInjector.injectUriHelper(instance, this.uriHelperProvider2.get());
        return instance;
    }
}
