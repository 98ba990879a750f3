/*
 * Dagger factory that constructs TabsFragment with a draw display-info factory and the
 * recurring-purchase features. It resolves both providers on every get(), so each call returns a
 * new fragment. newInstance builds one from instances the caller already has, and create only
 * wraps the providers.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.RecurringPurchaseFeatures;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabsFragment_Factory implements Factory<TabsFragment> {
	private final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> displayInfoProvider;

	private final Provider<RecurringPurchaseFeatures> drawOptionsProvider;

	public TabsFragment_Factory(final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> displayInfoProvider,
											final Provider<RecurringPurchaseFeatures> drawOptionsProvider) {
		this.displayInfoProvider = displayInfoProvider;
		this.drawOptionsProvider = drawOptionsProvider;
	}

	public static TabsFragment_Factory create(
			final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> displayInfoProvider,
			final Provider<RecurringPurchaseFeatures> drawOptionsProvider) {
		return new TabsFragment_Factory(displayInfoProvider, drawOptionsProvider);
	}

	public static TabsFragment newInstance(final UpcomingDrawDisplayInfo.DisplayInfoFactory displayInfo,
			final RecurringPurchaseFeatures drawOptions) {
		// Constructor order is the display-info factory first, then the recurring-purchase
		// features, named drawOptions here.
		return new TabsFragment(displayInfo, drawOptions);
	}

	@Override
	public TabsFragment get() {
		return newInstance(displayInfoProvider.get(), drawOptionsProvider.get());
	}
}
