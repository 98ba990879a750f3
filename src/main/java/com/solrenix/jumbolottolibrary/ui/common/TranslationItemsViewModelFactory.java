/*
 * Builds a TranslationItemsViewModel for Dagger: get() takes a TranslationManager from the
 * provider and passes it to newInstance, which calls the constructor. create and newInstance let
 * callers do the same without a factory instance.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new view model with whatever provider.get() returns at that
 * moment.
 */
public final class TranslationItemsViewModelFactory implements Factory<TranslationItemsViewModel> {

    private final Provider<TranslationManager> provider;


    public TranslationItemsViewModelFactory(Provider<TranslationManager> provider) {
        this.provider = provider;
    }

    public static TranslationItemsViewModelFactory create(Provider<TranslationManager> provider) {
        return new TranslationItemsViewModelFactory(provider);
    }

    public static TranslationItemsViewModel newInstance(TranslationManager translationManager) {
        return new TranslationItemsViewModel(translationManager);
    }

    @Override
    public TranslationItemsViewModel get() {
        return newInstance(provider.get());
    }
}
