/*
 * Builds a DrawResultDetailsPresenter for a caller-supplied listener, taking the image loader,
 * branding manager and subscription checker from injected providers.
 */
package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.RecurringPurchaseFeatures;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;

public final class DrawResultDetailsPresenterFactory_Factory implements DrawResultDetailsPresenter.DrawResultDetailsPresenterFactory {
    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<BrandingManager> preferencesProvider;

    private final Provider<RecurringPurchaseFeatures> eligibilityProvider;

    public DrawResultDetailsPresenterFactory_Factory(Provider<ImageLoader> imageLoaderProvider,
                                                     Provider<BrandingManager> preferencesProvider, Provider<RecurringPurchaseFeatures> eligibilityProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.preferencesProvider = preferencesProvider;
        this.eligibilityProvider = eligibilityProvider;
    }

    /**
     * Resolves all three providers on every call, so each presenter gets the instances the
     * providers hand out at that moment. The field named preferencesProvider supplies the
     * BrandingManager.
     */
    @Override
    public DrawResultDetailsPresenter create(DrawResultDetailsPresenter.DrawResultDetailsPresenterListener listener) {
        return new DrawResultDetailsPresenter(imageLoaderProvider.get(), preferencesProvider.get(), eligibilityProvider.get(), listener);
    }
}
