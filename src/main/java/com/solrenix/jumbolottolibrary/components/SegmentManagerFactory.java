/*
 * Dagger factory for SegmentManager. It holds providers for the API, the server segment and
 * feature-auth preferences, customer data, subvariants and the list of app features. Each get()
 * asks every provider once and passes the six values to the constructor in the same order as
 * newInstance's parameters, while create() only wraps the factory constructor. Nothing is cached
 * here, so reuse of the underlying objects depends on each provider.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.preference.ServerSegmentPreference;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.utils.preference.ServerFeatureAuthPreference;
import com.solrenix.services.dto.AppFeature;

import app.api.JumboApi;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SegmentManagerFactory implements Factory<SegmentManager> {
	private final Provider<JumboApi> dataProvider;

	/**
	 * Supplies the ServerSegmentPreference, passed second to the manager.
	 */
	private final Provider<ServerSegmentPreference> sessionProvider;

	/**
	 * Supplies the ServerFeatureAuthPreference, passed third to the manager.
	 */
	private final Provider<ServerFeatureAuthPreference> authProvider;

	private final Provider<CustomerDataManager> customerProvider;

	private final Provider<SubvariantManager> subvariantProvider;

	/**
	 * Supplies the list of app features, passed last to the manager.
	 */
	private final Provider<List<AppFeature>> featuresProvider;

	public SegmentManagerFactory(Provider<JumboApi> dataProvider,
			Provider<ServerSegmentPreference> sessionProvider,
			Provider<ServerFeatureAuthPreference> authProvider,
			Provider<CustomerDataManager> customerProvider, Provider<SubvariantManager> subvariantProvider,
			Provider<List<AppFeature>> featuresProvider) {
		this.dataProvider = dataProvider;
		this.sessionProvider = sessionProvider;
		this.authProvider = authProvider;
		this.customerProvider = customerProvider;
		this.subvariantProvider = subvariantProvider;
		this.featuresProvider = featuresProvider;
	}

	@Override
	public SegmentManager get() {
		// Each provider is called exactly once per get(), in the parameter order of newInstance.
		// The distinct parameter types keep a mix-up of the non-generic arguments from compiling.
		return newInstance(dataProvider.get(), sessionProvider.get(), authProvider.get(), customerProvider.get(), subvariantProvider.get(), featuresProvider.get());
	}

	public static SegmentManagerFactory create(
			Provider<JumboApi> dataProvider,
			Provider<ServerSegmentPreference> sessionProvider,
			Provider<ServerFeatureAuthPreference> authProvider,
			Provider<CustomerDataManager> customerProvider,
			Provider<SubvariantManager> subvariantProvider,
			Provider<List<AppFeature>> featuresProvider) {
		return new SegmentManagerFactory(dataProvider, sessionProvider, authProvider, customerProvider, subvariantProvider, featuresProvider);
	}

	/**
	 * Takes ready instances, so a SegmentManager can be built without Dagger providers.
	 */
	public static SegmentManager newInstance(JumboApi api, ServerSegmentPreference sessionPreference,
			ServerFeatureAuthPreference authPreference, CustomerDataManager customerDataManager,
			SubvariantManager subvariantManager, List<AppFeature> appFeatures) {
		return new SegmentManager(api, sessionPreference, authPreference, customerDataManager, subvariantManager, appFeatures);
	}
}
