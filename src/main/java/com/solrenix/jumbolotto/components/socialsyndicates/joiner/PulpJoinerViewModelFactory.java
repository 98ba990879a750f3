/*
 * Dagger-style factory that builds PulpJoinerViewModel instances from a provider of
 * PulpJoinerUriProvider. get fetches a provider instance and passes it to newInstance, which calls
 * the package-private constructor.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.joiner;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.PulpJoinerUriProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulpJoinerViewModelFactory implements Factory<PulpJoinerViewModel> {
    private final Provider<PulpJoinerUriProvider> provider;

    public PulpJoinerViewModelFactory(Provider<PulpJoinerUriProvider> provider) {
        this.provider = provider;
    }

    @Override
    public PulpJoinerViewModel get() {
        // Asks the provider on every call, so each view model gets whatever instance the provider
        // hands out at that moment.
        return newInstance(provider.get());
    }

    public static PulpJoinerViewModelFactory create(Provider<PulpJoinerUriProvider> provider) {
        return new PulpJoinerViewModelFactory(provider);
    }

    public static PulpJoinerViewModel newInstance(PulpJoinerUriProvider service) {
        return new PulpJoinerViewModel(service);
    }
}
