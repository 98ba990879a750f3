/*
 * Implements the ListFragment's adapter factory. It combines the arguments of each call (coroutine
 * scope, category, availability bundle and listener) with a promoted-session card factory taken
 * from a Provider.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import android.os.Bundle;

import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.PromotedSessionCardViewHolder;

import javax.inject.Provider;

public final class PlaySyndicatesAdapterFactory implements SocialHomeFragment.ListFragment.PlaySyndicatesAdapter.AdapterFactory {
	private final Provider<PromotedSessionCardViewHolder.PromotedSessionCardFactory> provider;

	public PlaySyndicatesAdapterFactory(
			Provider<PromotedSessionCardViewHolder.PromotedSessionCardFactory> provider) {
		this.provider = provider;
	}

	@Override
	public SocialHomeFragment.ListFragment.PlaySyndicatesAdapter create(kotlinx.coroutines.CoroutineScope scope,
	                                     SocialHomeFragment.ListFragment.Category category,
	                                     Bundle available,
	                                     SocialHomeFragment.ListFragment.PlaySyndicatesAdapter.AdapterListener listener) {
		// The card factory is requested from the provider on every create call, so each adapter
		// gets whatever the provider supplies at that moment.
		return new SocialHomeFragment.ListFragment.PlaySyndicatesAdapter(provider.get(), scope, category, available, listener);
	}
}
