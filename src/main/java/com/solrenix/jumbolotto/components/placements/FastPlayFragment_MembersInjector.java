/*
 * Fills six package-level dependency fields of FastPlayFragment from providers. Each static inject
 * method assigns one field. injectMembers calls them in a fixed order, pulling one value from each
 * provider per call. The image loader is wrapped one level deeper than the others: its outer
 * provider yields a Provider<ImageLoader>, so injection itself never obtains an ImageLoader.
 */
package com.solrenix.jumbolotto.components.placements;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilder;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns FastPlayFragment's dependency fields.
 */
public final class FastPlayFragment_MembersInjector implements MembersInjector<FastPlayFragment> {

    /**
     * Each static inject method assigns its argument with no null check, so a null from a provider
     * reaches the fragment as null.
     */
    public static void injectBrandingManager(FastPlayFragment instance,
                                             BrandingManager brandingManager) {
        instance.brandingManager = brandingManager;
    }

    public static void injectCartManager(FastPlayFragment instance,
                                         CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    /**
     * The field keeps the name lotteryCartFactory even though its type is CartItemBuilder, so
     * search for that name when tracing it.
     */
    public static void injectLotteryCartFactory(FastPlayFragment instance,
                                           CartItemBuilder lotteryCartFactory) {
        instance.lotteryCartFactory = lotteryCartFactory;
    }

    /**
     * The loader is stored as passed, so the fragment holds a Provider<ImageLoader> rather than an
     * ImageLoader.
     */
    public static void injectImageLoaderProvider(FastPlayFragment instance,
                                         Provider<ImageLoader> imageLoaderProvider) {
        instance.imageLoaderProvider = imageLoaderProvider;
    }

    public static void injectAppLinkRouter(FastPlayFragment instance,
                                           AppLinkHandler appLinkHandler) {
        // The handler lands in the fragment's appLinkRouter field, and the provider field is named
        // appLinkHandlerProvider, so tracing it needs both names.
        instance.appLinkRouter = appLinkHandler;
    }

    public static void injectProductOffersManager(FastPlayFragment instance,
                                                  ProductOffersManager productOffersManager) {
        instance.productOffersManager = productOffersManager;
    }

  private final javax.inject.Provider<BrandingManager> brandingManagerProvider;

  private final javax.inject.Provider<CartManager> cartManagerProvider;

  private final javax.inject.Provider<CartItemBuilder> lotteryCartFactoryProvider;

  /**
   * Queried once per injectMembers call. Only the inner provider it returns reaches the fragment.
   */
  private final javax.inject.Provider<Provider<ImageLoader>> imageLoaderProviderProvider;

  private final javax.inject.Provider<AppLinkHandler> appLinkHandlerProvider;

  private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;

  /**
   * Only stores the six providers. Nothing is requested from any of them until injectMembers runs.
   */
  public FastPlayFragment_MembersInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CartItemBuilder> lotteryCartFactoryProvider, javax.inject.Provider<Provider<ImageLoader>> imageLoaderProviderProvider, javax.inject.Provider<AppLinkHandler> appLinkHandlerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
    this.brandingManagerProvider = brandingManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.lotteryCartFactoryProvider = lotteryCartFactoryProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    this.productOffersManagerProvider = productOffersManagerProvider;
  }

  /**
   * Static entry point that matches the constructor and takes the providers in the same order.
   */
  public static dagger.MembersInjector<FastPlayFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<CartItemBuilder> lotteryCartFactoryProvider, javax.inject.Provider<Provider<ImageLoader>> imageLoaderProviderProvider, javax.inject.Provider<AppLinkHandler> appLinkHandlerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
    return new FastPlayFragment_MembersInjector(brandingManagerProvider, cartManagerProvider, lotteryCartFactoryProvider, imageLoaderProviderProvider, appLinkHandlerProvider, productOffersManagerProvider);
  }

  @Override
  public void injectMembers(FastPlayFragment instance) {
    // Fields are assigned one after another in this order. If a provider throws part way through,
    // the fields before it are already set and the later ones are left untouched.
    injectBrandingManager(instance, brandingManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectLotteryCartFactory(instance, lotteryCartFactoryProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
    injectAppLinkRouter(instance, appLinkHandlerProvider.get());
    injectProductOffersManager(instance, productOffersManagerProvider.get());
  }
}
