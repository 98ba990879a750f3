package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import h.b;

/**
 * Injects the image loader into ImageViewerFragment.
 */
public final class ImageLoaderMembersInjector implements b<ImageViewerFragment> {
  public static void injectImageLoader(ImageViewerFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
