/*
 * Fills the four @Inject fields of LotteryNotificationSettingsFragment as a dagger
 * MembersInjector. It holds one Provider per dependency, and injectMembers calls get on each and
 * assigns the result through the static helpers.
 */
package com.solrenix.jumbolotto.components.settings;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class LotteryNotificationSettingsFragmentInjector implements MembersInjector<LotteryNotificationSettingsFragment> {
  /**
   * These static setters write the package-private fields directly, so they work without an
   * injector instance. Each assigns its value as given, with no null check.
   */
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

  /**
   * Providers are kept rather than values, so every injectMembers call asks each provider again.
   */
  private final javax.inject.Provider<BrandingManager> lotteryResourcesProvider;
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
  private final javax.inject.Provider<JumboApi> dataManagerProvider;
  private final javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider;

  public LotteryNotificationSettingsFragmentInjector(javax.inject.Provider<BrandingManager> lotteryResourcesProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<JumboApi> dataManagerProvider, javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider) {
    this.lotteryResourcesProvider = lotteryResourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pushMessagingManagerProvider = pushMessagingManagerProvider;
  }

  /**
   * Returns a new injector over the four providers, typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<LotteryNotificationSettingsFragment> create(javax.inject.Provider<BrandingManager> lotteryResourcesProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<JumboApi> dataManagerProvider, javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider) {
    return new LotteryNotificationSettingsFragmentInjector(lotteryResourcesProvider, imageLoaderProvider, dataManagerProvider, pushMessagingManagerProvider);
  }

  /**
   * Assigns the branding manager, image loader, API and push manager in that order. A provider
   * that throws stops the rest, leaving the later fields unset.
   */
  @Override
  public void injectMembers(LotteryNotificationSettingsFragment instance) {
    injectLotteryResources(instance, lotteryResourcesProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
  }
}
