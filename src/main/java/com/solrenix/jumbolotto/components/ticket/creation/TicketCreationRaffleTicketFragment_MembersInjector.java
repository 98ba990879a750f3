/*
 * Injects a TicketCreationRaffleTicketFragment's dependencies through Dagger's MembersInjector
 * contract. The constructor or create keeps three providers, and injectMembers copies values from
 * them straight into the fragment's package-visible fields. The view-model factory and the image
 * loader are resolved with get() on each injection. The raffle factory provider is handed over
 * unresolved, so the fragment can call get() itself later, as often as it needs. The static inject
 * methods each do a single field write and can also be called on their own.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleViewModel;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketCreationRaffleTicketFragment_MembersInjector implements MembersInjector<TicketCreationRaffleTicketFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<RaffleViewModel.RaffleViewModelFactory> factoryProviderProvider;
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public TicketCreationRaffleTicketFragment_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<RaffleViewModel.RaffleViewModelFactory> factoryProviderProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.factoryProviderProvider = factoryProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<TicketCreationRaffleTicketFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<RaffleViewModel.RaffleViewModelFactory> factoryProviderProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new TicketCreationRaffleTicketFragment_MembersInjector(viewModelFactoryProvider, factoryProviderProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(TicketCreationRaffleTicketFragment instance) {
    // The provider is asked afresh on every injectMembers call, so whether two fragments share one
    // factory depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Passes the provider itself rather than a value, matching the Provider-typed field; no
    // RaffleViewModelFactory is created at injection time.
    injectFactoryProvider(instance, factoryProviderProvider);
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument simply leaves the fragment's field
   * null.
   */
  public static void injectViewModelFactory(TicketCreationRaffleTicketFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFactoryProvider(TicketCreationRaffleTicketFragment instance,
      Provider<RaffleViewModel.RaffleViewModelFactory> factoryProvider) {
    instance.factoryProvider = factoryProvider;
  }

  public static void injectImageLoader(TicketCreationRaffleTicketFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
