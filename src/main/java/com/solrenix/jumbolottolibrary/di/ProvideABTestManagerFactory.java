package com.solrenix.jumbolottolibrary.di;

import com.solrenix.jumbolottolibrary.components.ABTestManager;

import k.a.a;

/**
 * Supplies ABTestManager from ABTestManagerProvider. It is given a Kotlin class token together
 * with the Firebase manager, the listener set and the no-op manager.
 */
public final class ProvideABTestManagerFactory implements dagger.internal.e_2<ABTestManager> {
    private final ABTestManagerProvider module;
    private final a<kotlin.s.b<? extends ABTestManager>> kClassProvider;
    private final a<ABTestManager.FirebaseABTestManager> firebaseManagerProvider;
    private final a<ABTestManager.ABTestListenerSet> listenerSetProvider;
    private final a<ABTestManager.NoOpABTestManager> noOpManagerProvider;

    public ProvideABTestManagerFactory(ABTestManagerProvider module, a<kotlin.s.b<? extends ABTestManager>> kClassProvider, a<ABTestManager.FirebaseABTestManager> firebaseManagerProvider, a<ABTestManager.ABTestListenerSet> listenerSetProvider, a<ABTestManager.NoOpABTestManager> noOpManagerProvider) {
        this.module = module;
        this.kClassProvider = kClassProvider;
        this.firebaseManagerProvider = firebaseManagerProvider;
        this.listenerSetProvider = listenerSetProvider;
        this.noOpManagerProvider = noOpManagerProvider;
    }

    @Override
    public ABTestManager get() {
        return provideABTestManager(module, kClassProvider.get(), dagger.internal.d.a(firebaseManagerProvider), dagger.internal.d.a(listenerSetProvider), dagger.internal.d.a(noOpManagerProvider));
    }

    public static ProvideABTestManagerFactory create(ABTestManagerProvider module, a<kotlin.s.b<? extends ABTestManager>> kClassProvider, a<ABTestManager.FirebaseABTestManager> firebaseManagerProvider, a<ABTestManager.ABTestListenerSet> listenerSetProvider, a<ABTestManager.NoOpABTestManager> noOpManagerProvider) {
        return new ProvideABTestManagerFactory(module, kClassProvider, firebaseManagerProvider, listenerSetProvider, noOpManagerProvider);
    }

    /**
     * Static, so a caller that already holds the inputs can build the manager without a factory
     * instance.
     */
    public static ABTestManager provideABTestManager(ABTestManagerProvider instance, kotlin.s.b<? extends ABTestManager> kClass, h.a<ABTestManager.FirebaseABTestManager> firebaseManager, h.a<ABTestManager.ABTestListenerSet> listenerSet, h.a<ABTestManager.NoOpABTestManager> noOpManager) {
        ABTestManager manager = instance.createABTestManager(kClass, firebaseManager, listenerSet, noOpManager);
        dagger.internal.j_2.d(manager);
        return manager;
    }
}
