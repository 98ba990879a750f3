/*
 * Fills the segmentManager field of an already-created DepositExtraFundsDialogFragment, using a
 * SegmentManager taken from the stored provider at each injectMembers call.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

public final class DepositExtraFundsDialogFragment_MembersInjector implements MembersInjector<DepositExtraFundsDialogFragment> {
  /**
   * Writes the field directly, so segmentManager on the fragment must stay visible to this
   * package; it can be called without an injector instance.
   */
  public static void injectSegmentManager(DepositExtraFundsDialogFragment instance,
      SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }

  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public DepositExtraFundsDialogFragment_MembersInjector(javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<DepositExtraFundsDialogFragment> create(javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new DepositExtraFundsDialogFragment_MembersInjector(segmentManagerProvider);
  }

  @Override
  public void injectMembers(DepositExtraFundsDialogFragment instance) {
    injectSegmentManager(instance, segmentManagerProvider.get());
  }
}
