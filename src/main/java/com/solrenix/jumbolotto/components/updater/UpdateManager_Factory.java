/*
 * Dagger factory for UpdateManager. It keeps four providers, resolves the context and the boolean
 * flag on each get(), and passes the API and subvariant providers through unresolved so that
 * UpdateManager fetches them only when needed. The static newInstance builds a manager from
 * explicit arguments and passes its boolean as the constructor's checkOnStart.
 */
package com.solrenix.jumbolotto.components.updater;

import android.content.Context;

import app.api.JumboApi;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

import javax.inject.Provider;

public final class UpdateManager_Factory implements dagger.internal.Factory<UpdateManager> {
    private final Provider<Context> contextProvider;
    private final Provider<JumboApi> apiClientProvider;
    private final Provider<SubvariantManager> subvariantManagerProvider;
    private final Provider<Boolean> checkOnStartProvider;

    public UpdateManager_Factory(Provider<Context> contextProvider, Provider<JumboApi> apiClientProvider, Provider<SubvariantManager> subvariantManagerProvider, Provider<Boolean> checkOnStartProvider) {
        this.contextProvider = contextProvider;
        this.apiClientProvider = apiClientProvider;
        this.subvariantManagerProvider = subvariantManagerProvider;
        this.checkOnStartProvider = checkOnStartProvider;
    }

    public static UpdateManager_Factory create(Provider<Context> contextProvider, Provider<JumboApi> apiClientProvider, Provider<SubvariantManager> subvariantManagerProvider, Provider<Boolean> checkOnStartProvider) {
        return new UpdateManager_Factory(contextProvider, apiClientProvider, subvariantManagerProvider, checkOnStartProvider);
    }

    public static UpdateManager newInstance(Context context, Provider<JumboApi> apiClientProvider, Provider<SubvariantManager> subvariantManagerProvider, boolean banCheckOnStart) {
        return new UpdateManager(context, apiClientProvider, subvariantManagerProvider, banCheckOnStart);
    }

    @Override
    public UpdateManager get() {
        // Each call builds a new UpdateManager, and unboxing the flag throws NullPointerException
        // if its provider yields null.
        return newInstance(this.contextProvider.get(), this.apiClientProvider, this.subvariantManagerProvider, this.checkOnStartProvider.get().booleanValue());
    }
}
