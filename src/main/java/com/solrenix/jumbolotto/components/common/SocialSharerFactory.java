/*
 * Produces SocialSharer instances by field injection: get builds a sharer with the no-argument
 * constructor, then sets activity, brandingHelper and imageLoader from their providers through
 * SocialSharerMembersInjector. Each call resolves the providers again and returns a new sharer.
 * None of this builds the share dialog, so users must still call setup afterwards.
 */
package com.solrenix.jumbolotto.components.common;

import android.app.Activity;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SocialSharerFactory implements Factory<SocialSharer> {
  private final Provider<Activity> activityProvider;

  private final Provider<BrandingManager> brandingHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SocialSharerFactory(Provider<Activity> activityProvider,
      Provider<BrandingManager> brandingHelperProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.activityProvider = activityProvider;
    this.brandingHelperProvider = brandingHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SocialSharer get() {
    SocialSharer instance = newInstance();
    SocialSharerMembersInjector.injectActivity(instance, activityProvider.get());
    SocialSharerMembersInjector.injectBrandingHelper(instance, brandingHelperProvider.get());
    SocialSharerMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  public static SocialSharerFactory create(Provider<Activity> activityProvider,
      Provider<BrandingManager> brandingHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SocialSharerFactory(activityProvider, brandingHelperProvider, imageLoaderProvider);
  }

  /**
   * Returns a sharer with no dependencies set; its injected fields stay null until the injector
   * fills them.
   */
  public static SocialSharer newInstance() {
    return new SocialSharer();
  }
}
