/*
 * Builds PickYourNumbersViewModel instances from four providers: ProductOffersManager,
 * BrandingManager, CartManager and ABTestManager. get resolves each provider when it is called and
 * passes the results to newInstance, which calls the view model constructor, so every get returns
 * a new view model. create only wraps the providers and resolves nothing.
 */
package com.solrenix.jumbolotto.components.play;

import com.solrenix.jumbolottolibrary.components.ABTestManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PickYourNumbersViewModelFactory implements Factory<PickYourNumbersViewModel> {

    private final Provider<ProductOffersManager> productOffersManagerProvider;
    /**
     * Named stateProvider, but it supplies the BrandingManager that becomes the view model's
     * second constructor argument.
     */
    private final Provider<BrandingManager> stateProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<ABTestManager> abTestManagerProvider;

    public PickYourNumbersViewModelFactory(Provider<ProductOffersManager> productOffersManagerProvider, Provider<BrandingManager> stateProvider, Provider<CartManager> cartManagerProvider, Provider<ABTestManager> abTestManagerProvider) {
        this.productOffersManagerProvider = productOffersManagerProvider;
        this.stateProvider = stateProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.abTestManagerProvider = abTestManagerProvider;
    }

    public static PickYourNumbersViewModelFactory create(Provider<ProductOffersManager> productOffersManagerProvider, Provider<BrandingManager> stateProvider, Provider<CartManager> cartManagerProvider, Provider<ABTestManager> abTestManagerProvider) {
        return new PickYourNumbersViewModelFactory(productOffersManagerProvider, stateProvider, cartManagerProvider, abTestManagerProvider);
    }

    /**
     * Lets callers that already hold the four managers build the view model without providers; the
     * argument order follows the constructor.
     */
    public static PickYourNumbersViewModel newInstance(ProductOffersManager productOffersManager, BrandingManager state, CartManager cartManager, ABTestManager abTestManager) {
        return new PickYourNumbersViewModel(productOffersManager, state, cartManager, abTestManager);
    }

    @Override
    public PickYourNumbersViewModel get() {
        // Providers are resolved in constructor-argument order on every call, before the view
        // model is constructed.
        return newInstance(productOffersManagerProvider.get(), stateProvider.get(), cartManagerProvider.get(), abTestManagerProvider.get());
    }
}
