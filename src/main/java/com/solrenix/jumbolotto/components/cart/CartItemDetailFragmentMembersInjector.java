/*
 * Fills the productLookup, cartManager and imageLoader fields of a CartItemDetailFragment for any
 * item and offer type. The constructor keeps one provider per field, injectMembers draws a value
 * from each and passes it to the static setters, and create hands out the injector under a
 * wildcard type.
 */
package com.solrenix.jumbolotto.components.cart;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;

import dagger.MembersInjector;

public final class CartItemDetailFragmentMembersInjector<CartItemType extends BaseProductCartItemDTO, ProductOfferType extends ProductOfferDTO> implements MembersInjector<CartItemDetailFragment<CartItemType, ProductOfferType>> {
    /**
     * Generic over the same bounds as the class, so it accepts any parameterisation of the
     * fragment; it writes the field directly, which requires that field to be non-private.
     */
    public static <CartItemType extends BaseProductCartItemDTO, ProductOfferType extends ProductOfferDTO> void injectProductLookup(CartItemDetailFragment<CartItemType, ProductOfferType> instance, BrandingManager productLookup) {
        instance.productLookup = productLookup;
    }

    public static <CartItemType extends BaseProductCartItemDTO, ProductOfferType extends ProductOfferDTO> void injectCartManager(CartItemDetailFragment<CartItemType, ProductOfferType> instance, CartManager cartManager) {
        instance.cartManager = cartManager;
    }

    public static <CartItemType extends BaseProductCartItemDTO, ProductOfferType extends ProductOfferDTO> void injectImageLoader(CartItemDetailFragment<CartItemType, ProductOfferType> instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

  private final javax.inject.Provider<BrandingManager> productLookupProvider;

  private final javax.inject.Provider<CartManager> cartManagerProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public CartItemDetailFragmentMembersInjector(javax.inject.Provider<BrandingManager> productLookupProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.productLookupProvider = productLookupProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Typed with wildcards so one injector serves the lottery, raffle and syndicate subclasses.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static dagger.MembersInjector<CartItemDetailFragment<?, ?>> create(javax.inject.Provider<BrandingManager> productLookupProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    // The raw cast skips the check between the injector's type parameters and the fragment's,
    // which holds up because injectMembers only touches fields declared on CartItemDetailFragment
    // itself, not on any subclass.
    return (dagger.MembersInjector) new CartItemDetailFragmentMembersInjector(productLookupProvider, cartManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CartItemDetailFragment<CartItemType, ProductOfferType> instance) {
    // Each call draws fresh values from the providers; a provider that throws leaves the fields
    // after it unassigned.
    injectProductLookup(instance, productLookupProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }
}
