/*
 * Builds NotificationsViewModel from two providers, taking a repository and a segment manager from
 * them on each get(). create wraps the providers in a new factory. newInstance builds a view model
 * from given instances, which lets code outside this package construct it, since the constructor
 * is package-private.
 */
package com.solrenix.jumbolotto.components.notifications;

import com.solrenix.jumbolottolibrary.components.InAppNotificationManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<InAppNotificationManager> repositoryProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  public NotificationsViewModel_Factory(Provider<InAppNotificationManager> repositoryProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Both providers are queried on every call, in repository-then-segment-manager order.
    return newInstance(repositoryProvider.get(), segmentManagerProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<InAppNotificationManager> repositoryProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    return new NotificationsViewModel_Factory(repositoryProvider, segmentManagerProvider);
  }

  public static NotificationsViewModel newInstance(InAppNotificationManager repository,
      SegmentManager segmentManager) {
    return new NotificationsViewModel(repository, segmentManager);
  }
}
