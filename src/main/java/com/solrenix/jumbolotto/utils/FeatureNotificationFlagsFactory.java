/*
 * Dagger factory that creates a new FeatureNotificationFlags from the provider's context on every
 * get call; create and the constructor only keep the provider. Being in the same package lets
 * newInstance reach the package-private constructor.
 */
package com.solrenix.jumbolotto.utils;

import android.content.Context;

import dagger.internal.Factory;

public final class FeatureNotificationFlagsFactory implements Factory<FeatureNotificationFlags> {

    private final javax.inject.Provider<Context> contextProvider;

    public FeatureNotificationFlagsFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FeatureNotificationFlagsFactory create(javax.inject.Provider<Context> contextProvider) {
        return new FeatureNotificationFlagsFactory(contextProvider);
    }

    public static FeatureNotificationFlags newInstance(Context context) {
        return new FeatureNotificationFlags(context);
    }

    @Override
    public FeatureNotificationFlags get() {
        return newInstance(contextProvider.get());
    }
}
