package com.solrenix.jumbolotto.components.socialsyndicates;

import android.content.Context;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;

import app.api.d;

/**
 * Dagger factory whose get() resolves all three providers on every call. Each call builds a new
 * AvatarManager, and nothing is cached here.
 */
public final class AvatarManagerFactory implements
                                        Factory<AvatarManager>
{

    private final k.a.a<d> sessionProvider;

    private final k.a.a<Context> contextProvider;

    private final k.a.a<ImageLoader> imageLoaderProvider;

    public AvatarManagerFactory(k.a.a<d> sessionProvider, k.a.a<Context> contextProvider,
            k.a.a<ImageLoader> imageLoaderProvider)
    {
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }
    public static AvatarManagerFactory create(k.a.a<d> sessionProvider,
            k.a.a<Context> contextProvider, k.a.a<ImageLoader> imageLoaderProvider)
    {
        return new AvatarManagerFactory(sessionProvider, contextProvider, imageLoaderProvider);
    }
    /**
     * Static so callers that already hold the dependencies can build a manager without going
     * through the providers.
     */
    public static AvatarManager provideAvatarManager(d api, Context context, ImageLoader imageLoader)
    {
        return new AvatarManager(api, context, imageLoader);
    }

    @Override
    public AvatarManager get()
    {
        return AvatarManagerFactory.provideAvatarManager(sessionProvider.get(), contextProvider.get(), imageLoaderProvider.get());
    }
}
