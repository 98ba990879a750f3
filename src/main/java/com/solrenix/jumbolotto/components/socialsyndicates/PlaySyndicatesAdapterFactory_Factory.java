/*
 * Supplies PlaySyndicatesAdapterFactory to dependency injection and passes on the card factory
 * Provider itself rather than a resolved card factory.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.PromotedSessionCardViewHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaySyndicatesAdapterFactory_Factory implements Factory<PlaySyndicatesAdapterFactory> {
	private final Provider<PromotedSessionCardViewHolder.PromotedSessionCardFactory> provider;

	public PlaySyndicatesAdapterFactory_Factory(
			Provider<PromotedSessionCardViewHolder.PromotedSessionCardFactory> provider) {
		this.provider = provider;
	}

	public static PlaySyndicatesAdapterFactory_Factory create(
			Provider<PromotedSessionCardViewHolder.PromotedSessionCardFactory> provider) {
		return new PlaySyndicatesAdapterFactory_Factory(provider);
	}

	public static PlaySyndicatesAdapterFactory newInstance(Provider<PromotedSessionCardViewHolder.PromotedSessionCardFactory> provider) {
		return new PlaySyndicatesAdapterFactory(provider);
	}

	@Override
	public PlaySyndicatesAdapterFactory get() {
		// The provider is handed over unresolved, so get creates no card factory; that lookup
		// waits until the adapter factory's create runs. Each get still returns a new adapter
		// factory.
		return newInstance(provider);
	}
}
