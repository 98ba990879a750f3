/*
 * Produces ProductOfferViewFactory instances for injection. Unlike the view model factories in
 * this package, it never calls get on its providers. newInstance hands the four Provider objects
 * themselves to ProductOfferViewFactory, which resolves them later inside its create method. As a
 * result the branding manager, the image loader and the two factories are obtained once per
 * display item, not once per ProductOfferViewFactory.
 */
package com.solrenix.jumbolotto.components.play;

import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableMigrationViewHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductOfferViewFactoryProvider implements Factory<ProductOfferViewFactory> {

    private final Provider<BrandingManager> stateProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider;
    private final Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory> unavailableProvider;

    public ProductOfferViewFactoryProvider(Provider<BrandingManager> stateProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider, Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory> unavailableProvider) {
        this.stateProvider = stateProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.upcomingDrawInfoProvider = upcomingDrawInfoProvider;
        this.unavailableProvider = unavailableProvider;
    }

    public static ProductOfferViewFactoryProvider create(Provider<BrandingManager> stateProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider, Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory> unavailableProvider) {
        return new ProductOfferViewFactoryProvider(stateProvider, imageLoaderProvider, upcomingDrawInfoProvider, unavailableProvider);
    }

    /**
     * Takes providers, not values, matching the ProductOfferViewFactory constructor.
     */
    public static ProductOfferViewFactory newInstance(Provider<BrandingManager> stateProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider, Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory> unavailableProvider) {
        return new ProductOfferViewFactory(stateProvider, imageLoaderProvider, upcomingDrawInfoProvider, unavailableProvider);
    }

    @Override
    public ProductOfferViewFactory get() {
        // No provider is resolved here; each call returns a new ProductOfferViewFactory that
        // shares the same four providers.
        return newInstance(stateProvider, imageLoaderProvider, upcomingDrawInfoProvider, unavailableProvider);
    }
}
