/*
 * Fills MainActivity's three package-private dependency fields from providers. The constructor or
 * create keeps the providers. injectMembers takes one value from each and passes it to the
 * matching static inject method: navigator, then deep-link handler, then fragment factory. Each
 * static method can also be called alone to set a single field.
 */
package com.solrenix.jumbolotto;

import app.ui.fragment.ProviderFragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MainActivity, in Dagger's form: the static inject* methods write the
 * package-private fields, injectMembers runs them with the providers' values.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ProviderFragmentFactory> fragmentFactoryProvider;

  public MainActivityMembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ProviderFragmentFactory> fragmentFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppNavigator> navigatorProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ProviderFragmentFactory> fragmentFactoryProvider) {
    return new MainActivityMembersInjector(navigatorProvider, deepLinkHandlerProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call takes get() from its provider once per injection. Whether that value is shared or
    // new depends on how the provider was built.
    injectNavigator(instance, navigatorProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static void injectNavigator(MainActivity instance, AppNavigator navigator) {
    // These are direct field writes, so the fields must stay non-private and in this package.
    // Renaming one in MainActivity needs the same change here.
    instance.navigator = navigator;
  }

  public static void injectDeepLinkHandler(MainActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectFragmentFactory(MainActivity instance,
      ProviderFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
