/*
 * Fills a SocialHomeFragment's dependencies after it has been constructed. Four shared
 * base-fragment fields are set through BaseFragmentMembersInjector, and two promoted-session popup
 * preferences are written directly by this class's static setters. The providers are captured once
 * in the constructor and queried on every injectMembers call, so one injector can serve many
 * fragment instances. The direct writes need the fragment's preference fields to be assignable
 * from this package.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragmentMembersInjector;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;
import com.solrenix.jumbolottolibrary.utils.preference.PromotedSessionPopupDatePreference;
import com.solrenix.jumbolottolibrary.utils.preference.PromotedSessionPopupViewedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialHomeFragment_MembersInjector implements MembersInjector<SocialHomeFragment> {
	/**
	 * Each provider is asked for a value every time injectMembers runs; whether that value is
	 * shared between calls depends on the provider's binding.
	 */
	private final Provider<SessionManager> sessionManagerProvider;

	private final Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider;

	/**
	 * Supplies the AppNavigator that is handed to BaseFragmentMembersInjector.injectNavigator.
	 */
	private final Provider<AppNavigator> analyticsProvider;

	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	private final Provider<PromotedSessionPopupDatePreference> datePreferenceProvider;

	private final Provider<PromotedSessionPopupViewedPreference> viewedPreferenceProvider;

	/**
	 * The constructor only stores the six providers; no value is resolved until injectMembers
	 * runs.
	 */
	public SocialHomeFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
	                                          Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider,
	                                          Provider<AppNavigator> analyticsProvider,
	                                          Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
	                                          Provider<PromotedSessionPopupDatePreference> datePreferenceProvider,
	                                          Provider<PromotedSessionPopupViewedPreference> viewedPreferenceProvider) {
		this.sessionManagerProvider = sessionManagerProvider;
		this.apiRequestHeaderFactoryProvider = apiRequestHeaderFactoryProvider;
		this.analyticsProvider = analyticsProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.datePreferenceProvider = datePreferenceProvider;
		this.viewedPreferenceProvider = viewedPreferenceProvider;
	}

	/**
	 * Returns the injector typed as MembersInjector, so callers depend only on the injectMembers
	 * contract.
	 */
	public static MembersInjector<SocialHomeFragment> create(
			Provider<SessionManager> sessionManagerProvider,
			Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider,
			Provider<AppNavigator> analyticsProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<PromotedSessionPopupDatePreference> datePreferenceProvider,
			Provider<PromotedSessionPopupViewedPreference> viewedPreferenceProvider) {
		return new SocialHomeFragment_MembersInjector(sessionManagerProvider, apiRequestHeaderFactoryProvider, analyticsProvider, viewModelFactoryProvider, datePreferenceProvider, viewedPreferenceProvider);
	}

	/**
	 * Static, so the field can be set on an existing fragment without building the injector or its
	 * providers.
	 */
	public static void injectPromotedSessionPopupDatePreference(
			SocialHomeFragment instance,
			PromotedSessionPopupDatePreference promotedSessionPopupDatePreference) {
		instance.promotedSessionPopupDatePreference = promotedSessionPopupDatePreference;
	}

	public static void injectPromotedSessionPopupViewedPreference(
			SocialHomeFragment instance,
			PromotedSessionPopupViewedPreference promotedSessionPopupViewedPreference) {
		instance.promotedSessionPopupViewedPreference = promotedSessionPopupViewedPreference;
	}

	@Override
	public void injectMembers(SocialHomeFragment instance) {
		// Base-fragment fields are set first and the fragment-specific preferences after them.
		// Every call draws a value from each provider and overwrites any field already set.
		BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
		BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
		BaseFragmentMembersInjector.injectNavigator(instance, analyticsProvider.get());
		BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
		injectPromotedSessionPopupDatePreference(instance, datePreferenceProvider.get());
		injectPromotedSessionPopupViewedPreference(instance, viewedPreferenceProvider.get());
	}
}
