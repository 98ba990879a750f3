/*
 * Supplies Step3Fragment objects to Dagger. On each get() it fetches a PlaceSearchManager and a
 * SubvariantManager from its two providers and passes them to the fragment's constructor in that
 * order. The static create and newInstance methods give the same construction without going
 * through an instance.
 */
package com.solrenix.jumbolotto.components.account.registration;

import com.solrenix.jumbolottolibrary.components.places.PlaceSearchManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Step3FragmentFactory implements Factory<Step3Fragment> {
    private final Provider<PlaceSearchManager> dataManagerProvider;
    private final Provider<SubvariantManager> subvariantManagerProvider;

    public Step3FragmentFactory(Provider<PlaceSearchManager> dataManagerProvider, Provider<SubvariantManager> subvariantManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.subvariantManagerProvider = subvariantManagerProvider;
    }

    public static Step3FragmentFactory create(Provider<PlaceSearchManager> dataManagerProvider, Provider<SubvariantManager> subvariantManagerProvider) {
        return new Step3FragmentFactory(dataManagerProvider, subvariantManagerProvider);
    }

    public static Step3Fragment newInstance(PlaceSearchManager dataManager, SubvariantManager subvariantManager) {
        return new Step3Fragment(dataManager, subvariantManager);
    }

    /**
     * The providers are queried in field order, place search first and subvariant second, which
     * matches the constructor's parameter order. Because the two types differ, swapping the
     * arguments would not compile.
     */
    @Override
    public Step3Fragment get() {
        return newInstance(dataManagerProvider.get(), subvariantManagerProvider.get());
    }
}
