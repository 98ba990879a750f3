/*
 * Produces SocialSyndicatesInfoDialogViewModel instances for dependency injection, resolving a
 * TranslationManager and a SocialSyndicatesManager from providers on each get. Unlike
 * SocialHomeViewModel_Factory, this factory resolves the translation manager eagerly rather than
 * through a Lazy.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialSyndicatesInfoDialogViewModel_Factory implements Factory<SocialSyndicatesInfoDialogViewModel> {
	private final Provider<TranslationManager> translationManagerProvider;

	private final Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

	public SocialSyndicatesInfoDialogViewModel_Factory(
			Provider<TranslationManager> translationManagerProvider,
			Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider) {
		this.translationManagerProvider = translationManagerProvider;
		this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
	}

	public static SocialSyndicatesInfoDialogViewModel_Factory create(
			Provider<TranslationManager> translationManagerProvider,
			Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider) {
		return new SocialSyndicatesInfoDialogViewModel_Factory(translationManagerProvider, socialSyndicatesManagerProvider);
	}

	/**
	 * Direct constructor route for callers that already hold both managers, with no providers
	 * involved.
	 */
	public static SocialSyndicatesInfoDialogViewModel newInstance(TranslationManager translationManager,
	                                                              SocialSyndicatesManager socialSyndicatesManager) {
		return new SocialSyndicatesInfoDialogViewModel(translationManager, socialSyndicatesManager);
	}

	@Override
	public SocialSyndicatesInfoDialogViewModel get() {
		// The translation manager is requested before the syndicates manager, following argument
		// order, and every call builds a new view model.
		return newInstance(translationManagerProvider.get(), socialSyndicatesManagerProvider.get());
	}
}
