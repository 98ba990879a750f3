/*
 * Builds AvatarViewModel instances for Dagger injection from an AvatarManager and a
 * CustomerDataManager. get() resolves both providers and hands the values to the static
 * provideAvatarViewModel, which constructs a new view model each time.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

public final class AvatarViewModelFactory implements
                                          Factory<AvatarViewModel>
{

    private final javax.inject.Provider<AvatarManager> avatarManagerProvider;

    private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

    public AvatarViewModelFactory(javax.inject.Provider<AvatarManager> avatarManagerProvider,
            javax.inject.Provider<CustomerDataManager> customerDataManagerProvider)
    {
        this.avatarManagerProvider = avatarManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }
    public static AvatarViewModelFactory create(javax.inject.Provider<AvatarManager> avatarManagerProvider,
            javax.inject.Provider<CustomerDataManager> customerDataManagerProvider)
    {
        return new AvatarViewModelFactory(avatarManagerProvider, customerDataManagerProvider);
    }
    /**
     * This can be called directly with already-built dependencies. The argument order matches the
     * AvatarViewModel constructor.
     */
    public static AvatarViewModel provideAvatarViewModel(AvatarManager manager, CustomerDataManager customerDataManager)
    {
        return new AvatarViewModel(manager, customerDataManager);
    }

    @Override
    public AvatarViewModel get()
    {
        // Nothing is cached here, so every call yields a new view model. The manager and customer
        // data are shared only if their providers return the same objects.
        return AvatarViewModelFactory.provideAvatarViewModel(avatarManagerProvider.get(), customerDataManagerProvider.get());
    }
}
