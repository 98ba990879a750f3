/*
 * Dagger factory that builds a Markwon renderer from an ImageLoader via
 * MarkwonProvider.createStandardMarkwon. SecondaryImageLoaderFactory follows the same steps with
 * createUniformColorMarkwon, so the two differ only in the module method they call.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.noties.markwon.Markwon;
import javax.inject.Provider;

public final class PrimaryImageLoaderFactory implements Factory<Markwon> {
    private final MarkwonProvider module;
    /**
     * Resolved on every get(), so each Markwon built here receives the ImageLoader this provider
     * returns at that moment.
     */
    private final Provider<ImageLoader> imageLoaderProvider;

    public PrimaryImageLoaderFactory(MarkwonProvider module, Provider<ImageLoader> imageLoaderProvider) {
        this.module = module;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static PrimaryImageLoaderFactory create(MarkwonProvider module, Provider<ImageLoader> imageLoaderProvider) {
        return new PrimaryImageLoaderFactory(module, imageLoaderProvider);
    }

    public static Markwon providePrimaryImageLoader(MarkwonProvider module, ImageLoader loader) {
        Markwon markwon = module.createStandardMarkwon(loader);
        // A null renderer from the module becomes a NullPointerException.
        Preconditions.checkNotNullFromProvides(markwon);
        return markwon;
    }

    @Override
    public Markwon get() {
        return providePrimaryImageLoader(this.module, this.imageLoaderProvider.get());
    }
}
