/*
 * Injects a SocialSyndicatesInfoDialogFragment. The view model factory is set through the shared
 * ViewModelFactoryInjector, and the AppNavigator is written straight into the fragment's
 * screenLauncher field.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.ViewModelFactoryInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialSyndicatesInfoDialogFragment_MembersInjector implements MembersInjector<SocialSyndicatesInfoDialogFragment> {
	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	private final Provider<AppNavigator> screenLauncherProvider;

	public SocialSyndicatesInfoDialogFragment_MembersInjector(
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<AppNavigator> screenLauncherProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.screenLauncherProvider = screenLauncherProvider;
	}

	public static MembersInjector<SocialSyndicatesInfoDialogFragment> create(
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<AppNavigator> screenLauncherProvider) {
		return new SocialSyndicatesInfoDialogFragment_MembersInjector(viewModelFactoryProvider, screenLauncherProvider);
	}

	/**
	 * Writes the field directly, so the field must be visible within this package; a null
	 * navigator is stored as it is.
	 */
	public static void injectScreenLauncher(SocialSyndicatesInfoDialogFragment instance,
	                           AppNavigator screenLauncher) {
		instance.screenLauncher = screenLauncher;
	}

	@Override
	public void injectMembers(SocialSyndicatesInfoDialogFragment instance) {
		// The view model factory is set before the screen launcher. Each call fetches both values
		// from their providers and replaces any earlier ones.
		ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
		injectScreenLauncher(instance, screenLauncherProvider.get());
	}
}
