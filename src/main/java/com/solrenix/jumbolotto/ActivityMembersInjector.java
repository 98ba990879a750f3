package com.solrenix.jumbolotto;

import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

/**
 * Writes AppNavigator fields directly, so those fields must stay visible to this package.
 */
public final class ActivityMembersInjector implements MembersInjector<AppNavigator> {
  public static void injectAppTracker(AppNavigator instance, SupportEmailHelper appTracker) {
    instance.appTracker = appTracker;
  }

  public static void injectSegmentManager(AppNavigator instance, SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }
}
