/*
 * Fills the injectable fields of a PickYourNumbersInfoDialogFragment from two providers. The
 * ViewModelProvider.Factory is passed to the static ViewModelFactoryInjector helper, and the
 * AppNavigator is written directly into the fragment's appNavigator field. The constructor and
 * create only store the providers, and injectMembers takes one value from each provider every time
 * it runs.
 */
package com.solrenix.jumbolotto.components.play;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.ViewModelFactoryInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickYourNumbersInfoDialogFragmentMembersInjector implements MembersInjector<PickYourNumbersInfoDialogFragment> {

    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<AppNavigator> dependencyProvider;

    public PickYourNumbersInfoDialogFragmentMembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AppNavigator> dependencyProvider) {
        this.factoryProvider = factoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<PickYourNumbersInfoDialogFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AppNavigator> dependencyProvider) {
        return new PickYourNumbersInfoDialogFragmentMembersInjector(factoryProvider, dependencyProvider);
    }

    @Override
    public void injectMembers(PickYourNumbersInfoDialogFragment instance) {
        // The view model factory is set before the navigator, and each provider's get runs once
        // per injection.
        ViewModelFactoryInjector.injectViewModelFactory(instance, factoryProvider.get());
        setDependency(instance, dependencyProvider.get());
    }

    /**
     * It is static and public, so it can be called without an injector instance; it assigns the
     * value as given and does not check for null.
     */
    public static void setDependency(PickYourNumbersInfoDialogFragment instance, AppNavigator dependency) {
        instance.appNavigator = dependency;
    }
}
