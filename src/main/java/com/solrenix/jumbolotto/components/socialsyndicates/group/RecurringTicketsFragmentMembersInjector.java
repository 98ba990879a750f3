/*
 * Fills the injectable fields of a RecurringTicketsFragment. The five providers are kept from
 * construction, and nothing is read from them until injectMembers runs. injectMembers then reads
 * each provider, writes the session manager, request header factory, navigator and view-model
 * factory through the BaseFragmentMembersInjector helpers, and finally sets the fragment's own
 * condensed session card factory. Each call to injectMembers reads the providers again.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragmentMembersInjector;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.CondensedSessionCardViewHolder;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecurringTicketsFragmentMembersInjector implements MembersInjector<RecurringTicketsFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CondensedSessionCardViewHolder.CondensedSessionCardFactory> condensedSessionCardFactoryProvider;

  public RecurringTicketsFragmentMembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CondensedSessionCardViewHolder.CondensedSessionCardFactory> condensedSessionCardFactoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiRequestHeaderFactoryProvider = apiRequestHeaderFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.condensedSessionCardFactoryProvider = condensedSessionCardFactoryProvider;
  }

  /**
   * Static entry point that returns the interface type; it is equivalent to calling the
   * constructor with the same five providers.
   */
  public static MembersInjector<RecurringTicketsFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CondensedSessionCardViewHolder.CondensedSessionCardFactory> condensedSessionCardFactoryProvider) {
    return new RecurringTicketsFragmentMembersInjector(sessionManagerProvider, apiRequestHeaderFactoryProvider, navigatorProvider, viewModelFactoryProvider, condensedSessionCardFactoryProvider);
  }

  /**
   * Static, so it needs no injector instance; it assigns the fragment's package-visible field
   * directly.
   */
  public static void injectSessionCardHolderFactory(RecurringTicketsFragment instance,
      CondensedSessionCardViewHolder.CondensedSessionCardFactory sessionCardHolderFactory) {
    instance.sessionCardHolderFactory = sessionCardHolderFactory;
  }

  @Override
  public void injectMembers(RecurringTicketsFragment instance) {
    // These four calls set the fields that BaseFragment declares, using the static helpers of
    // BaseFragmentMembersInjector so that logic is not duplicated here.
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
    BaseFragmentMembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This is the only field declared by RecurringTicketsFragment itself, and it is set after the
    // base fields.
    injectSessionCardHolderFactory(instance, condensedSessionCardFactoryProvider.get());
  }
}
