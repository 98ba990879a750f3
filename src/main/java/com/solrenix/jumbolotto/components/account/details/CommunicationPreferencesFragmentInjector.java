/*
 * Fills a CommunicationPreferencesFragment's segmentManager field. create wraps a SegmentManager
 * provider, and each injectMembers call resolves it once and writes the result through
 * injectSegmentManager.
 */
package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

public final class CommunicationPreferencesFragmentInjector implements MembersInjector<CommunicationPreferencesFragment> {

    /**
     * Plain field write with no check, so a null SegmentManager is stored as is; callers that
     * already hold a SegmentManager can use it directly.
     */
    public static void injectSegmentManager(CommunicationPreferencesFragment instance,
            SegmentManager segmentManager) {
        instance.segmentManager = segmentManager;
    }

  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public CommunicationPreferencesFragmentInjector(javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<CommunicationPreferencesFragment> create(javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new CommunicationPreferencesFragmentInjector(segmentManagerProvider);
  }

  @Override
  public void injectMembers(CommunicationPreferencesFragment instance) {
    // get runs on every injection, so whether fragments share one SegmentManager depends on how
    // the provider scopes it.
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}
