/*
 * Builds SocialHomeFragment.ListFragment instances for dependency injection, taking the adapter
 * factory from a Provider it holds.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListFragment_Factory implements Factory<SocialHomeFragment.ListFragment> {
	private final Provider<SocialHomeFragment.ListFragment.PlaySyndicatesAdapter.AdapterFactory> provider;

	public ListFragment_Factory(Provider<SocialHomeFragment.ListFragment.PlaySyndicatesAdapter.AdapterFactory> provider) {
		this.provider = provider;
	}

	public static ListFragment_Factory create(
			Provider<SocialHomeFragment.ListFragment.PlaySyndicatesAdapter.AdapterFactory> provider) {
		return new ListFragment_Factory(provider);
	}

	/**
	 * Lets a caller that already holds an adapter factory build the fragment without going through
	 * a provider.
	 */
	public static SocialHomeFragment.ListFragment newInstance(
			SocialHomeFragment.ListFragment.PlaySyndicatesAdapter.AdapterFactory adapterFactory) {
		return new SocialHomeFragment.ListFragment(adapterFactory);
	}

	@Override
	public SocialHomeFragment.ListFragment get() {
		// Each call asks the provider again and constructs a new fragment, so nothing is cached
		// here.
		return newInstance(provider.get());
	}
}
