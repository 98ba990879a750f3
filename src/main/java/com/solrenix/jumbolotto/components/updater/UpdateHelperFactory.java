package com.solrenix.jumbolotto.components.updater;

import k.a.a;

/**
 * Each get() builds a new GooglePlayMigrationDialogFragment around whatever UpdateManager the
 * provider returns at that moment.
 */
public final class UpdateHelperFactory implements dagger.internal.Factory<GooglePlayMigrationDialogFragment> {
    private final a<UpdateManager> updateManagerProvider;

    public UpdateHelperFactory(a<UpdateManager> updateManagerProvider) {
        this.updateManagerProvider = updateManagerProvider;
    }

    public static UpdateHelperFactory create(a<UpdateManager> updateManagerProvider) {
        return new UpdateHelperFactory(updateManagerProvider);
    }

    public static GooglePlayMigrationDialogFragment newInstance(UpdateManager updateManager) {
        return new GooglePlayMigrationDialogFragment(updateManager);
    }

    @Override
    public GooglePlayMigrationDialogFragment get() {
        return newInstance(this.updateManagerProvider.get());
    }
}
