/*
 * Fills a MyDetailsFragment's segmentManager field. Each injectMembers call resolves the stored
 * SegmentManager provider once and writes the value through injectSegmentManager.
 */
package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

public final class MyDetailsFragmentInjector implements MembersInjector<MyDetailsFragment> {

    /**
     * Static setter with no check; a null value is stored unchanged.
     */
    public static void injectSegmentManager(MyDetailsFragment instance,
            SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public MyDetailsFragmentInjector(javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<MyDetailsFragment> create(javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new MyDetailsFragmentInjector(segmentManagerProvider);
  }

  @Override
  public void injectMembers(MyDetailsFragment instance) {
    // Resolution happens during injection, not on first use, so a provider that throws makes the
    // injection fail.
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}
