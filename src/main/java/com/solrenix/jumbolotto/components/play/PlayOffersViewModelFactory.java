/*
 * Creates PlayOffersViewModel instances from six providers: the customer data, product offers,
 * segment, subvariant, translation and config managers. get resolves all six when it is called and
 * forwards them to newInstance, which invokes the view model constructor, so each get returns a
 * separate view model. create is a static shortcut for the constructor and resolves nothing.
 */
package com.solrenix.jumbolotto.components.play;

import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayOffersViewModelFactory implements Factory<PlayOffersViewModel> {

    private final Provider<CustomerDataManager> customerDataManagerProvider;
    private final Provider<ProductOffersManager> productOffersManagerProvider;
    private final Provider<SegmentManager> segmentManagerProvider;
    private final Provider<SubvariantManager> subvariantManagerProvider;
    private final Provider<TranslationManager> translationManagerProvider;
    private final Provider<ConfigManager> configManagerProvider;

    /**
     * Every parameter has a different element type, so arguments passed in the wrong order are
     * rejected at compile time.
     */
    public PlayOffersViewModelFactory(Provider<CustomerDataManager> customerDataManagerProvider, Provider<ProductOffersManager> productOffersManagerProvider, Provider<SegmentManager> segmentManagerProvider, Provider<SubvariantManager> subvariantManagerProvider, Provider<TranslationManager> translationManagerProvider, Provider<ConfigManager> configManagerProvider) {
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.productOffersManagerProvider = productOffersManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.subvariantManagerProvider = subvariantManagerProvider;
        this.translationManagerProvider = translationManagerProvider;
        this.configManagerProvider = configManagerProvider;
    }

    public static PlayOffersViewModelFactory create(Provider<CustomerDataManager> customerDataManagerProvider, Provider<ProductOffersManager> productOffersManagerProvider, Provider<SegmentManager> segmentManagerProvider, Provider<SubvariantManager> subvariantManagerProvider, Provider<TranslationManager> translationManagerProvider, Provider<ConfigManager> configManagerProvider) {
        return new PlayOffersViewModelFactory(customerDataManagerProvider, productOffersManagerProvider, segmentManagerProvider, subvariantManagerProvider, translationManagerProvider, configManagerProvider);
    }

    /**
     * For callers that already hold the managers; the argument order matches the
     * PlayOffersViewModel constructor, and no provider is involved.
     */
    public static PlayOffersViewModel newInstance(CustomerDataManager customerDataManager, ProductOffersManager productOffersManager, SegmentManager segmentManager, SubvariantManager subvariantManager, TranslationManager translationManager, ConfigManager configManager) {
        return new PlayOffersViewModel(customerDataManager, productOffersManager, segmentManager, subvariantManager, translationManager, configManager);
    }

    @Override
    public PlayOffersViewModel get() {
        // All six get calls finish before construction, in parameter order, so if any provider
        // throws, no view model is created.
        return newInstance(customerDataManagerProvider.get(), productOffersManagerProvider.get(), segmentManagerProvider.get(), subvariantManagerProvider.get(), translationManagerProvider.get(), configManagerProvider.get());
    }
}
