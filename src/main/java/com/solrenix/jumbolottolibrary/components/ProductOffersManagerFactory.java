/*
 * Dagger factory for ProductOffersManager. It keeps providers for the API, the subvariant manager
 * and the customer data manager, and each get() asks all three for an instance and passes them in
 * that order to the constructor. create() makes a new factory on every call, and newInstance
 * builds a manager directly from ready instances.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

import app.api.JumboApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductOffersManagerFactory implements Factory<ProductOffersManager> {
  private final Provider<JumboApi> dataProvider;

  private final Provider<SubvariantManager> subvariantProvider;

  private final Provider<CustomerDataManager> customerProvider;


  public ProductOffersManagerFactory(
      Provider<JumboApi> dataProvider,
      Provider<SubvariantManager> subvariantProvider,
      Provider<CustomerDataManager> customerProvider) {
    this.dataProvider = dataProvider;
    this.subvariantProvider = subvariantProvider;
    this.customerProvider = customerProvider;

  }

  @Override
  public ProductOffersManager get() {
    // The providers are queried on every call, so whether instances are shared depends on how each
    // provider is scoped.
    return newInstance(dataProvider.get(), subvariantProvider.get(), customerProvider.get());
  }

  public static ProductOffersManagerFactory create(Provider<JumboApi> dataProvider,
      Provider<SubvariantManager> subvariantProvider,
      Provider<CustomerDataManager> customerProvider) {
    return new ProductOffersManagerFactory(dataProvider, subvariantProvider, customerProvider);
  }

  public static ProductOffersManager newInstance(JumboApi api, SubvariantManager variantManager,
      CustomerDataManager customerDataManager) {
    return new ProductOffersManager(api, variantManager, customerDataManager);
  }
}
