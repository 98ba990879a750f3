/*
 * Shows a group's members in a searchable list, with an invite row for admins, and on a tap either
 * shares an invite or opens member info. onCreate builds the adapter and its tap listener,
 * onCreateView wires the recycler and search box, and onViewCreated subscribes to the view model's
 * group result. Each usable result runs updateGroup, which recomputes admin status and pushes the
 * group, the customer id and the avatar flag into the adapter. The adapter rebuilds its whole item
 * list on every setter call. It applies the lowercase name filter and sorts members with the
 * current-member comparator.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.api.Labeled;
import app.recycler.decor.DividerDecoration;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.ViewTypeFilter;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.JumboFloatingToolTip;
import com.solrenix.jumbolotto.components.common.recycler.PagingDisplayItemAdapter;
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarViewModel;
import com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.SyndicateHeadings;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.ExtendedMemberViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.InviteMemberExtendedDisplayItem;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberExtendedDisplayItem;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageView;
import com.solrenix.jumbolotto.components.socialsyndicates.viewmodel.SyndicateInviteMessages;
import com.solrenix.jumbolotto.databinding.SocialGroupMembersBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SyndicatePlayerDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

public class ManageMembersFragment extends BaseFragment implements Labeled {

  /**
   * Group state looked up in onCreate. Its group result is what feeds updateGroup.
   */
  SocialGroupViewModel viewModel;

  ManageMembersAdapter adapter;

  AvatarViewModel avatarViewModel;

  CustomerDataManager customerDataManager;
  SegmentManager segmentManager;

  /**
   * Written only in updateGroup and read by getToolbarTitle. It stays 0 until the first successful
   * result arrives.
   */
  int memberCount;

  GroupDTO group;

  /**
   * Drives both the toolbar string and the adapter's canInvite flag. It stays false until a group
   * arrives.
   */
  boolean isAdmin;

  SocialGroupMembersBinding binding;

  /**
   * Records which avatar views already observe the avatar state, so a view that is bound again
   * does not get a second observer. Weak keys keep this set from holding views alive.
   */
  private final Set<MemberImageView> observedAvatarViews = Collections.newSetFromMap(new WeakHashMap<>());

  /**
   * Each adapter setter below calls refreshItems, so the list is rebuilt after each of the three
   * calls.
   */
  private void updateGroup(GroupDTO g) {
    this.group = g;
    // g must be non-null here; the only caller, onGroupResult, checks that first.
    this.memberCount = g.getMembers()
        .size();
    this.isAdmin = group.isAdmin(customerDataManager.getCustomerId());
    adapter.setGroup(group, isAdmin);
    adapter.setCurrentCustomerId(customerDataManager.getCustomerId());
    adapter.setAvatarEnabled(segmentManager.canUse(AppFeature.AVATAR));
  }

  private void onGroupResult(ResultOrError<GroupDTO, ?> resource) {
    // Error results and null results are ignored, which leaves the last shown group in place.
    if (resource.isResultType() && resource.getResult() != null) {
      updateGroup(resource.getResult());
    }
  }

  public static ManageMembersFragment newInstance() {
    return new ManageMembersFragment();
  }

  @Override
  public String getToolbarTitle() {
    // For example, an admin of a 4-member group gets the manage-members string formatted with 4,
    // and a non-admin gets the view-members string.
    return getString(isAdmin ? R.string.social_syndicates_group_settings_manage_members : R.string.social_syndicates_group_settings_view_members, memberCount);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, SocialGroupViewModel.class);
    // Scoped to the activity, so the avatar state is shared with other fragments of the same
    // activity.
    this.avatarViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
        .get(AvatarViewModel.class);
    // Built once per fragment instance, so it outlives any single view. onDestroyView only
    // detaches it from the recycler.
    this.adapter = new ManageMembersAdapter(new MemberViewHolder.Listener() {
      @Override
      public void onAvatarBound(MemberViewHolder holder, MemberImageView avatarView) {
        if (segmentManager.canUse(AppFeature.AVATAR)) {
          // add returns true only the first time a view is seen, and that view then follows the
          // LiveData for the current view lifecycle. A view seen before gets the current value
          // applied directly, if a value exists.
          if (observedAvatarViews.add(avatarView)) {
            avatarViewModel.getAvatarState()
                .observe(getViewLifecycleOwner(), avatarView::applyAvatar);
          } else if (avatarViewModel.getAvatarState().getValue() != null) {
            avatarView.applyAvatar(avatarViewModel.getAvatarState().getValue());
          }
        }
      }

      @Override
      public void onInviteTooltipShown(MemberViewHolder holder, JumboFloatingToolTip tooltip) {
        //Nothing
      }

      @Override
      public void onMemberClicked(MemberViewHolder holder) {
        // INVITING shares an invite message, while MEMBER and JOINER open the member info dialog.
        // Any other member type does nothing.
        switch (holder.getMemberType()) {
          case INVITING:
            CustomerDTO customer = customerDataManager.getCustomer();
            // With no customer loaded, the tap does nothing.
            if (customer != null) {
              SyndicateInviteMessages.shareInvite(requireActivity(), SyndicateInviteMessages.buildNoSessionInviteMessage(requireContext(), group, customer));
            }
            break;
          case MEMBER:
          case JOINER:
            navigator.showMemberInfo(
                getChildFragmentManager(),
                MemberInfoDialogFragment.MemberInfoArgument.fromMember(
                    group.getName(),
                    group.getId(),
                    holder,
                    isAdmin,
                    group.getAdminMembers()
                        .size() > 1
                )
            );
            break;
        }
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = SocialGroupMembersBinding.inflate(inflater, container, false);
    binding.recycler.setAdapter(adapter);
    LinearLayoutManager llm = new LinearLayoutManager(binding.recycler.getContext(), LinearLayoutManager.VERTICAL, false);

    binding.recycler.setLayoutManager(llm);

    // The view type filter limits edge spacing to the extended member rows.
    binding.recycler.addItemDecoration(new ListEdgeDecoration.Builder().setIncludeEdges(true)
        .setDoubleEdges(false)
        .setSpacingResource(binding.recycler.getResources(), R.dimen.form_card_padding)
        .setFilter(ViewTypeFilter.ofViewType(R.layout.view_syndicate_member_extended_list_item))
        .build());
    binding.recycler.addItemDecoration(new DividerDecoration(getContext(), R.drawable.gray_divider_vertical));
    binding.searchBar.getEditText()
        .addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable s) {
            // An empty box becomes null, which turns off filtering and brings the invite row back.
            adapter.setFilterText(s.length() > 0 ? s.toString() : null);
          }
        });
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Detaches the long-lived adapter from the recycler being destroyed, before the binding is
    // dropped.
    binding.recycler.setAdapter(null);
    this.binding = null;
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Observing with the view lifecycle owner means each recreated view subscribes afresh, and the
    // old subscription ends with the old view.
    this.viewModel.getGroupResult()
        .observe(getViewLifecycleOwner(), this::onGroupResult);
  }

  @Override
  public void injectDependencies() {
    ComponentHolder.componentFor(requireActivity()).injectManageTicketsInGroup(this);
  }

  @Override
  public String getLabel() {
    return "Social Manage Group Members Screen";
  }

  /**
   * Keeps the group, the invite permission, the current customer id, the avatar flag and the
   * filter. It rebuilds the display items from all of them whenever any one changes.
   */
  static class ManageMembersAdapter extends PagingDisplayItemAdapter {

    private GroupDTO group;
    private boolean canInvite;
    private String currentCustomerId;
    private boolean avatarEnabled;

    private String filterText;

    public ManageMembersAdapter(MemberViewHolder.Listener listener) {
      registerViewHolderFactory(ExtendedMemberViewHolder.class, ExtendedMemberViewHolder.Companion.factory(listener));

    }

    void setAvatarEnabled(boolean avatarEnabled) {
      this.avatarEnabled = avatarEnabled;
      refreshItems();
    }

    void setCurrentCustomerId(String currentCustomerId) {
      this.currentCustomerId = currentCustomerId;
      refreshItems();
    }

    void setGroup(GroupDTO group, boolean canInvite) {
      this.group = group;
      this.canInvite = canInvite;
      refreshItems();
    }

    void setFilterText(String filterText) {
      this.filterText = filterText;
      refreshItems();
    }

    /**
     * Case-insensitive substring match using English lowercasing. For example, the filter "An"
     * matches "Joanna", and a null filter matches every name.
     */
    private boolean matchesFilter(String displayName) {
      return filterText == null || displayName.toLowerCase(Locale.ENGLISH)
          .contains(filterText.toLowerCase(Locale.ENGLISH));
    }

    @Override
    protected void refreshItems() {
      List di = new ArrayList<>();
      List<String> includes = new ArrayList<>();
      // The invite row appears only for admins, and only while no filter text is set.
      if (canInvite && filterText == null) {
        di.add(new InviteMemberExtendedDisplayItem("invite-members"));
      }
      // Until both the group and the customer id are known, the list holds at most the invite row.
      if (group != null && currentCustomerId != null) {
        ArrayList<SyndicatePlayerDTO> members = new ArrayList<>(group.getMembers()
            .size());
        members.addAll(group.getMembers());
        // Sorting a copy leaves the group's own member list in its original order.
        Collections.sort(members, new SyndicateHeadings.CurrentMemberFirstComparator(currentCustomerId));
        for (SyndicatePlayerDTO member : members) {
          if (matchesFilter(member.getDisplayName())) {
            String id = member.getId();
            includes.add(id);
            // The current-user flag compares ids ignoring case, and the admin flag comes from the
            // group for that member's id.
            di.add(new MemberExtendedDisplayItem(
                id,
                null,
                member,
                id.equalsIgnoreCase(currentCustomerId),
                group.isAdmin(id),
                avatarEnabled,
                false,
                0F
            ));
          }
        }
      }
      // Replaces the adapter's contents with the freshly built list.
      updateItems(di);
    }
  }
}
