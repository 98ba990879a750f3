/*
 * Sets the image loader, branding manager and keyboard notifier fields of
 * FavouriteTicketDetailFragment. injectMembers asks each of the three providers for one instance
 * and passes it to the matching static setter. The setters write package-visible fields directly,
 * so the fragment's fields hold null until injectMembers has run on it.
 */
package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;

import dagger.MembersInjector;

/**
 * Static setters that write injected dependencies straight into the fragment's fields.
 */
public final class FavouriteTicketDetailFragmentMembersInjector
        implements MembersInjector<FavouriteTicketDetailFragment> {
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
    private final javax.inject.Provider<KeyboardNotifier> keyboardNotifierProvider;

    /**
     * Keeps the providers rather than instances, so every injectMembers call asks the providers
     * again.
     */
    public FavouriteTicketDetailFragmentMembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<KeyboardNotifier> keyboardNotifierProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.brandingManagerProvider = brandingManagerProvider;
        this.keyboardNotifierProvider = keyboardNotifierProvider;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector and not on this class.
     */
    public static dagger.MembersInjector<FavouriteTicketDetailFragment> create(javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<KeyboardNotifier> keyboardNotifierProvider) {
        return new FavouriteTicketDetailFragmentMembersInjector(imageLoaderProvider, brandingManagerProvider, keyboardNotifierProvider);
    }

    @Override
    public void injectMembers(FavouriteTicketDetailFragment instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
        injectBrandingManager(instance, brandingManagerProvider.get());
        injectKeyboardNotifier(instance, keyboardNotifierProvider.get());
    }


    public static void injectImageLoader(FavouriteTicketDetailFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectBrandingManager(FavouriteTicketDetailFragment instance, BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }

    public static void injectKeyboardNotifier(FavouriteTicketDetailFragment instance, KeyboardNotifier keyboardNotifier) {
        instance.keyboardNotifier=keyboardNotifier;
    }
}
