package com.solrenix.jumbolotto.components.settings;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class LotteryNotificationSettingsFragmentInjector implements MembersInjector<LotteryNotificationSettingsFragment> {
  public static void injectLotteryResources(LotteryNotificationSettingsFragment instance,
      BrandingManager lotteryResources) {
    instance.lotteryResources = lotteryResources;
  }

  public static void injectImageLoader(LotteryNotificationSettingsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataManager(LotteryNotificationSettingsFragment instance,
      JumboApi dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPushMessagingManager(LotteryNotificationSettingsFragment instance,
      PushMessagingManager pushMessagingManager) {
    instance.pushMessagingManager = pushMessagingManager;
  }
}
