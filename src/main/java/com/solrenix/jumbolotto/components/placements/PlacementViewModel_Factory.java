/*
 * Creates PlacementViewModel instances from a PlacementManager provider. get obtains the manager
 * on each call, and newInstance builds a view model directly from a given manager, reaching the
 * package-private constructor because it lives in the same package.
 */
package com.solrenix.jumbolotto.components.placements;

import com.solrenix.jumbolottolibrary.components.PlacementManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacementViewModel_Factory implements Factory<PlacementViewModel> {

    private final Provider<PlacementManager> placementManagerProvider;

    public PlacementViewModel_Factory(Provider<PlacementManager> placementManagerProvider) {
        this.placementManagerProvider = placementManagerProvider;
    }

    @Override
    public PlacementViewModel get() {
        return newInstance(placementManagerProvider.get());
    }

    public static PlacementViewModel_Factory create(Provider<PlacementManager> placementManagerProvider) {
        return new PlacementViewModel_Factory(placementManagerProvider);
    }

    public static PlacementViewModel newInstance(PlacementManager placementRepository) {
        return new PlacementViewModel(placementRepository);
    }
}
