/*
 * Static setters that write each dependency directly into SocialSharer's package-private fields;
 * this works only because both classes share a package, and no null checks are made.
 */
package com.solrenix.jumbolotto.components.common;

import android.app.Activity;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public abstract class SocialSharerMembersInjector implements MembersInjector<SocialSharer> {
  public static void injectActivity(SocialSharer instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectBrandingHelper(SocialSharer instance, BrandingManager brandingHelper) {
    instance.brandingHelper = brandingHelper;
  }

  public static void injectImageLoader(SocialSharer instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
