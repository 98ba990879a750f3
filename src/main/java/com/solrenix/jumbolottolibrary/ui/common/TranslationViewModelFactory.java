package com.solrenix.jumbolottolibrary.ui.common;

import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new view model with whatever provider.get() returns at that
 * moment.
 */
public final class TranslationViewModelFactory implements Factory<TranslationViewModel2> {

    private final Provider<TranslationManager> provider;


    public TranslationViewModelFactory(Provider<TranslationManager> provider) {
        this.provider = provider;
    }

    public static TranslationViewModelFactory create(Provider<TranslationManager> provider) {
        return new TranslationViewModelFactory(provider);
    }

    public static TranslationViewModel2 newInstance(TranslationManager translationManager) {
        return new TranslationViewModel2(translationManager);
    }

    @Override
    public TranslationViewModel2 get() {
        return newInstance(provider.get());
    }
}
