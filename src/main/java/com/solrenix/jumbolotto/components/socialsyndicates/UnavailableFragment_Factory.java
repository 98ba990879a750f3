/*
 * Builds SocialHomeFragment.UnavailableFragment instances for dependency injection, resolving a
 * migration view holder factory and an AppNavigator from providers on each get.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableMigrationViewHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnavailableFragment_Factory implements Factory<SocialHomeFragment.UnavailableFragment> {
	private final Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory> unavailableNavigatorProvider;

	/**
	 * Supplies the AppNavigator that is passed as the fragment's second constructor argument.
	 */
	private final Provider<AppNavigator> analyticsProvider;

	public UnavailableFragment_Factory(Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory>  unavailableNavigatorProvider, Provider<AppNavigator>  analyticsProvider) {
		this.unavailableNavigatorProvider = unavailableNavigatorProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static UnavailableFragment_Factory  create(Provider<UnavailableMigrationViewHolder.MigrationViewHolderFactory>  unavailableNavigatorProvider, Provider<AppNavigator> analyticsProvider) {
		return new UnavailableFragment_Factory(unavailableNavigatorProvider, analyticsProvider);
	}

	/**
	 * Builds the fragment directly from dependencies that are already resolved, without providers.
	 */
	public static SocialHomeFragment.UnavailableFragment newInstance(UnavailableMigrationViewHolder.MigrationViewHolderFactory unavailableNavigator, AppNavigator analyticsProvider) {
		return new SocialHomeFragment.UnavailableFragment(unavailableNavigator, analyticsProvider);
	}

	@Override
	public SocialHomeFragment.UnavailableFragment get() {
		// Both providers are queried on every call, the view holder factory first, and each call
		// returns a new fragment, so nothing is cached.
		return newInstance(unavailableNavigatorProvider.get(), analyticsProvider.get());
	}
}
