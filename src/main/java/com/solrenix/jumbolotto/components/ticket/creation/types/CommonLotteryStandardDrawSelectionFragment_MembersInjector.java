package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.MembersInjector;

/**
 * Static setters that write injected objects straight into the fragment's fields. Some method
 * names differ from the field they set: injectPickerCallbacks sets lotteryItemFactory, and
 * injectUserSessionManager sets navigator2.
 */
public final class CommonLotteryStandardDrawSelectionFragment_MembersInjector implements MembersInjector<CommonLotteryStandardDrawSelectionFragment> {
    private final javax.inject.Provider<BrandingManager> lotteryManagerProvider;
    private final javax.inject.Provider<CartManager> cartManagerProvider;
    private final javax.inject.Provider<CartItemBuilder> cartItemBuilderProvider;
    private final javax.inject.Provider<AppNavigator> appNavigatorProvider;
    private final javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;
    private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

    public CommonLotteryStandardDrawSelectionFragment_MembersInjector(javax.inject.Provider<BrandingManager> lotteryManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CartItemBuilder> cartItemBuilderProvider, javax.inject.Provider<AppNavigator> appNavigatorProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
        this.lotteryManagerProvider = lotteryManagerProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.cartItemBuilderProvider = cartItemBuilderProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
    }

    public static dagger.MembersInjector<CommonLotteryStandardDrawSelectionFragment> create(javax.inject.Provider<BrandingManager> lotteryManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CartItemBuilder> cartItemBuilderProvider, javax.inject.Provider<AppNavigator> appNavigatorProvider, javax.inject.Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
        return new CommonLotteryStandardDrawSelectionFragment_MembersInjector(lotteryManagerProvider, cartManagerProvider, cartItemBuilderProvider, appNavigatorProvider, socialSyndicatesManagerProvider, segmentManagerProvider);
    }

    @Override
    public void injectMembers(CommonLotteryStandardDrawSelectionFragment instance) {
        injectLotteryProvider(instance, lotteryManagerProvider.get());
        injectCartManager(instance, cartManagerProvider.get());
        injectPickerCallbacks(instance, cartItemBuilderProvider.get());
        injectUserSessionManager(instance, appNavigatorProvider.get());
        injectSocialSyndicatesManager(instance, socialSyndicatesManagerProvider.get());
        injectSegmentManager(instance, segmentManagerProvider.get());
    }

    /**
     * The lotteryProvider field receives a BrandingManager.
     */
    public static void injectLotteryProvider(CommonLotteryStandardDrawSelectionFragment fragment, BrandingManager lotteryManager) {
        fragment.brandingManager = lotteryManager;
    }

    public static void injectCartManager(CommonLotteryStandardDrawSelectionFragment fragment, CartManager cartManager) {
        fragment.cartManager = cartManager;
    }

    public static void injectPickerCallbacks(CommonLotteryStandardDrawSelectionFragment fragment, CartItemBuilder cartItemBuilder) {
        fragment.lotteryItemFactory = cartItemBuilder;
    }

    public static void injectUserSessionManager(CommonLotteryStandardDrawSelectionFragment fragment, AppNavigator appNavigator) {
        fragment.navigator = appNavigator;
    }

    public static void injectSocialSyndicatesManager(CommonLotteryStandardDrawSelectionFragment fragment, SocialSyndicatesManager socialSyndicatesManager) {
        fragment.socialSyndicatesManager = socialSyndicatesManager;
    }

    public static void injectSegmentManager(CommonLotteryStandardDrawSelectionFragment fragment, SegmentManager segmentManager) {
        fragment.segmentManager = segmentManager;
    }
}
