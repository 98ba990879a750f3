/*
 * Copies six dependencies from their providers into a fragment's fields. The constructor or create
 * stores the providers, and each injectMembers call fetches one value from every provider and
 * passes it to a static setter that assigns the matching field. Because the setters are static,
 * one field can be set without the others. The CartItemBuilder value is stored in the field named
 * lotteryItemFactory, not in one named after its type.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.MembersInjector;

/**
 * Static setters that write injected objects straight into the fragment's fields.
 */
public final class CommonLotteryStandardDrawSelectionFragment_MembersInjector implements MembersInjector<CommonLotteryStandardDrawSelectionFragment> {
    /**
     * Only the providers are stored here, never their values, so nothing is fetched until
     * injectMembers runs.
     */
    private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
    private final javax.inject.Provider<CartManager> cartManagerProvider;
    private final javax.inject.Provider<CartItemBuilder> cartItemBuilderProvider;
    private final javax.inject.Provider<AppNavigator> appNavigatorProvider;
    private final javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;
    private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

    public CommonLotteryStandardDrawSelectionFragment_MembersInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CartItemBuilder> cartItemBuilderProvider, javax.inject.Provider<AppNavigator> appNavigatorProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
        this.brandingManagerProvider = brandingManagerProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.cartItemBuilderProvider = cartItemBuilderProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
    }

    /**
     * Does the same as the constructor but returns the result typed as the MembersInjector
     * interface.
     */
    public static dagger.MembersInjector<CommonLotteryStandardDrawSelectionFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CartItemBuilder> cartItemBuilderProvider, javax.inject.Provider<AppNavigator> appNavigatorProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
        return new CommonLotteryStandardDrawSelectionFragment_MembersInjector(brandingManagerProvider, cartManagerProvider, cartItemBuilderProvider, appNavigatorProvider, socialSyndicatesManagerProvider, segmentManagerProvider);
    }

    @Override
    public void injectMembers(CommonLotteryStandardDrawSelectionFragment instance) {
        // Fields are filled in this fixed order. If a provider's get throws, the fields before it
        // stay set and the ones after it are never assigned.
        injectBrandingManager(instance, brandingManagerProvider.get());
        injectCartManager(instance, cartManagerProvider.get());
        // The builder is written into lotteryItemFactory, so that field is where the fragment
        // finds the CartItemBuilder.
        injectLotteryItemFactory(instance, cartItemBuilderProvider.get());
        injectNavigator(instance, appNavigatorProvider.get());
        injectSocialSyndicatesManager(instance, socialSyndicatesManagerProvider.get());
        injectSegmentManager(instance, segmentManagerProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so a null argument is stored as is. The field
     * must be visible from this package for the assignment to compile.
     */
    public static void injectBrandingManager(CommonLotteryStandardDrawSelectionFragment fragment, BrandingManager brandingManager) {
        fragment.brandingManager = brandingManager;
    }

    public static void injectCartManager(CommonLotteryStandardDrawSelectionFragment fragment, CartManager cartManager) {
        fragment.cartManager = cartManager;
    }

    public static void injectLotteryItemFactory(CommonLotteryStandardDrawSelectionFragment fragment, CartItemBuilder cartItemBuilder) {
        fragment.lotteryItemFactory = cartItemBuilder;
    }

    public static void injectNavigator(CommonLotteryStandardDrawSelectionFragment fragment, AppNavigator appNavigator) {
        fragment.navigator = appNavigator;
    }

    public static void injectSocialSyndicatesManager(CommonLotteryStandardDrawSelectionFragment fragment, SocialSyndicatesManager socialSyndicatesManager) {
        fragment.socialSyndicatesManager = socialSyndicatesManager;
    }

    public static void injectSegmentManager(CommonLotteryStandardDrawSelectionFragment fragment, SegmentManager segmentManager) {
        fragment.segmentManager = segmentManager;
    }
}
