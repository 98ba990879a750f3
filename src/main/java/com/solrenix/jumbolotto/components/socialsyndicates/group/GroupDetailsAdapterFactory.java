/*
 * Builds a GroupDetailsAdapter for callers that pass the per-screen listeners and the
 * SocialGroupViewModel, and supplies the three shared dependencies from injected Providers. Each
 * create call asks every provider for a value at that moment, so provider scoping decides whether
 * adapters share those instances.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.GroupSessionCardViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberListViewHolder;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import javax.inject.Provider;

public final class GroupDetailsAdapterFactory implements GroupDetailsAdapter.Factory {
  /**
   * Provider of the GroupSessionCardViewHolder.Factory that is passed to each adapter as its fifth
   * constructor argument.
   */
  private final Provider<GroupSessionCardViewHolder.Factory> groupDetailsAdapterFactory;

  private final Provider<SegmentManager> segmentManager;

  private final Provider<BrandingManager> brandingManagerProvider;

  public GroupDetailsAdapterFactory(
      Provider<GroupSessionCardViewHolder.Factory> groupDetailsAdapterFactory,
      Provider<SegmentManager> segmentManager, Provider<BrandingManager> brandingManagerProvider) {
    this.groupDetailsAdapterFactory = groupDetailsAdapterFactory;
    this.segmentManager = segmentManager;
    this.brandingManagerProvider = brandingManagerProvider;
  }

  @Override
  public GroupDetailsAdapter create(MemberListViewHolder.MemberListListener memberListListener,
      MemberListViewHolder.InviteTipsListener inviteTipsListener,
      GroupSessionCardViewHolder.Listener groupMessageListener,
      SocialGroupViewModel viewModel) {
    // The argument order must match the GroupDetailsAdapter constructor. The providers are read
    // here on each call, not once in the factory's constructor.
    return new GroupDetailsAdapter(memberListListener, inviteTipsListener, groupMessageListener, viewModel, groupDetailsAdapterFactory.get(), segmentManager.get(), brandingManagerProvider.get());
  }
}
