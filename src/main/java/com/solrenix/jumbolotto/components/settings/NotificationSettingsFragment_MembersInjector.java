package com.solrenix.jumbolotto.components.settings;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes directly into the fragment's fields, so those fields must stay accessible from this
 * package. Each method sets one field and does no null check.
 */
public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {

  public static void injectLotteryProvider(NotificationSettingsFragment instance, Provider<BrandingManager> lotteryProvider) {
    instance.lotteryProvider = lotteryProvider;
  }

  public static void injectImageLoaderProvider(NotificationSettingsFragment instance,
      Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectPushMessagingManager(NotificationSettingsFragment instance,
      PushMessagingManager pushMessagingManager) {
    instance.pushMessagingManager = pushMessagingManager;
  }

  public static void injectSegmentManager(NotificationSettingsFragment instance,
      SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }
}
