/*
 * Dagger factory that builds a MarkwonDialogFragment by taking a Markwon instance from its
 * provider on each get call and passing it to the fragment constructor. The static create and
 * newInstance methods let callers build the factory or the fragment directly.
 */
package com.solrenix.jumbolotto.ui.markwon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkwonDialogFragmentFactory implements Factory<MarkwonDialogFragment> {
    private final Provider<io.noties.markwon.Markwon> provider;

    public MarkwonDialogFragmentFactory(Provider<io.noties.markwon.Markwon> provider) {
        this.provider = provider;
    }


    public static MarkwonDialogFragmentFactory create(Provider<io.noties.markwon.Markwon> provider) {
        return new MarkwonDialogFragmentFactory(provider);
    }

    public static MarkwonDialogFragment newInstance(io.noties.markwon.Markwon markwon) {
        return new MarkwonDialogFragment(markwon);
    }

    @Override
    public MarkwonDialogFragment get() {
        return newInstance(provider.get());
    }
}
