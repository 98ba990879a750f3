package com.solrenix.jumbolotto.components.settings;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import h.b;

import k.a.a;

/**
 * Writes directly into the fragment's fields, so those fields must stay accessible from this
 * package. Each method sets one field and does no null check.
 */
public final class NotificationSettingsFragment_MembersInjector implements b<NotificationSettingsFragment> {

  public static void injectLotteryProvider(NotificationSettingsFragment instance, a<BrandingManager> lotteryProvider) {
    instance.lotteryProvider = lotteryProvider;
  }

  public static void injectImageLoaderProvider(NotificationSettingsFragment instance,
      a<ImageLoader> imageLoaderProvider) {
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
