package com.solrenix.jumbolotto.components.updater;

import android.content.Context;

import app.core.api.ApiClient;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

import k.a.a;

public final class UpdateManager_Factory implements dagger.internal.Factory<UpdateManager> {
    private final a<Context> contextProvider;
    private final a<ApiClient> apiClientProvider;
    private final a<SubvariantManager> subvariantManagerProvider;
    private final a<Boolean> checkOnStartProvider;

    public UpdateManager_Factory(a<Context> contextProvider, a<ApiClient> apiClientProvider, a<SubvariantManager> subvariantManagerProvider, a<Boolean> checkOnStartProvider) {
        this.contextProvider = contextProvider;
        this.apiClientProvider = apiClientProvider;
        this.subvariantManagerProvider = subvariantManagerProvider;
        this.checkOnStartProvider = checkOnStartProvider;
    }

    public static UpdateManager_Factory create(a<Context> contextProvider, a<ApiClient> apiClientProvider, a<SubvariantManager> subvariantManagerProvider, a<Boolean> checkOnStartProvider) {
        return new UpdateManager_Factory(contextProvider, apiClientProvider, subvariantManagerProvider, checkOnStartProvider);
    }

    public static UpdateManager newInstance(Context context, a<ApiClient> apiClientProvider, a<SubvariantManager> subvariantManagerProvider, boolean banCheckOnStart) {
        return new UpdateManager(context, apiClientProvider, subvariantManagerProvider, banCheckOnStart);
    }

    @Override
    public UpdateManager get() {
        // Context and the flag are resolved now. The ApiClient and SubvariantManager providers are
        // passed through, so they are resolved only when a check runs.
        return newInstance(this.contextProvider.get(), this.apiClientProvider, this.subvariantManagerProvider, this.checkOnStartProvider.get().booleanValue());
    }
}
