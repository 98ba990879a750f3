/*
 * Fills the two field-injected dependencies of AppNavigator. injectMembers takes them from its own
 * providers, while the static setters accept values a caller already holds, which is how
 * AppNavigatorFactory uses them after constructing the navigator.
 */
package com.solrenix.jumbolotto;

import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

public final class AppNavigatorMembersInjector implements MembersInjector<AppNavigator> {
  private final javax.inject.Provider<SupportEmailHelper> supportEmailHelperProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public AppNavigatorMembersInjector(javax.inject.Provider<SupportEmailHelper> supportEmailHelperProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.supportEmailHelperProvider = supportEmailHelperProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static AppNavigatorMembersInjector create(javax.inject.Provider<SupportEmailHelper> supportEmailHelperProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new AppNavigatorMembersInjector(supportEmailHelperProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(AppNavigator instance) {
    // Each provider is asked once per call; the helper is set before the segment manager, and any
    // value already in those fields is overwritten.
    injectSupportEmailHelper(instance, supportEmailHelperProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }

  /**
   * Writes the field directly, so AppNavigator must keep it visible to this package.
   */
  public static void injectSupportEmailHelper(AppNavigator instance, SupportEmailHelper supportEmailHelper) {
    instance.supportEmailHelper = supportEmailHelper;
  }

  public static void injectSegmentManager(AppNavigator instance, SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }
}
