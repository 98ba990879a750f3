package com.solrenix.jumbolotto.components.developer;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

/**
 * Writes segmentManager straight into the field, which therefore cannot be private.
 */
public final class SuppressedFeatureOverrideMembersInjector implements MembersInjector<SuppressedFeatureOverride> {
  public static void injectSegmentManager(SuppressedFeatureOverride instance,
      SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }
}
