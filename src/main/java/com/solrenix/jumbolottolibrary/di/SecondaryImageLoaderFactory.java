/*
 * Dagger factory producing a Markwon renderer from an ImageLoader, using
 * MarkwonProvider.createUniformColorMarkwon where PrimaryImageLoaderFactory uses
 * createStandardMarkwon. Each get() resolves the ImageLoader and asks the module for a renderer
 * again, and nothing is cached here.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.noties.markwon.Markwon;
import javax.inject.Provider;

public final class SecondaryImageLoaderFactory implements Factory<Markwon> {
    private final MarkwonProvider module;
    /**
     * Resolved once per get(). The loader is passed straight to createUniformColorMarkwon.
     */
    private final Provider<ImageLoader> imageLoaderProvider;

    public SecondaryImageLoaderFactory(MarkwonProvider module, Provider<ImageLoader> imageLoaderProvider) {
        this.module = module;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static SecondaryImageLoaderFactory create(MarkwonProvider module, Provider<ImageLoader> imageLoaderProvider) {
        return new SecondaryImageLoaderFactory(module, imageLoaderProvider);
    }

    public static Markwon provideSecondaryImageLoader(MarkwonProvider module, ImageLoader loader) {
        Markwon markwon = module.createUniformColorMarkwon(loader);
        // A null from the module throws NullPointerException instead of injecting a null Markwon.
        Preconditions.checkNotNullFromProvides(markwon);
        return markwon;
    }

    @Override
    public Markwon get() {
        return provideSecondaryImageLoader(this.module, this.imageLoaderProvider.get());
    }
}
