/*
 * Writes the fragment's four dependencies into its package-visible fields. lotteryProvider and
 * imageLoaderProvider receive the Provider objects themselves, so BrandingManager and ImageLoader
 * are resolved only when view holders later call get(). pushMessagingManager and segmentManager
 * receive instances resolved once, at injection time.
 */
package com.solrenix.jumbolotto.components.settings;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {

  /**
   * Each static setter assigns one field directly from this class, which requires the fragment's
   * fields to be non-private and in the same package.
   */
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

  /**
   * The two provider-of-provider fields are handed to the fragment as they are, never unwrapped.
   */
  private final javax.inject.Provider<BrandingManager> lotteryProviderProvider;
  private final javax.inject.Provider<ImageLoader> imageLoaderProviderProvider;
  private final javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public NotificationSettingsFragment_MembersInjector(javax.inject.Provider<BrandingManager> lotteryProviderProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider, javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.lotteryProviderProvider = lotteryProviderProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.pushMessagingManagerProvider = pushMessagingManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  /**
   * Same as calling the constructor, exposed as a factory method returning the MembersInjector
   * interface.
   */
  public static dagger.MembersInjector<NotificationSettingsFragment> create(javax.inject.Provider<BrandingManager> lotteryProviderProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider, javax.inject.Provider<PushMessagingManager> pushMessagingManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new NotificationSettingsFragment_MembersInjector(lotteryProviderProvider, imageLoaderProviderProvider, pushMessagingManagerProvider, segmentManagerProvider);
  }

  /**
   * All four fields are set in one call. The get() calls here create or fetch the manager
   * instances during injection, not on first use.
   */
  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    injectLotteryProvider(instance, lotteryProviderProvider);
    injectImageLoaderProvider(instance, imageLoaderProviderProvider);
    injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}
