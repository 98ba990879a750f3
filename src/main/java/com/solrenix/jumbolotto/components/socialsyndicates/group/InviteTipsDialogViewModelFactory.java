/*
 * Builds InviteTipsDialogViewModel objects from a social syndicates manager and a segment manager.
 * The static create wraps the two providers in a factory. get() asks each provider for a value on
 * every call and passes both to newInstance. newInstance can also be called directly with ready
 * objects.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteTipsDialogViewModelFactory implements Factory<InviteTipsDialogViewModel> {
  private final Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  public InviteTipsDialogViewModelFactory(
      Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    this.socialSyndicatesManagerProvider = socialSyndicatesManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static InviteTipsDialogViewModelFactory create(
      Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider,
      Provider<SegmentManager> segmentManagerProvider) {
    return new InviteTipsDialogViewModelFactory(socialSyndicatesManagerProvider, segmentManagerProvider);
  }

  public static InviteTipsDialogViewModel newInstance(SocialSyndicatesManager socialSyndicatesManager,
      SegmentManager segmentManager) {
    return new InviteTipsDialogViewModel(socialSyndicatesManager, segmentManager);
  }

  @Override
  public InviteTipsDialogViewModel get() {
    // The providers are read here rather than in the constructor, so each get() receives whatever
    // the providers hand out at that moment.
    return newInstance(socialSyndicatesManagerProvider.get(), segmentManagerProvider.get());
  }
}
