package com.solrenix.jumbolotto.components.about;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the image loader and its provider directly to the fragment's non-private fields.
 */
public final class FAQFragment_MembersInjector implements MembersInjector<FAQFragment> {
  public static void injectImageLoader(FAQFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageLoaderProvider(FAQFragment instance,
      Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
