package com.solrenix.jumbolotto.components.socialsyndicates.joiner;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.PulpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulpJoinerViewModelFactory implements Factory<PulpJoinerViewModel> {
    private final Provider<PulpService> provider;

    /**
     * The provider is queried on every get(), so each new view model takes whatever service it
     * returns at that time.
     */
    public PulpJoinerViewModelFactory(Provider<PulpService> provider) {
        this.provider = provider;
    }

    @Override
    public PulpJoinerViewModel get() {
        return newInstance(provider.get());
    }

    public static PulpJoinerViewModelFactory create(Provider<PulpService> provider) {
        return new PulpJoinerViewModelFactory(provider);
    }

    public static PulpJoinerViewModel newInstance(PulpService service) {
        return new PulpJoinerViewModel(service);
    }
}
