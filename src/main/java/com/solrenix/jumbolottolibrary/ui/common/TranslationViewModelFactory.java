package com.solrenix.jumbolottolibrary.ui.common;

import com.solrenix.jumbolottolibrary.components.translate.TranslationManager;

import dagger.internal.Factory;

import k.a.a;

/**
 * Dagger factory. Each get() builds a new view model with whatever provider.get() returns at that
 * moment.
 */
public final class TranslationViewModelFactory implements Factory<TranslationViewModel2> {

    private final a<TranslationManager> provider;


    public TranslationViewModelFactory(a<TranslationManager> provider) {
        this.provider = provider;
    }

    public static TranslationViewModelFactory create(a<TranslationManager> provider) {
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
