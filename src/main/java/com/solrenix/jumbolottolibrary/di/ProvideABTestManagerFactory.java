/*
 * Dagger factory that supplies an ABTestManager by delegating to
 * ABTestManagerProvider.createABTestManager. The KClass is resolved eagerly on each get. The
 * Firebase manager, the listener set and the no-op manager are wrapped in DoubleCheck.lazy, so
 * each is built only if createABTestManager asks for it, and at most once per Lazy. A null result
 * from the module is stopped by checkNotNullFromProvides before it reaches the graph.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.jumbolottolibrary.components.ABTestManager;

import javax.inject.Provider;

public final class ProvideABTestManagerFactory implements dagger.internal.Factory<ABTestManager> {
    /**
     * Held for the factory's lifetime and reused on every get.
     */
    private final ABTestManagerProvider module;
    private final Provider<kotlin.reflect.KClass<? extends ABTestManager>> kClassProvider;
    private final Provider<ABTestManager.FirebaseABTestManager> firebaseManagerProvider;
    private final Provider<ABTestManager.ABTestListenerSet> listenerSetProvider;
    private final Provider<ABTestManager.NoOpABTestManager> noOpManagerProvider;

    public ProvideABTestManagerFactory(ABTestManagerProvider module, Provider<kotlin.reflect.KClass<? extends ABTestManager>> kClassProvider, Provider<ABTestManager.FirebaseABTestManager> firebaseManagerProvider, Provider<ABTestManager.ABTestListenerSet> listenerSetProvider, Provider<ABTestManager.NoOpABTestManager> noOpManagerProvider) {
        this.module = module;
        this.kClassProvider = kClassProvider;
        this.firebaseManagerProvider = firebaseManagerProvider;
        this.listenerSetProvider = listenerSetProvider;
        this.noOpManagerProvider = noOpManagerProvider;
    }

    @Override
    public ABTestManager get() {
        // New Lazy wrappers are made on each get, so memoization lasts for one call only, unless
        // the underlying providers are scoped.
        return provideABTestManager(module, kClassProvider.get(), dagger.internal.DoubleCheck.lazy(firebaseManagerProvider), dagger.internal.DoubleCheck.lazy(listenerSetProvider), dagger.internal.DoubleCheck.lazy(noOpManagerProvider));
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static ProvideABTestManagerFactory create(ABTestManagerProvider module, Provider<kotlin.reflect.KClass<? extends ABTestManager>> kClassProvider, Provider<ABTestManager.FirebaseABTestManager> firebaseManagerProvider, Provider<ABTestManager.ABTestListenerSet> listenerSetProvider, Provider<ABTestManager.NoOpABTestManager> noOpManagerProvider) {
        return new ProvideABTestManagerFactory(module, kClassProvider, firebaseManagerProvider, listenerSetProvider, noOpManagerProvider);
    }

    /**
     * Can also be called directly with arguments that are already resolved, bypassing the
     * providers.
     */
    public static ABTestManager provideABTestManager(ABTestManagerProvider instance, kotlin.reflect.KClass<? extends ABTestManager> kClass, dagger.Lazy<ABTestManager.FirebaseABTestManager> firebaseManager, dagger.Lazy<ABTestManager.ABTestListenerSet> listenerSet, dagger.Lazy<ABTestManager.NoOpABTestManager> noOpManager) {
        ABTestManager manager = instance.createABTestManager(kClass, firebaseManager, listenerSet, noOpManager);
        // Throws if createABTestManager returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
