/*
 * Assigns an ImageLoader straight into an ImageViewerFragment's field, so the fragment must
 * already exist before this injection runs.
 */
package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public abstract class ImageViewerFragmentMembersInjector implements MembersInjector<ImageViewerFragment> {
  public static void injectImageLoader(ImageViewerFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
