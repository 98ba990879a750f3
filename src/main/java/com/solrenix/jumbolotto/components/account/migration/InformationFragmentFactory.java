/*
 * Builds the nested AccountMigrationFragment.InformationFragment by constructor injection of an
 * ImageLoader and an AppNavigator. create stores both providers, and each get resolves them and
 * returns a new fragment through newInstance.
 */
package com.solrenix.jumbolotto.components.account.migration;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationFragmentFactory implements
    Factory<AccountMigrationFragment.InformationFragment> {

    private final Provider<ImageLoader> imageLoader;
    /**
     * Holds an AppNavigator provider; get passes its value as the second constructor argument,
     * after the image loader.
     */
    private final Provider<AppNavigator> viewModelFactory;

    public InformationFragmentFactory(
        Provider<ImageLoader> imageLoader,
        Provider<AppNavigator> viewModelFactory) {
        this.imageLoader = imageLoader;
        this.viewModelFactory = viewModelFactory;
    }

    public static InformationFragmentFactory create(
        Provider<ImageLoader> imageLoader,
        Provider<AppNavigator> viewModelFactory) {
        return new InformationFragmentFactory(imageLoader, viewModelFactory);
    }

    public static AccountMigrationFragment.InformationFragment newInstance(
        ImageLoader imageLoader, AppNavigator appNavigator) {
        return new AccountMigrationFragment.InformationFragment(imageLoader, appNavigator);
    }

    @Override
    public AccountMigrationFragment.InformationFragment get() {
        return newInstance(imageLoader.get(), viewModelFactory.get());
    }
}
