package com.solrenix.jumbolotto;

import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

/**
 * Writes AppNavigator fields directly, so those fields must stay visible to this package.
 */
public final class AppNavigatorMembersInjector implements MembersInjector<AppNavigator> {
  private final javax.inject.Provider<SupportEmailHelper> appTrackerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public AppNavigatorMembersInjector(javax.inject.Provider<SupportEmailHelper> appTrackerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static AppNavigatorMembersInjector create(javax.inject.Provider<SupportEmailHelper> appTrackerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new AppNavigatorMembersInjector(appTrackerProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(AppNavigator instance) {
    injectAppTracker(instance, appTrackerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }

  public static void injectAppTracker(AppNavigator instance, SupportEmailHelper appTracker) {
    instance.linkOpener = appTracker;
  }

  public static void injectSegmentManager(AppNavigator instance, SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }
}
