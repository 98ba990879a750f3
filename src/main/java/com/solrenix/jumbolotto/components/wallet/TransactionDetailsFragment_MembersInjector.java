/*
 * Fills in an already constructed TransactionDetailsFragment. injectMembers pulls one value from
 * each of five providers and writes them into the fragment: the first four go through
 * BaseFragmentMembersInjector's shared setters and the last through this class's own
 * injectViewModel. The constructor and create only store the providers, so nothing is resolved
 * until injectMembers runs. Each provider is asked again on every injection, so any sharing of
 * instances depends on those providers.
 */
package com.solrenix.jumbolotto.components.wallet;

import androidx.lifecycle.ViewModelProvider;
import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragmentMembersInjector;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

public final class TransactionDetailsFragment_MembersInjector implements dagger.MembersInjector<TransactionDetailsFragment>  {
  private final javax.inject.Provider<SessionManager> sessionManagerProvider;

  private final javax.inject.Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider;

  /**
   * Named for a wallet helper but typed as AppNavigator; it feeds injectWalletHelperProvider.
   */
  private final javax.inject.Provider<AppNavigator> walletHelperProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Holds the assisted TransactionDetailsViewModel.Factory, which is separate from the generic
   * ViewModelProvider.Factory held above.
   */
  private final javax.inject.Provider<TransactionDetailsViewModel.Factory> viewModelProvider;

  public TransactionDetailsFragment_MembersInjector(javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<ApiRequestHeaderFactory> apiHeaderFactoryProvider, javax.inject.Provider<AppNavigator> walletHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<TransactionDetailsViewModel.Factory> viewModelProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiRequestHeaderFactoryProvider = apiHeaderFactoryProvider;
    this.walletHelperProvider = walletHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector<TransactionDetailsFragment> create(javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<ApiRequestHeaderFactory> apiHeaderFactoryProvider, javax.inject.Provider<AppNavigator> walletHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<TransactionDetailsViewModel.Factory> viewModelProvider) {
    return new TransactionDetailsFragment_MembersInjector(sessionManagerProvider, apiHeaderFactoryProvider, walletHelperProvider, viewModelFactoryProvider, viewModelProvider);
  }

  /**
   * Writes through the fragment's setViewModelFactory method rather than a field, so any change to
   * that setter's contract also changes injection.
   */
  public static void injectViewModel(TransactionDetailsFragment instance,
      TransactionDetailsViewModel.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }

  @Override
  public void injectMembers(TransactionDetailsFragment instance) {
    // The base-fragment members are set before the assisted factory. By the time
    // setViewModelFactory runs, the session manager, header factory, navigator and generic
    // view-model factory are already in place.
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
    BaseFragmentMembersInjector.injectWalletHelperProvider(instance, walletHelperProvider.get());
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }
}
