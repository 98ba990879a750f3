/*
 * Builds AvatarManager instances for Dagger injection. The three providers are stored at
 * construction. Each get() call asks every provider for its current value and passes them to the
 * static provideAvatarManager, which calls the AvatarManager constructor.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import android.content.Context;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;

import app.api.JumboApi;

public final class AvatarManagerFactory implements
                                        Factory<AvatarManager>
{

    /**
     * Despite its name, this field supplies the JumboApi, which becomes the first constructor
     * argument.
     */
    private final javax.inject.Provider<JumboApi> sessionProvider;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public AvatarManagerFactory(javax.inject.Provider<JumboApi> sessionProvider, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider)
    {
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }
    public static AvatarManagerFactory create(javax.inject.Provider<JumboApi> sessionProvider,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider)
    {
        return new AvatarManagerFactory(sessionProvider, contextProvider, imageLoaderProvider);
    }
    /**
     * Being static, this can build a manager from ready values without providers.
     */
    public static AvatarManager provideAvatarManager(JumboApi api, Context context, ImageLoader imageLoader)
    {
        return new AvatarManager(api, context, imageLoader);
    }

    @Override
    public AvatarManager get()
    {
        // Whether the parts are shared depends on the providers, not on this factory.
        return AvatarManagerFactory.provideAvatarManager(sessionProvider.get(), contextProvider.get(), imageLoaderProvider.get());
    }
}
