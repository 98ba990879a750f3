/*
 * Dagger members injector that sets SuppressedFeatureOverride.segmentManager. A new get() on the
 * provider happens for each injectMembers call, and the static injectSegmentManager performs the
 * same write when the instance is already available.
 */
package com.solrenix.jumbolotto.components.developer;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SuppressedFeatureOverrideMembersInjector implements MembersInjector<SuppressedFeatureOverride> {
  private final Provider<SegmentManager> segmentManagerProvider;

  public SuppressedFeatureOverrideMembersInjector(Provider<SegmentManager> segmentManagerProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static MembersInjector<SuppressedFeatureOverride> create(Provider<SegmentManager> segmentManagerProvider) {
    return new SuppressedFeatureOverrideMembersInjector(segmentManagerProvider);
  }

  @Override
  public void injectMembers(SuppressedFeatureOverride instance) {
    injectSegmentManager(instance, segmentManagerProvider.get());
  }

  /**
   * A direct field write, which is why segmentManager is package-private.
   */
  public static void injectSegmentManager(SuppressedFeatureOverride instance,
      SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }
}
