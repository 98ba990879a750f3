package com.solrenix.jumbolotto.components.socialsyndicates;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new AvatarViewModel on each get(). No instance is kept between
 * calls.
 */
public final class AvatarViewModelFactory implements
                                          Factory<AvatarViewModel>
{

    private final k.a.a<AvatarManager> avatarManagerProvider;

    private final k.a.a<CustomerDataManager> customerDataManagerProvider;

    public AvatarViewModelFactory(k.a.a<AvatarManager> avatarManagerProvider,
            k.a.a<CustomerDataManager> customerDataManagerProvider)
    {
        this.avatarManagerProvider = avatarManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }
    public static AvatarViewModelFactory create(k.a.a<AvatarManager> avatarManagerProvider,
            k.a.a<CustomerDataManager> customerDataManagerProvider)
    {
        return new AvatarViewModelFactory(avatarManagerProvider, customerDataManagerProvider);
    }
    /**
     * Static so callers that already hold a manager and data manager can build the view model
     * without going through the providers.
     */
    public static AvatarViewModel provideAvatarViewModel(AvatarManager manager, CustomerDataManager customerDataManager)
    {
        return new AvatarViewModel(manager, customerDataManager);
    }

    @Override
    public AvatarViewModel get()
    {
        return AvatarViewModelFactory.provideAvatarViewModel(avatarManagerProvider.get(), customerDataManagerProvider.get());
    }
}
