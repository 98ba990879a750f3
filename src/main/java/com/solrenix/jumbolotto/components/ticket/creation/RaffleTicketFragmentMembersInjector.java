package com.solrenix.jumbolotto.components.ticket.creation;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleViewModel;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method writes one field of the fragment directly, so those fields cannot be private.
 * The raffle factory is kept as a Provider, so it is obtained when needed rather than at injection
 * time.
 */
public final class RaffleTicketFragmentMembersInjector implements MembersInjector<TicketCreationRaffleTicketFragment> {
  public static void injectViewModelFactory(TicketCreationRaffleTicketFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRaffleProvider(TicketCreationRaffleTicketFragment instance,
      Provider<RaffleViewModel.RaffleViewModelFactory> raffleProvider) {
    instance.raffleProvider = raffleProvider;
  }

  public static void injectImageLoader(TicketCreationRaffleTicketFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
