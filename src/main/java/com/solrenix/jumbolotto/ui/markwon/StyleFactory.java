package com.solrenix.jumbolotto.ui.markwon;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new MarkwonDialogFragment from the provider's instance.
 */
public final class StyleFactory implements Factory<MarkwonDialogFragment> {
    private final Provider<j.b.a.e_2> provider;

    public StyleFactory(Provider<j.b.a.e_2> provider) {
        this.provider = provider;
    }


    public static StyleFactory create(Provider<j.b.a.e_2> provider) {
        return new StyleFactory(provider);
    }

    /**
     * Lets callers build the fragment directly when they already have the argument.
     */
    public static MarkwonDialogFragment provideStyle(j.b.a.e_2 markwon) {
        return new MarkwonDialogFragment(markwon);
    }

    @Override
    public MarkwonDialogFragment get() {
        return provideStyle(provider.get());
    }
}
