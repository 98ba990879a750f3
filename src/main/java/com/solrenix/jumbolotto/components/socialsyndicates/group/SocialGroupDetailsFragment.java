/*
 * Shows one social group's details screen: it loads the group through SocialGroupViewModel,
 * renders its sessions and members in a RecyclerView through GroupDetailsAdapter, and shows or
 * hides the add-session and join controls. The arguments bundle written by the two static
 * factories decides in onCreate whether the group is loaded by id or by token. The id path
 * attaches the member and selection observers as soon as the view exists, while the token path
 * waits for the first successful group load. Tapping join on a session card opens a share-count
 * dialog, and for auto-session sessions a second autoplay dialog, which builds a cart item that
 * CartManager adds before the cart opens. A login started with request code 306 comes back through
 * ActivityResultNotifier and triggers joinGroup.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.JumboFloatingToolTip;
import com.solrenix.jumbolotto.components.common.dialog.Action;
import com.solrenix.jumbolotto.components.common.dialog.CallToActionDialogFragment;
import com.solrenix.jumbolotto.components.common.dialog.DialogChoice;
import com.solrenix.jumbolotto.components.common.dialog.DialogChoiceItem;
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarViewModel;
import com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.MessageDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.GroupSessionCardViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberListDisplayItem;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberListViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberViewHolder;
import com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageView;
import com.solrenix.jumbolotto.components.socialsyndicates.viewmodel.SyndicateInviteMessages;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateTicketHelper;
import com.solrenix.jumbolotto.databinding.SocialGroupDetailsBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.GroupDetailsActivity;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.ui.common.PagingDisplayItem;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.SyndicateCartItemRequestDTO;
import com.solrenix.services.dto.social.AutosessionStatus;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.dto.social.SyndicatePlayerDTO;
import com.solrenix.util.analytics.privacy.PrivacyMode;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost.FragmentViewModels;
import com.solrenix.util.misc.ActivityResultNotifier;

import app.lottery.MessageUtils;
import app.core.api.Labeled;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.OverlayDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * View models and the adapter are created in onCreate and live as long as the fragment, while
 * mBinding exists only between onCreateView and onDestroyView, so anything touching the binding
 * must run while a view is attached.
 */
public class SocialGroupDetailsFragment extends BaseFragment implements Labeled {
    /**
     * Scoped to this fragment through FragmentViewModels, so it keeps its group state across view
     * recreation.
     */
    SocialGroupViewModel mGroupViewModel;
    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance and its avatar state.
     */
    AvatarViewModel mAvatarViewModel;

    @Inject
    CustomerDataManager mCustomerDataManager;
    @Inject
    GroupDetailsAdapter.Factory mAdapterFactory;
    @Inject
    SegmentManager mSegmentManager;
    @Inject
    SessionManager mSessionManager;
    @Inject
    CartManager mCartManager;

    @Inject
    SocialSyndicatesManager mSocialSyndicatesManager;

    /**
     * Despite the name, this holds the loaded group's name, set in onGroupLoaded, and serves as
     * the toolbar title; it is null until the first successful load.
     */
    String mGroupToken;
    /**
     * The current customer's own member entry, found in onGroupLoaded by a case-insensitive id
     * match; it stays null when there is no customer or the customer is not in the member list,
     * and is handed to InviteTipsDialogFragment.
     */
    MemberInfoDialogFragment.MemberInfoArgument mSelectedMember;

    // mInitialized signifies whether those methods that should only be run once per view are done
    boolean mInitialized = false;

    /**
     * Avatar views that already observe the avatar state, so each MemberImageView gets at most one
     * observer; the weak keys let recycled views be collected without being removed here.
     */
    final Set<MemberImageView> mObservedAvatarViews = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * onCreate forwards the immediate-create flag to the view model only when it is true, so false
     * here is the same as leaving it unset.
     */
    public static SocialGroupDetailsFragment createWithGroupId(@NonNull String groupId, boolean immediateCreate) {
        Bundle args = new Bundle();
        args.putString("ARG_GROUP_ID", groupId);
        args.putBoolean("ARG_IMMEDIATE_CREATE", immediateCreate);
        SocialGroupDetailsFragment f = new SocialGroupDetailsFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * No immediate-create flag is stored, so onCreate reads it as false; this path also makes
     * onActivityResultReceived join the group after a successful login.
     */
    public static SocialGroupDetailsFragment createWithGroupToken(@NonNull String groupToken) {
        Bundle args = new Bundle();
        args.putString("ARG_GROUP_TOKEN", groupToken);
        SocialGroupDetailsFragment f = new SocialGroupDetailsFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Returns null before the group loads; onGroupLoaded calls refreshToolbar after it sets the
     * name.
     */
    @Override
    public String getToolbarTitle() {
        return this.mGroupToken;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because the observers and click handlers reach the views
        // through it after this method returns.
        SocialGroupDetailsBinding binding = mBinding = SocialGroupDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    SocialGroupDetailsBinding mBinding;

    @Override
    public void onDestroyView() {
        // Resetting the flag lets the next view run subscribeToViewModel again, because the
        // earlier observers were bound to the destroyed view's lifecycle owner and are gone.
        mBinding = null;
        mInitialized = false;
        super.onDestroyView();
    }

    @Override
    public void injectDependencies() {
        // Fills the @Inject fields from the activity's component; mAdapterFactory must be set
        // before onCreate builds the adapter.
        ComponentHolder.componentFor(requireActivity()).injectSocialGroupDetails(this);
    }

    GroupDetailsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPrivacyMode(PrivacyMode.EXCLUDE);
        // Uses the activity as owner, so the avatar view model outlives this fragment.
        ViewModelProvider viewModels = ViewModelProviders.of(requireActivity(), viewModelFactory);
        mAvatarViewModel = viewModels.get(AvatarViewModel.class);
        mGroupViewModel = FragmentViewModels.getViewModel(this, SocialGroupViewModel.class);
        // 306 is the same request code that onBuyMoreClicked passes to openLogin, so the login
        // result for that flow arrives in onActivityResultReceived.
        ActivityResultNotifier.getNotifier(getActivity())
                .registerListenerForRequest(306, this, this::onActivityResultReceived);

        // The arguments must have been set, as both factories do; the id is checked first, and
        // when neither key is present nothing is loaded here.
        if (getArguments().containsKey("ARG_GROUP_ID")) {
            String mGroupId = getArguments().getString("ARG_GROUP_ID");
            mGroupViewModel.setGroupId(mGroupId);
        } else if (getArguments().containsKey("ARG_GROUP_TOKEN")) {
            String groupToken = getArguments().getString("ARG_GROUP_TOKEN");
            mGroupViewModel.loadSyndicate(groupToken);
        }

        if (getArguments().getBoolean("ARG_IMMEDIATE_CREATE", false)) {
            mGroupViewModel.setImmediateCreate(true);
        }
        // Observes the fragment's lifecycle, not the view's, so the group is refreshed with true
        // on every resume, the first one included.
        getLifecycle()
                .addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onResume(@NonNull LifecycleOwner owner) {
                        mGroupViewModel.refreshGroup(true);
                    }
                });

        // Built once per fragment and reused for every new view; the three listener fields are
        // final and set during construction, so they are already non-null here.
        mAdapter = mAdapterFactory.create(mMemberListener, mMemberInfoListener, mCartListener, mGroupViewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mBinding.recycler.getContext()));
        // Half-padding edges on all four sides of every card except the member list and divider
        // item types, which get their own spacing below.
        mBinding.recycler.addItemDecoration(
                new ListEdgeDecoration.Builder()
                        .setSpacingResource(mBinding.recycler.getResources(), R.dimen.form_card_padding_half)
                        .showTop(true)
                        .showLeft(true)
                        .showRight(true)
                        .showBottom(true)
                        .toFilter(
                                ViewTypeFilter.excludingViewTypes(R.layout.view_syndicate_member_list, R.layout.fragment_ticket_detail_divider_item)
                        )
                        .build()
        );

        // The member list item gets full padding on top and right only, with its top spacing
        // adjusted when the item above it is removed.
        mBinding.recycler.addItemDecoration(
                new ListEdgeDecoration.Builder()
                        .setSpacingResource(mBinding.recycler.getResources(), R.dimen.form_card_padding)
                        .mutateTopWhenAboveRemoved(true)
                        .showLeft(false)
                        .showBottom(false)
                        .toFilter(
                                ViewTypeFilter.ofViewType(R.layout.view_syndicate_member_list)
                        )
                        .build()
        );

        // Full spacing between cards on the remaining sides, again excluding the member list and
        // divider types.
        mBinding.recycler.addItemDecoration(
                new SpacingDecoration.Builder()
                        .setSpacing(mBinding.recycler.getResources(), R.dimen.form_card_padding)
                        .showTop(false)
                        .showLeft(false)
                        .toFilter(
                                ViewTypeFilter.excludingViewTypes(R.layout.view_syndicate_member_list, R.layout.fragment_ticket_detail_divider_item)
                        )
                        .build()
        );

        // Draws a white overlay only behind MemberListDisplayItem entries.
        mBinding.recycler.addItemDecoration(new OverlayDecoration(view.getContext(), R.color.white, item -> item instanceof MemberListDisplayItem));

        mBinding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        // With no item animator, adapter updates such as selection changes redraw rows in place
        // without change animations.
        mBinding.recycler.setItemAnimator(null);

        // The token path defers this until onGroupLoaded, because its group must be resolved
        // first.
        if (getArguments().containsKey("ARG_GROUP_ID")) {
            subscribeToViewModel();
        }

        // Every observer here is bound to the view lifecycle owner, so all are removed when the
        // view is destroyed and added again for the next view.
        mAvatarViewModel.getAvatarUpdated().observe(getViewLifecycleOwner(), this::showAvatarUploadError);
        mGroupViewModel.getGroupResult().observe(getViewLifecycleOwner(), this::onGroupLoaded);
        mGroupViewModel.getActionResult().observe(getViewLifecycleOwner(), this::onLeaveResult);
        mGroupViewModel.getErrorMessages().observe(getViewLifecycleOwner(), this::showGroupErrorDialog);
        // A customer id change refilters the adapter's member list and recomputes which buttons
        // show.
        mCustomerDataManager.getCustomerIdLiveData().observe(getViewLifecycleOwner(), this::onAvatarChanged);
        mGroupViewModel.getRefreshEvent().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        mGroupViewModel.getGroupUpdates().observe(getViewLifecycleOwner(), this::onInviteAccepted);
        mGroupViewModel.getGroupChanges().observe(getViewLifecycleOwner(), this::onInviteDeclined);
        mBinding.addSessionButton.setOnClickListener(this::onInviteButtonClicked);
        mBinding.joinGroupButton.setOnClickListener(this::onJoinButtonClicked);
        mBinding.actionSettings.setOnClickListener(this::onOpenDrawerClicked);
    }


    /**
     * Observers are attached here at most once per view. A screen opened by id calls this from
     * onViewCreated. A screen opened by token calls it from onGroupLoaded after the first
     * successful load. The flag stops a later reload from adding duplicate observers.
     */
    private void subscribeToViewModel() {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        mGroupViewModel.getMemberResults().observe(getViewLifecycleOwner(), this::updateMembersPaging);
        mGroupViewModel.getSelectedMembers().observe(getViewLifecycleOwner(), this::updateMemberSelection);
        mGroupViewModel.getActionResult().observe(getViewLifecycleOwner(), this::handleJoinResult);
    }

    private void onOpenDrawerClicked(View v) {
        openDrawer();
    }

    private void onJoinButtonClicked(View v) {
        joinGroup();
    }

    private void onInviteButtonClicked(View v) {
        openSession();
    }

    /**
     * A group emitted by getGroupChanges is deleted by its id, and the loading cover switches into
     * its loading state.
     */
    private void onInviteDeclined(@NonNull GroupDTO group) {
        mGroupViewModel.deleteGroup(group.getId());
        mBinding.loadingCover.showLoading(false);
    }

    /**
     * A group emitted by getGroupUpdates is left by its id, and the loading cover switches into
     * its loading state.
     */
    private void onInviteAccepted(@NonNull GroupDTO group) {
        mGroupViewModel.leaveGroup(group.getId());
        mBinding.loadingCover.showLoading(false);
    }

    /**
     * The flag value is ignored: any refresh event opens the session screen.
     */
    private void onLoadingChanged(Boolean loading) {
        openSession();
    }

    /**
     * Pull-to-refresh passes false where onResume passes true; the spinner is stopped by
     * onGroupLoaded on success.
     */
    private void onRefresh() {
        mGroupViewModel.refreshGroup(false);
    }

    /**
     * A null customer id is passed on to the adapter's filter as well.
     */
    private void onAvatarChanged(@Nullable String customerId) {
        mAdapter.setMemberFilter(customerId);
        updateButtons();
    }

    /**
     * Both layouts are hidden first, so with no loaded group they stay hidden, and the settings
     * action is then left as it was.
     */
    private void updateButtons() {
        mBinding.addLayout.setVisibility(View.GONE);
        mBinding.joinLayout.setVisibility(View.GONE);

        ResultOrError<GroupDTO, List<MessageDTO>> groupDTOListResultOrError = mGroupViewModel.getGroupResult().getValue();
        if (groupDTOListResultOrError != null && groupDTOListResultOrError.isResultType()) {

            // Only the Open status shows the settings action; any other status hides it.
            boolean isOpen = groupDTOListResultOrError.getResult().getStatus().equals(GroupDTO.Status.Open);
            mBinding.actionSettings.setVisibility(isOpen ? View.VISIBLE : View.GONE);

            // Add needs every condition at once; for example, a logged-in admin of an open group
            // whose account can organise sees it, while the same admin without organise rights
            // does not.
            mBinding.addLayout.setVisibility((mSocialSyndicatesManager.canOrganise() && mSessionManager.isLoggedIn() && isOpen && groupDTOListResultOrError.getResult().isAdmin(mCustomerDataManager.getCustomerId())) ? View.VISIBLE : View.GONE);
            // Join shows only to a logged-in customer who is not yet a member of an open group;
            // organise rights and admin state play no part.
            mBinding.joinLayout.setVisibility((mSessionManager.isLoggedIn() && isOpen && !(groupDTOListResultOrError.getResult().isMember(mCustomerDataManager.getCustomerId()))) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only screens opened by token join after a successful login result; a failed or cancelled
     * result does nothing.
     */
    private void onActivityResultReceived(ActivityResultNotifier.Result result) {
        // Join group as soon as we receive a successful result
        if (result.isOk()) {
            if (getArguments().containsKey("ARG_GROUP_TOKEN")) {
                joinGroup();
            }
        }
    }

    /**
     * Reached on every emission of the group result, reloads included, so the steps below have to
     * be safe to repeat.
     */
    private void onGroupLoaded(@Nullable ResultOrError<GroupDTO, List<MessageDTO>> result) {
        if (result == null) {
            return;
        }
        // A result-type value whose group is null also takes the error branch.
        if (result.isResultType() && result.getResult() != null) {
            // Does nothing after the first call for the current view, so reloads add no observers.
            subscribeToViewModel();
            mAdapter.setGroup(result.getResult());

            mGroupToken = result.getResult().getName();
            // Stops at the first member whose id matches the current customer's, ignoring case;
            // with no customer, mSelectedMember keeps its earlier value.
            for (SyndicatePlayerDTO player : result.getResult().getMembers()) {
                if (mCustomerDataManager.getCustomer() != null && player.getId().equalsIgnoreCase(mCustomerDataManager.getCustomer().getId())) {
                    // selected player
                    mSelectedMember = MemberInfoDialogFragment.MemberInfoArgument.fromSyndicatePlayer(player);
                    break;
                }
            }

            refreshToolbar();

            // Hides the loading cover and may request a session refresh, but only once the adapter
            // already holds data.
            if (mAdapter.hasData()) {
                loadNextPage();
            }
            updateButtons();
            mBinding.swipeRefresh.setRefreshing(false);
        } else {
            // Joins the error messages with a space, falling back to the group error string when
            // there are none.
            mBinding.loadingCover.showError(MessageHelper.concatenateMessagesWithDefault(
                getContext(),
                result.getError(),
                " ",
                R.string.social_syndicates_group_error
            ));
        }
    }

    /**
     * On success the host activity is finished; on failure the cover is hidden and the joined
     * messages, or the leave error string, are shown in a Snackbar.
     */
    private void onLeaveResult(@Nullable ResultOrError<?, List<MessageDTO>> result) {
        if (result == null) {
            return;
        }
        if (result.isResultType()) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            mBinding.loadingCover.hide();
            String text = MessageHelper.concatenateMessagesWithDefault(
                    getContext(), result.getError(), " ", R.string.social_syndicates_group_leave_error);
            Snackbar.make(getView(), text, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The cover is always hidden, but a dialog appears only when a subvariant message is found;
     * dismissing it closes this screen and opens the social groups list.
     */
    private void showGroupErrorDialog(List<MessageDTO> errorList) {
        mBinding.loadingCover.hide();
        MessageDTO message = SocialSyndicatesManager.findSubvariantMessage(errorList);
        if (message != null) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
            dialog.setListener(this::finishAfterGroupError);
            dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getName());
        }
    }

    /**
     * Only true shows the dialog; null and false are ignored.
     */
    private void showAvatarUploadError(@Nullable Boolean error) {
        if (error != null && error) {
            GameDialogsKt.createMessageDialog(requireContext(),
                getContext().getString(R.string.avatar_uploading_error_title),
                getContext().getString(R.string.avatar_uploading_error_message)).show();
        }
    }

    /**
     * Despite the method name, this feeds sessions to the adapter; a null result clears them and
     * marks that no more can load.
     */
    private void updateMembersPaging(@Nullable PagedApiTaskHandler.PagedResult pagedResult) {
        if (pagedResult == null) {
            mAdapter.setSessions(null, PagingDisplayItem.LoadMoreState.NoMore);
        } else {
            // Precedence is running, then error, then more available, else NoMore; for example, a
            // finished result with no error and canLoadMore true gives HasMore.
            PagingDisplayItem.LoadMoreState loadingState = PagingDisplayItem.LoadMoreState.NoMore;
            if (pagedResult.isRunning()) {
                loadingState = PagingDisplayItem.LoadMoreState.Loading;
            } else if (pagedResult.error() != null) {
                loadingState = PagingDisplayItem.LoadMoreState.Error;
            } else if (pagedResult.canLoadMore()) {
                loadingState = PagingDisplayItem.LoadMoreState.HasMore;
            }
            mAdapter.setSessions(pagedResult.result(), loadingState);

            if (mAdapter.hasData()) {
                loadNextPage();
            }
        }
    }

    /**
     * A null set becomes an empty one, so the adapter never receives null.
     */
    private void updateMemberSelection(Set<String> pagedResult) {
        if (pagedResult == null) {
            mAdapter.setSelectedSessionIds(Collections.emptySet());
        } else {
            mAdapter.setSelectedSessionIds(pagedResult);
        }
    }

    /**
     * Hides the loading cover every time, whether or not a refresh follows.
     */
    private void loadNextPage() {
        mBinding.loadingCover.hide();

        // requestRefresh runs only when the view model reports a pending refresh request and the
        // add-session button is enabled.
        if (mGroupViewModel.consumeRefreshRequest()) {
            if(mBinding.addSessionButton.isEnabled()) {
                mGroupViewModel.requestRefresh();
            }
        }
    }

    /**
     * Observes the same action result as onLeaveResult; success finishes the activity, and failure
     * shows a Snackbar with the generic error string as fallback.
     */
    private void handleJoinResult(@Nullable ResultOrError<?, List<MessageDTO>> result) {
        if (result == null) {
            return;
        }
        if (result.isResultType()) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            mBinding.loadingCover.hide();
            String text = MessageHelper.concatenateMessagesWithDefault(
                    getContext(), result.getError(), " ", R.string.global_general_error_page_generic_error_message);
            Snackbar.make(this.getView(), text, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing until the adapter holds a group or when the host is not a GroupDetailsActivity.
     */
    void openDrawer() {
        if (mAdapter.getGroup() != null && getActivity() instanceof GroupDetailsActivity) {
            ((GroupDetailsActivity) getActivity()).showGroupList();
        }
    }

    /**
     * Passes the first session held by the adapter, or null when the adapter is missing or has no
     * sessions, along with the loaded group.
     */
    void openSession() {
        SessionDetailsDTO selectedSession = (mAdapter == null || mAdapter.getSessions() == null || mAdapter.getSessions().size() <= 0) ? null : mAdapter.getSessions().get(0);
        navigator.openGroupSession(mGroupViewModel.getGroupResult().getValue().getResult(), selectedSession);
    }

    /**
     * The cover enters its loading state before the checks; a join request is sent, using the
     * group's join token, only when the group is loaded and its status is Open.
     */
    void joinGroup() {
        mBinding.loadingCover.showLoading(false);
        ResultOrError<GroupDTO, List<MessageDTO>> groupDTOListResultOrError = mGroupViewModel.getGroupResult().getValue();
        if (groupDTOListResultOrError != null && groupDTOListResultOrError.isResultType() && groupDTOListResultOrError.getResult().getStatus().equals(GroupDTO.Status.Open)) {
            mGroupViewModel.joinGroup(groupDTOListResultOrError.getResult().getJoinToken());
        }
    }

    /**
     * Closes this screen, then opens the social groups list.
     */
    private void finishAfterGroupError(MessageDialogFragment messageDialogFragment) {
        getActivity().finish();
        navigator.openSocialGroups();
    }

    /**
     * Same two steps as finishAfterGroupError, used for the dialog shown when adding to the cart
     * fails.
     */
    private void finishAfterJoinError(MessageDialogFragment messageDialogFragment) {
        getActivity().finish();
        navigator.openSocialGroups();
    }

    /**
     * Handles taps on session cards built by the adapter.
     */
    final GroupSessionCardViewHolder.Listener mCartListener = new GroupSessionCardViewHolder.Listener() {
        @Override
        public void onJoinClicked(@NonNull GroupSessionCardViewHolder viewHolder, @NonNull SessionDetailsDTO session) {
            // The click is tracked before the dialog opens; a null cart item coming back from the
            // dialog is dropped in addToCart.
            AnalyticsUtil.INSTANCE.segmentTrackSocialProductClicked(session, ProductSource.LOTTO_PARTY_SESSION_VIEW_JOIN);
            showAddToCartDialog(
                getContext(),
                session,
                getChildFragmentManager(),
                cartItem -> addToCart(session, cartItem));
        }

        private void addToCart(SessionDetailsDTO session, SyndicateCartItemRequestDTO cartItem) {
            if (cartItem != null) {
                addSessionToCart(session, cartItem);
            }
        }

        @Override
        public void onItemClicked(@NonNull GroupSessionCardViewHolder viewHolder, @NonNull SessionDetailsDTO session) {
            navigator.openSessionDetails(session);
        }

        @Override
        public void onMembersClicked(@NonNull GroupSessionCardViewHolder viewHolder) {
            // The session id from the view holder is used as the ticket code.
            navigator.openTicketByCode(viewHolder.getSessionId());
        }

        @Override
        public void onBuyMoreClicked(@NonNull GroupSessionCardViewHolder viewHolder, @NonNull GroupDTO group, @NonNull SessionDetailsDTO session) {
            AnalyticsUtil.INSTANCE.trackSocialSessionJoin();
            // Request code 306 matches the listener registered in onCreate, so a successful login
            // leads to joinGroup on token-opened screens.
            navigator.openLogin(306, 4);
        }
    };

    /**
     * The session is marked selected while the cart request runs and deselected in the
     * continuation, whatever the outcome; the change reaches the adapter through
     * getSelectedMembers and updateMemberSelection.
     */
    private void addSessionToCart(SessionDetailsDTO session, SyndicateCartItemRequestDTO cartItem) {
        mGroupViewModel.selectMember(session.getSessionId());
        mCartManager.addItem(cartItem, new CartManager.ProductAddedExtras(null, ProductAddedSource.LOTTO_PARTY_GROUP_DETAILS_LIST_MODAL.toValue()))
                .continueWith(t -> {
                    mGroupViewModel.deselectMember(session.getSessionId());
                    // A faulted or cancelled task shows a subvariant message dialog when one can
                    // be extracted, otherwise a generic toast.
                    if (t.isFaulted() || t.isCancelled()) {
                        List<MessageDTO> messages = MessageUtils.extractMessages(t.getError());
                        MessageDTO message = SocialSyndicatesManager.findSubvariantMessage(messages);
                        if (message != null) {
                            MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
                            dialog.setListener(this::finishAfterJoinError);
                            dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getName());
                        } else {
                            Toast.makeText(getContext(), getString(R.string.global_general_error_page_generic_error_message), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // On success the add is tracked with the session's price per share and the
                        // chosen share count, then the cart opens.
                        AnalyticsUtil.INSTANCE.trackAddToCartSocialSyndicate(
                            session.getLotteryKey(),
                            session.getSessionId(),
                            null,
                            session.getPricePerShare(),
                            cartItem.getNumShares());
                        navigator.openCart();
                    }
                    return null;
                }, HandlerExecutor.getMainExecutor());

    }

    /**
     * Handles taps inside the member list row.
     */
    final MemberListViewHolder.MemberListListener mMemberListener = new MemberListViewHolder.MemberListListener() {
        @Override
        public void onMemberClick(@NonNull MemberListViewHolder viewHolder, MemberViewHolder memberViewHolder) {
            // Member types other than the three handled cases do nothing.
            switch (memberViewHolder.getMemberType()) {
                case MEMBER:
                case JOINER:
                    // The admin flag is the current customer's admin state; the last argument is
                    // true only when the group has more than one admin.
                    navigator.showMemberInfo(getChildFragmentManager(),
                        MemberInfoDialogFragment.MemberInfoArgument.fromMember(
                            mAdapter.getGroup().getName(),
                            mAdapter.getGroup().getId(),
                            memberViewHolder,
                            mGroupViewModel.getGroupResult().getValue().getResult().isAdmin(mCustomerDataManager.getCustomerId()),
                            mGroupViewModel.getGroupResult().getValue().getResult().getAdminMembers().size() > 1));
                    break;
                case INVITING:
                    // Shares a no-session invite only when both a customer and a loaded group
                    // exist; otherwise the tap does nothing.
                    CustomerDTO customer = mCustomerDataManager.getCustomer();
                    GroupDTO group = mAdapter.getGroup();
                    if (customer != null && group != null) {
                        String message = SyndicateInviteMessages.buildNoSessionInviteMessage(
                                requireContext(),
                                group,
                                customer
                        );
                        SyndicateInviteMessages.shareInvite(requireActivity(), message);
                    }
                    break;
            }
        }

        @Override
        public void onTooltipClick(@NonNull MemberListViewHolder viewHolder, JumboFloatingToolTip tooltip) {

        }

        @Override
        public void onAvatarClick(@NonNull MemberListViewHolder viewHolder, @NonNull MemberImageView image) {
            // Avatars are applied only when the AVATAR feature is usable.
            if (mSegmentManager.canUse(AppFeature.AVATAR)) {
                // add returns true only the first time a view is seen, so that view gets one
                // observer, which delivers the current value once the owner is started; later taps
                // apply the current value directly when one exists.
                if (mObservedAvatarViews.add(image)) {
                    mAvatarViewModel.getAvatarState().observe(getViewLifecycleOwner(), image::applyAvatar);
                } else if (mAvatarViewModel.getAvatarState().getValue() != null) {
                    image.applyAvatar(mAvatarViewModel.getAvatarState().getValue());
                }
            }
        }
    };

    /**
     * The tapped row is ignored; the dialog always shows mSelectedMember.
     */
    final MemberListViewHolder.InviteTipsListener mMemberInfoListener = memberViewHolder -> showSelectedMemberDialog(memberViewHolder);

    private void showSelectedMemberDialog(MemberListViewHolder viewHolder) {
        InviteTipsDialogFragment.showDialog(getChildFragmentManager(), mSelectedMember);
    }

    /**
     * A null selection ends the flow; otherwise the chosen key is the share count, from 1 to 100
     * as built in buildShareCountDialog.
     */
    public static void showAddToCartDialog(Context context, @NonNull SessionDetailsDTO sessionDetails, FragmentManager fm, final Consumer<SyndicateCartItemRequestDTO> cartItemConsumer) {
        CallToActionDialogFragment dialog = buildShareCountDialog(context, sessionDetails);

        dialog.setActionListener((allFragment, action, selection) -> {
            if (selection == null) {
                return;
            }
            final int shareCount = selection.getKey();
            // Only sessions whose auto-session status is On get the second dialog; every other
            // status builds a non-recurring item at once.
            if (sessionDetails.getAutosessionStatus().equals(AutosessionStatus.On)) {
                // Action ids 1 and 2 here must match the cases in the switch below.
                CallToActionDialogFragment autoplayDialog = buildAutoplayDialog(
                    context,
                    1,
                    2,
                    shareCount
                );
                autoplayDialog.setActionListener((autoplayFragment, autoplayAction, autoplaySelection) -> {
                    // A null action ends the flow without building a cart item.
                    if (autoplayAction == null) {
                        return;
                    }
                    // For example, choosing 3 shares and then action 1 builds
                    // forRecurringSyndicate(cartItemId, true, 3), while action 2 builds the same
                    // item with false; any other id does nothing.
                    switch (autoplayAction.getId()) {
                        case 1:
                            SyndicateCartItemRequestDTO payForFuture =
                                    SyndicateCartItemRequestDTO.forRecurringSyndicate(sessionDetails.getSessionCartItemId(), true, shareCount)
                                            .build();
                            cartItemConsumer.accept(payForFuture);
                            break;
                        case 2:
                            SyndicateCartItemRequestDTO justOneRequest =
                                    SyndicateCartItemRequestDTO.forRecurringSyndicate(sessionDetails.getSessionCartItemId(), false, shareCount)
                                            .build();
                            cartItemConsumer.accept(justOneRequest);
                            break;
                    }
                });
                autoplayDialog.show(fm, CallToActionDialogFragment.class.getName());
            } else {
                SyndicateCartItemRequestDTO request =
                        SyndicateCartItemRequestDTO.forRecurringSyndicate(sessionDetails.getSessionCartItemId(), false, shareCount)
                                .build();
                cartItemConsumer.accept(request);
            }
        });
        dialog.show(fm, CallToActionDialogFragment.class.getName());
    }

    /**
     * Builds one continue action with id 1 and a 100-item share picker.
     */
    public static CallToActionDialogFragment buildShareCountDialog(Context context, @NonNull SessionDetailsDTO sessionDetails) {
        List<Action> actions = new ArrayList<>();
        actions.add(new Action(1, context.getString(R.string.social_syndicates_session_multi_share_continue), Action.ActionStyle.PRIMARY));

        List<DialogChoiceItem> socialChoices = new ArrayList<>();
        // Each choice's key and label are i, with a plural text and a price of the per-share price
        // passed through multiply2 with i and then formatted; for example, i = 4 gives key 4,
        // label "4" and the four-share total.
        for (int i = 1; i <= 100; i++) {
            String resultString = context.getResources()
                    .getQuantityString(R.plurals.social_syndicates_session_add_cart_shares_count, i, i);
            socialChoices.add(
                    new DialogChoiceItem(
                            i,
                            String.valueOf(i),
                            resultString,
                            FormatUtil.formatMonetaryValue(sessionDetails.getPricePerShare().multiply2(i))
                    )
            );
        }
        DialogChoice socialChoice = new DialogChoice(socialChoices, context.getString(R.string.social_syndicates_session_multi_share_title), 1);

        return CallToActionDialogFragment.newInstanceWithActions(
                R.drawable.how_many_shares,
                context.getString(R.string.social_syndicates_session_multi_share_title),
                context.getString(R.string.social_syndicates_session_multi_share_body),
                actions,
                socialChoice,
                "Social Add To Cart Shares Screen"
        );
    }

    /**
     * The caller picks both action ids, and showAddToCartDialog's switch depends on them; the body
     * embeds the plural share-count text for shareCount.
     */
    public static CallToActionDialogFragment buildAutoplayDialog(Context context, int autoPlayId, int default_id, int shareCount) {
        List<Action> actions = new ArrayList<>();
        actions.add(new Action(autoPlayId, context.getString(R.string.social_syndicates_session_add_cart_autoplay), Action.ActionStyle.PRIMARY));
        actions.add(new Action(default_id, context.getString(R.string.social_syndicates_session_add_cart_default), Action.ActionStyle.TERTIARY));
        String resultString = context.getResources().getQuantityString(R.plurals.social_syndicates_session_add_cart_shares_count, shareCount, shareCount);
        return CallToActionDialogFragment.newInstanceWithActions(
                R.drawable.dont_let_the_party_end,
                context.getString(R.string.social_syndicates_session_add_cart_title),
                context.getString(R.string.social_syndicates_session_add_cart_body, resultString),
                actions,
                null,
                "Social Add To Cart AutoPlay Screen");
    }

    /**
     * A fixed label for this screen, separate from the toolbar title.
     */
    @Override
    public String getLabel() {
        return "Social Group Details Screen";
    }
}
