/*
 * Implements PlayOffersDisplayItem.PlayOffersDisplayItemFactory by combining four injected
 * dependencies with arguments given on each call. The constructor keeps providers rather than
 * values, and create resolves each provider only when a display item is built. It then passes
 * those four values first, and the six caller arguments after them, to the PlayOffersDisplayItem
 * constructor.
 */
package com.solrenix.jumbolotto.components.play;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableMigrationViewHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ProductOfferViewFactory implements PlayOffersDisplayItem.PlayOffersDisplayItemFactory {

    /**
     * Supplies the BrandingManager, whatever the field name suggests.
     */
    private final Provider<BrandingManager> stateProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider;
    private final Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory> unavailableProvider;

    public ProductOfferViewFactory(Provider<BrandingManager> stateProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider, Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory> unavailableProvider) {
        this.stateProvider = stateProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.upcomingDrawInfoProvider = upcomingDrawInfoProvider;
        this.unavailableProvider = unavailableProvider;
    }

    /**
     * galleryFragment receives an AppNavigator and featureCardState any FlagChecker, such as a
     * FlagSet; defaultPromoRes and trackViewItem pass through unchanged.
     */
    @Override
    public PlayOffersDisplayItem create(CoroutineScope lifecycleScope,
                                                 AppNavigator galleryFragment,
                                                 FlagChecker featureCardState,
                                                 PlayOffersDisplayItem.PlayOffersListener listener,
                                                 int defaultPromoRes,
                                                 boolean trackViewItem) {
        // Each call resolves all four providers again, so a provider that returns new objects
        // gives every display item its own instance.
        return new PlayOffersDisplayItem(stateProvider.get(),
                imageLoaderProvider.get(),
                upcomingDrawInfoProvider.get(),
                unavailableProvider.get(),
                lifecycleScope,
                galleryFragment,
                featureCardState,
                listener,
                defaultPromoRes,
                trackViewItem);
    }
}
