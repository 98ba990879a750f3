/*
 * Creates SocialHomeViewModel instances for dependency injection from eight providers. Seven
 * managers are resolved eagerly when get runs. TranslationManager is wrapped in a Lazy, so the
 * view model decides when, or whether, to obtain it. Each get builds a new view model, and the
 * factory keeps nothing except the providers.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialHomeViewModel_Factory implements Factory<SocialHomeViewModel> {
	/**
	 * Provider fields are fixed at construction and consulted on every get; their order matches
	 * the parameter order of the view model constructor.
	 */
	private final Provider<ConfigManager> configManagerProvider;

	private final Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

	private final Provider<ProductOffersManager> productOffersManagerProvider;

	/**
	 * Supplies the BrandingManager that is passed as the view model's manager argument.
	 */
	private final Provider<BrandingManager> managerProvider;

	private final Provider<SegmentManager> segmentManagerProvider;

	private final Provider<SubvariantManager> subvariantManagerProvider;

	private final Provider<CustomerDataManager> customerDataManagerProvider;

	private final Provider<TranslationManager> translationManagerProvider;

	public SocialHomeViewModel_Factory(Provider<ConfigManager> configManagerProvider,
	                                   Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
	                                   Provider<ProductOffersManager> productOffersManagerProvider,
	                                   Provider<BrandingManager> managerProvider,
	                                   Provider<SegmentManager> segmentManagerProvider,
	                                   Provider<SubvariantManager> subvariantManagerProvider,
	                                   Provider<CustomerDataManager> customerDataManagerProvider,
	                                   Provider<TranslationManager> translationManagerProvider) {
		this.configManagerProvider = configManagerProvider;
		this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
		this.productOffersManagerProvider = productOffersManagerProvider;
		this.managerProvider = managerProvider;
		this.segmentManagerProvider = segmentManagerProvider;
		this.subvariantManagerProvider = subvariantManagerProvider;
		this.customerDataManagerProvider = customerDataManagerProvider;
		this.translationManagerProvider = translationManagerProvider;
	}

	/**
	 * Static entry point equivalent to the constructor, for code that wants a factory instance
	 * built from providers.
	 */
	public static SocialHomeViewModel_Factory create(Provider<ConfigManager> configManagerProvider,
	                                                 Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
	                                                 Provider<ProductOffersManager> productOffersManagerProvider,
	                                                 Provider<BrandingManager> managerProvider,
	                                                 Provider<SegmentManager> segmentManagerProvider,
	                                                 Provider<SubvariantManager> subvariantManagerProvider,
	                                                 Provider<CustomerDataManager> customerDataManagerProvider,
	                                                 Provider<TranslationManager> translationManagerProvider) {
		return new SocialHomeViewModel_Factory(configManagerProvider, socialSyndicatesManagerProvider, productOffersManagerProvider, managerProvider, segmentManagerProvider, subvariantManagerProvider, customerDataManagerProvider, translationManagerProvider);
	}

	/**
	 * Takes resolved managers plus a Lazy translation manager, so callers outside the injection
	 * graph can build the view model directly from their own instances.
	 */
	public static SocialHomeViewModel newInstance(ConfigManager configManager,
	                                              SocialSyndicatesManager socialSyndicatesManager,
	                                              ProductOffersManager productOffersManager,
	                                              BrandingManager manager,
	                                              SegmentManager segmentManager,
	                                              SubvariantManager subvariantManager,
	                                              CustomerDataManager customerDataManager,
	                                              Lazy<TranslationManager> translationsLazy) {
		return new SocialHomeViewModel(configManager, socialSyndicatesManager, productOffersManager, manager, segmentManager, subvariantManager, customerDataManager, translationsLazy);
	}

	@Override
	public SocialHomeViewModel get() {
		// Java evaluates arguments left to right, so the seven eager providers are queried in
		// declaration order before DoubleCheck.lazy wraps the translation provider.
		// DoubleCheck.lazy calls that provider at most once, on the first Lazy.get, and returns
		// the same instance on every later call. A new Lazy is made for each get, so separate view
		// models do not share the cached value.
		return newInstance(configManagerProvider.get(), socialSyndicatesManagerProvider.get(), productOffersManagerProvider.get(), managerProvider.get(), segmentManagerProvider.get(), subvariantManagerProvider.get(), customerDataManagerProvider.get(), DoubleCheck.lazy(translationManagerProvider));
	}
}
