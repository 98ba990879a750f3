/*
 * Dagger factory that builds a GooglePlayMigrationDialogFragment around an UpdateManager. get()
 * asks the stored provider for a manager on every call, while the static newInstance lets a caller
 * pass a manager directly.
 */
package com.solrenix.jumbolotto.components.updater;

import javax.inject.Provider;

public final class GooglePlayMigrationDialogFragmentFactory implements dagger.internal.Factory<GooglePlayMigrationDialogFragment> {
    private final Provider<UpdateManager> updateManagerProvider;

    public GooglePlayMigrationDialogFragmentFactory(Provider<UpdateManager> updateManagerProvider) {
        this.updateManagerProvider = updateManagerProvider;
    }

    public static GooglePlayMigrationDialogFragmentFactory create(Provider<UpdateManager> updateManagerProvider) {
        return new GooglePlayMigrationDialogFragmentFactory(updateManagerProvider);
    }

    public static GooglePlayMigrationDialogFragment newInstance(UpdateManager updateManager) {
        return new GooglePlayMigrationDialogFragment(updateManager);
    }

    @Override
    public GooglePlayMigrationDialogFragment get() {
        // The provider is queried on each get(), so whether fragments share one manager depends on
        // how that binding is scoped.
        return newInstance(this.updateManagerProvider.get());
    }
}
