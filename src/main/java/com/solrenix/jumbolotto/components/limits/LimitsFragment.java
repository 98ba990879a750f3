/*
 * Shows the user's gambling limits as tabs of a view pager: spend limits always, and the deposit
 * (pre-commitment) tab only while the view model reports it available. The outer fragment zips the
 * view model's spend and pre-commitment states into one pair and uses it to rebuild the tab set,
 * select the tab the hosting activity asked for, and move the loading cover between loading,
 * errors and content. Each tab is a ListFragment subclass that observes its own state, builds a
 * list of display items for a diffing adapter, and opens child dialogs to set, edit or delete a
 * limit. Pull-to-refresh asks the view model to reload and stops the spinner when no fetch starts
 * or a state that is not loading arrives.
 */
package com.solrenix.jumbolotto.components.limits;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.limits.recycler.LimitCardViewHolder;
import com.solrenix.jumbolotto.components.limits.recycler.LimitItem;
import com.solrenix.jumbolotto.components.limits.recycler.SetLimitCardViewHolder;
import com.solrenix.jumbolotto.components.limits.recycler.SetLimitItem;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.LimitsActivity;
import com.solrenix.jumbolotto.screen.TranslationTextActivity;
import com.solrenix.jumbolotto.utils.variant.ResolvableVariantTemplate;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.jumbolottolibrary.utils.lifecycle.ZipLiveData;
import com.solrenix.services.dto.limit.LimitType;
import com.solrenix.services.dto.limit.SpendLimitDTO;
import com.solrenix.services.dto.limit.SpendLimitPeriodDTO;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.lottery.MessageUtils;
import app.core.ui.pager.PagerAdapter;
import app.recycler.decor.ListEdgeDecoration;
import app.core.api.Labeled;
import app.core.api.Marker;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class LimitsFragment extends BaseFragment implements ViewModelHost, Marker {

    /**
     * Looked up in onCreate through ViewModelHost; the same class is looked up by the tab
     * fragments and dialogs.
     */
    LimitsViewModel viewModel;
    /**
     * Created in onCreate rather than with the view, so the page list and its pre-commitment flag
     * outlive a view recreation.
     */
    LimitsPagerAdapter pagerAdapter;

    // Whether the tab requested by the activity has already been selected.
    boolean hasSetInitialTab = false;
    // Pre-commitment availability seen on the last state update.
    boolean lastDepositEnabled = false;

    /**
     * Covers the pager and switches between loading, error and content states in applyState and
     * onLoadingRetry.
     */
    @BindView(R.id.loadingCover)
    LoadingCoverLayout mLoadingCoverLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;

    public static LimitsFragment newInstance() {
        return new LimitsFragment();
    }

    /**
     * Receives the zipped pair. It starts as (null, null) and each source fills only its half, so
     * nothing happens until both the spend and pre-commitment states have emitted at least once.
     */
    private void applyState(Pair pair) {
        if (pair == null) {
            return;
        }
        LimitsViewModel.SpendLimitState spendState = (LimitsViewModel.SpendLimitState) pair.first;
        LimitsViewModel.PreCommitmentState preCommitState = (LimitsViewModel.PreCommitmentState) pair.second;
        if (spendState == null || preCommitState == null) {
            return;
        }
        // Despite its name, this is the availability flag, not a state object.
        boolean preCommitmentState = preCommitState.isPreCommitmentAvailable();
        // Rebuilds the pages only when the flag actually changes, so repeated states with the same
        // availability leave the pager alone.
        pagerAdapter.setPreCommitmentVisible(preCommitmentState);

        // If pre-commitment availability has changed (or no tab was selected yet), the page set
        // may have changed, so select the tab requested by the activity again.
        if (!hasSetInitialTab || preCommitmentState != lastDepositEnabled) {
            // The activity's selected tab is 0 for spend and 1 for pre-commitment. Any other
            // value, or a host that is not a LimitsActivity, leaves the current page unchanged.
            if (getActivity() instanceof LimitsActivity) {
                switch (((LimitsActivity) getActivity()).getSelectedTab()) {
                    case 1:
                        // Passing false jumps straight to the page without a scroll animation.
                        mViewPager.setCurrentItem(pagerAdapter.getPositionOf(LimitsPagerAdapter.preCommitmentTab._getKey()), false);
                        break;
                    case 0:
                        mViewPager.setCurrentItem(pagerAdapter.getPositionOf(LimitsPagerAdapter.spendLimitsTab._getKey()), false);
                        break;
                }
            }

            // Set even when no tab was chosen, so selection is retried only when availability
            // flips. For example, false then true reselects once, and true then true does not.
            hasSetInitialTab = true;
        }
        // Recorded after the check above so the next update compares against this one.
        lastDepositEnabled = preCommitmentState;

        // Because pre-commitments can change the page count - toggle tab visibility.
        updateTabVisibility();

        // Show the first loading error, or the content once both states are loaded.
        if (spendState.getLoadingError() != null) {
            // A spend error wins over a pre-commitment error. Content is shown only when neither
            // has an error and both are loaded; otherwise the cover keeps its current state.
            mLoadingCoverLayout.showErrors(MessageUtils.extractMessages(spendState.getLoadingError()));
        } else if (preCommitState.getLoadingError() != null) {
            mLoadingCoverLayout.showErrors(MessageUtils.extractMessages(preCommitState.getLoadingError()));
        } else if (spendState.isLoaded() && preCommitState.isLoaded()) {
            mLoadingCoverLayout.showContent();
        }
    }

    /**
     * Puts the cover back into loading and asks for both states again. Their next emissions reach
     * applyState through the zipped data, which replaces the loading view.
     */
    private void onLoadingRetry() {
        mLoadingCoverLayout.showLoading(true);
        viewModel.loadSpendLimitState(false);
        viewModel.loadPreCommitmentState(false);
    }

    /**
     * A count of 1 means only the spend tab exists, so the tab strip is hidden rather than showing
     * a single tab.
     */
    void updateTabVisibility() {
        mTabLayout.setVisibility(pagerAdapter.getCount() == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // Used by ViewModelHost lookups from this fragment to build LimitsViewModel.
        return viewModelFactory;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.limits_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only this flag. lastDepositEnabled is not saved and restarts at false, so when
        // pre-commitment is available the first state after recreation still reselects the
        // activity's tab.
        if (savedInstanceState != null) {
            hasSetInitialTab = savedInstanceState.getBoolean("HAS_SET_INITIAL_TAB");
        }

        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, LimitsViewModel.class);
        // Uses the child fragment manager because the tab fragments are children of this fragment.
        pagerAdapter = new LimitsPagerAdapter(getContext(), getChildFragmentManager());

        // Combine the spend limit and pre-commitment states into one pair, updated by either source.
        ZipLiveData data = new ZipLiveData<>();
        // Seeds a non-null pair because each zip function below reads a field of the current
        // value.
        data.setValue(new Pair<>(null, null));
        // Each source replaces only its own half. For example, spend S1 gives (S1, null), then
        // pre-commitment P1 gives (S1, P1), then spend S2 gives (S2, P1).
        data.zip(viewModel.getSpendLimitState(),
                (ZipLiveData.Zip<LimitsViewModel.SpendLimitState, Pair>) (current, state) -> new Pair<>(state, current.second));
        data.zip(viewModel.getPreCommitmentState(),
                (ZipLiveData.Zip<LimitsViewModel.PreCommitmentState, Pair>) (current, state) -> new Pair<>(current.first, state));
        // With the fragment as lifecycle owner, values arrive only while it is started, which is
        // after onViewCreated has bound the pager, tabs and cover that applyState touches.
        data.observe(this, (Observer<Pair>) this::applyState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_limits, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads.
        outState.putBoolean("HAS_SET_INITIAL_TAB", hasSetInitialTab);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is attached before the tab layout is linked. With auto-refresh on, the tab
        // strip rebuilds itself whenever updateTabs changes the page set.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager, true);
        // Starts covered. applyState later swaps this for errors or content, and the retry
        // listener re-enters loading.
        mLoadingCoverLayout.showLoading(true);
        mLoadingCoverLayout.setListener(this::onLoadingRetry);

        // Before any state arrives the adapter holds only the spend page, so the strip starts
        // hidden.
        updateTabVisibility();
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectLimits(this);
    }

    @Override
    public boolean hasViewModel(Class<? extends ViewModel> modelClass, String viewModelKey) {
        // Claims LimitsViewModel and any subclass, whatever key is asked for.
        return LimitsViewModel.class.isAssignableFrom(modelClass);
    }

    /**
     * Base list of limit cards with pull-to-refresh.
     */
    public abstract static class ListFragment extends BaseFragment {
        /**
         * Created in onCreate, so it outlives view recreations and is reattached to each new
         * RecyclerView in onViewCreated.
         */
        ListItemAdapter displayAdapter;
        LimitsViewModel viewModel;

        @BindView(R.id.swipe_refresh)
        SwipeRefreshLayout mSwipeRefreshLayout;

        @BindView(R.id.recycler)
        RecyclerView mRecyclerView;

        /**
         * Hooks that subclasses fill in: the card and set-limit listeners in ListItemAdapter call
         * these, and the swipe-refresh layout calls onRefresh.
         */
        abstract void onSetLimitClicked();

        abstract void onDeleteLimit(SpendLimitPeriodDTO periodDTO);

        abstract void onEditLimit(SpendLimitPeriodDTO periodDTO);

        abstract void onRefresh();

        /**
         * Diffing adapter that renders text items, limit cards and set-limit cards, routing card
         * actions to the enclosing fragment's hooks.
         */
        class ListItemAdapter extends DiffDisplayItemAdapter {

            ListItemAdapter() {

                // Covers the heading and section title items that each subclass puts in its lists.
                TextItemViewHolder.registerDefault(this);

                registerViewHolderFactory(LimitCardViewHolder.class, LimitCardViewHolder.creator(new LimitCardViewHolder.LimitCardListener() {
                    @Override
                    public void onMoreInfo(LimitItem item) {
                        // The text id is built from the lowercased period name. A period named
                        // "Weekly" opens "spend-limits.system-spend-limit.weekly", and this prefix
                        // is used for every card, including customer ones.
                        getActivity().startActivity(TranslationTextActivity.Companion.intentForTextId(getActivity(),
                                "spend-limits.system-spend-limit." + item.period.getNameOrEmpty().toLowerCase(),
                                R.string.account_summary_text_spend_limits));
                    }

                    @Override
                    public void onEdit(LimitItem item) {
                        onEditLimit(item.period);
                    }

                    @Override
                    public void onDelete(LimitItem item) {
                        onDeleteLimit(item.period);
                    }
                }));

                // The clicked item is ignored; every set-limit card triggers the same hook.
                registerViewHolderFactory(SetLimitCardViewHolder.class, SetLimitCardViewHolder.creator(this::handleSetLimitClick));
            }

            private void handleSetLimitClick(SetLimitItem item) {
                onSetLimitClicked();
            }

            /**
             * Replaces the whole list; the diffing base adapter works out which rows changed.
             */
            void submitItems(List<DisplayItem<?>> items) {
                updateItems(items);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The adapter and view model are set up before onViewCreated, and subclass onCreate
            // overrides rely on viewModel being set once super.onCreate returns.
            displayAdapter = new ListItemAdapter();
            viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, LimitsViewModel.class);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_limits_list, container, false);
        }

        @Override
        public void onDestroyView() {
            // The adapter outlives the view, so it is detached first to release the old
            // RecyclerView before the views are torn down.
            mRecyclerView.setAdapter(null);
            super.onDestroyView();
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Pull-to-refresh goes to the subclass, which reloads its own state.
            mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ListEdgeDecoration.Builder decorationBuilder = new ListEdgeDecoration.Builder();
            decorationBuilder.setIncludeEdges(true);
            decorationBuilder.setDoubleEdges(true);
            // The spacing between cards and at the list edges comes from the half form-card
            // padding dimension.
            decorationBuilder.setSpacingResource(getResources(), R.dimen.form_card_padding_half);
            mRecyclerView.addItemDecoration(decorationBuilder.build());
            // With no item animator, rows updated by diffing change in place without fades or
            // moves.
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(displayAdapter);
        }
    }

    /**
     * Displays the deposit limit (pre-commitment) when pre-commitment is available, or the option
     * to set one.
     */
    public static class DepositLimitsFragment extends ListFragment implements Labeled {

        /**
         * Built once in onCreate and placed first in every list this fragment submits.
         */
        TextDisplayItem headingItem;

        /**
         * A single instance reused in every list. Only the deposit type and a false flag go into
         * it, and the flag never changes here.
         */
        SetLimitItem setLimitItem = new SetLimitItem(LimitType.DEPOSIT, false);

        public static class DepositDeleteDialogFragment extends AppCompatDialogFragment implements Marker {

            private void onDeleteCancelled(DialogInterface dialog, int which) {
                this.dismiss();
            }

            /**
             * On confirm, asks the view model to refresh the pre-commitment, but only when the
             * dialog's parent is a DepositLimitsFragment. The dialog is dismissed either way.
             */
            private void onDeleteConfirmed(DialogInterface dialog, int which) {
                if (getParentFragment() instanceof DepositLimitsFragment) {
                    ViewModelHost.FragmentViewModels.getViewModel(this, LimitsViewModel.class).refreshPreCommitment();
                }
                this.dismiss();
            }

            /**
             * The tag is the class's simple name; a new dialog is shown on every call.
             */
            public static void showDialog(FragmentManager fragmentManager) {
                DepositDeleteDialogFragment fragment = new DepositDeleteDialogFragment();
                fragment.show(fragmentManager, DepositDeleteDialogFragment.class.getSimpleName());
            }

            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.limits_limit_card_action_delete);
                builder.setMessage(R.string.limits_confirm_delete_message);
                builder.setNegativeButton(R.string.limits_confirm_delete_cancel, this::onDeleteCancelled);
                builder.setPositiveButton(R.string.limits_confirm_delete_confirm, this::onDeleteConfirmed);
                return builder.create();
            }
        }

        /**
         * Null values from the error data are ignored; anything else is shown as messages with a
         * failure toast.
         */
        private void showError(Exception error) {
            if (error != null) {
                MessageUtils.showMessages(getContext(), MessageUtils.extractMessages(error), true, R.string.global_toast_failed);
            }
        }

        /**
         * Always begins with the heading. If pre-commitment is unavailable the heading is the only
         * item; otherwise one set-limit card or one limit card follows.
         */
        private void bindDepositState(LimitsViewModel.PreCommitmentState state) {
            if (state == null) {
                return;
            }

            List<DisplayItem<?>> items = new ArrayList<>();
            items.add(headingItem);

            if (state.isPreCommitmentAvailable()) {
                // Without a pre-commitment in place, offer to set one; otherwise show it.
                if (state.getPreCommitment() == null || state.getPreCommitment().getLimit() == null) {
                    items.add(setLimitItem);
                } else {

                    // The card uses the default period, has no spent or remaining amounts, and
                    // takes the pending limit and completion date only when a pending change
                    // exists. Its last flag follows the state's updating status.
                    LimitItem limitItem = new LimitItem("LimitsFragment.displayItems.depositLimit",
                            LimitType.DEPOSIT,
                            SpendLimitPeriodDTO.getDefault(),
                            state.getPreCommitment().getLimit(),
                            null,
                            null,
                            state.getPreCommitment().getPending() == null ? null : state.getPreCommitment().getPending().getLimit(),
                            state.getPreCommitment().getPending() == null ? null : state.getPreCommitment().getPending().getCompletionDate(),
                            true,
                            false,
                            true,
                            state.isUpdating()
                    );
                    items.add(limitItem);
                }
            }

            displayAdapter.submitItems(items);

            // The spinner is cleared here only once a state that is not loading arrives; onRefresh
            // clears it when no fetch started.
            if (!state.isLoading() && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The heading is built after super.onCreate, and the observers below emit only once
            // the fragment starts, so bindDepositState never sees a null heading.
            headingItem = TextDisplayItem.createUnspaced("heading", TextFactoryKt.textRes(R.string.limits_deposit_limit_blurb),
                    0,
                    -1);

            viewModel.getPreCommitmentState().observe(this, this::bindDepositState);

            // Errors arrive on their own data, apart from the state, so they show as messages
            // without changing the list.
            viewModel.getPreCommitmentError().observe(this, this::showError);
        }

        @Override
        public void injectDependencies() {
            ComponentHolder.componentFor(requireActivity()).injectLimitsDialog(this);
        }

        @Override
        void onSetLimitClicked() {
            // Setting and editing open the same amount dialog; the period is not used for deposit
            // limits.
            PreCommitmentDialogFragment.showAmountDialog(getChildFragmentManager());
        }

        @Override
        void onDeleteLimit(SpendLimitPeriodDTO periodDTO) {
            // The period is ignored; the delete dialog carries no arguments.
            DepositDeleteDialogFragment.showDialog(getChildFragmentManager());
        }

        @Override
        void onEditLimit(SpendLimitPeriodDTO periodDTO) {
            PreCommitmentDialogFragment.showAmountDialog(getChildFragmentManager());
        }

        @Override
        void onRefresh() {
            // A false result means no fetch is under way, so the spinner stops here. Otherwise
            // bindDepositState stops it when the next state that is not loading arrives.
            boolean preCommitFetch = viewModel.loadPreCommitmentState(false);

            if (!preCommitFetch) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public String getLabel() {
            return "Deposit Limits Screen";
        }

        /**
         * Null, because this fragment is shown inside a tab and the outer fragment supplies the
         * toolbar title.
         */
        @Override
        public String getToolbarTitle() {
            // No title of its own inside the tabs.
            return null;
        }
    }

    /**
     * Displays the system and customer spend limits, or the option to set a customer limit.
     */
    public static class SpendLimitsFragment extends ListFragment implements Labeled {

        /**
         * Set in onCreate and put first in every list that bindSpendState submits.
         */
        TextDisplayItem headingItem;

        public static class SpendDeleteDialogFragment extends AppCompatDialogFragment implements Marker {

            private void onDeleteCancelled(DialogInterface dialog, int which) {
                this.dismiss();
            }

            /**
             * Reads the period id from the arguments. If it is missing or null, nothing is sent to
             * the view model, but the dialog still closes.
             */
            private void onDeleteConfirmed(DialogInterface dialog, int which) {
                String id = null;
                Bundle args = getArguments();
                if (args != null && args.containsKey("id")) {
                    id = args.getString("id");
                }
                if (id != null) {
                    ViewModelHost.FragmentViewModels.getViewModel(this, LimitsViewModel.class).changeSpendLimit(id);
                }
                this.dismiss();
            }

            /**
             * The id goes into the arguments bundle, so it is still there when the dialog is
             * recreated and confirmed later.
             */
            public static void showDialog(FragmentManager fragmentManager, SpendLimitPeriodDTO period) {
                SpendDeleteDialogFragment fragment = new SpendDeleteDialogFragment();
                Bundle args = new Bundle();
                args.putString("id", period.getId());
                fragment.setArguments(args);

                fragment.show(fragmentManager, SpendDeleteDialogFragment.class.getSimpleName());
            }

            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState) {
                // requireContext throws if the dialog is not attached, where getContext would pass
                // null to the builder.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(R.string.limits_limit_card_action_delete);
                builder.setMessage(R.string.limits_confirm_delete_message);
                builder.setNegativeButton(R.string.limits_confirm_delete_cancel, this::onDeleteCancelled);
                builder.setPositiveButton(R.string.limits_confirm_delete_confirm, this::onDeleteConfirmed);
                return builder.create();
            }
        }

        private void showError(Exception error) {
            if (error != null) {
                MessageUtils.showMessages(getContext(), MessageUtils.extractMessages(error), true, R.string.global_toast_failed);
            }
        }

        /**
         * Stops the spinner before building the list. Items go in this order: heading, the system
         * title with system cards if any exist, the customer title, then customer cards or one
         * set-limit card. For example, one system limit and no customer limits give 5 items.
         */
        private void bindSpendState(LimitsViewModel.SpendLimitState state) {
            if (state == null){
                return;
            }

            if (!state.isLoading() && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            ArrayList<DisplayItem<?>> items = new ArrayList<>();
            items.add(headingItem);

            if (state.getSystemSpendLimits() != null
                    && state.getSystemSpendLimits().size() > 0){

                items.add(TextDisplayItem.createWithBackground("system_spend_heading",
                        ResolvableVariantTemplate.wrap(TextFactoryKt.textRes(R.string.limits_global_spend_limit_title)), DisplayItemSpacing.NONE, 0, -1, 0));

                for (SpendLimitDTO systemSpendLimit : state.getSystemSpendLimits()) {
                    // Skipped and logged, since both the item id and the busy check below need the
                    // period.
                    if (systemSpendLimit.getPeriod() == null) {
                        // A limit without a period can't be displayed.
                        timber.log.Timber.d("Spend limit state not valid for display: %s", systemSpendLimit);
                        continue;
                    }

                    // The id combines the section and the lowercased period name, so a daily
                    // system limit becomes "LimitsFragment.displayItems.system.daily" and stays
                    // apart from the customer card for the same period.
                    LimitItem limitItem = new LimitItem("LimitsFragment.displayItems.system." + systemSpendLimit.getPeriod().getNameOrEmpty().toLowerCase(),
                            LimitType.SPEND,
                            systemSpendLimit.getPeriod(),
                            systemSpendLimit.getLimit(),
                            systemSpendLimit.getAmountSpent(),
                            systemSpendLimit.getRemainingAmount(),

                            systemSpendLimit.getPending() == null ? null : systemSpendLimit.getPending().getLimit(),
                            systemSpendLimit.getPending() == null ? null : systemSpendLimit.getPending().getCompletionDate(),

                            false,
                            true,
                            false,
                            state.getBusyLimitPeriods().contains(systemSpendLimit.getPeriod().getId())
                    );
                    items.add(limitItem);
                }
            }

            // The customer section is always here.
            items.add(TextDisplayItem.createWithBackground("customer_spend_heading",
                    ResolvableVariantTemplate.wrap(TextFactoryKt.textRes(R.string.limits_personal_spend_limit_title)), DisplayItemSpacing.NONE, 0, -1, 0));

            if (state.getCustomerSpendLimits() != null
                    && state.getCustomerSpendLimits().size() > 0) {
                for (SpendLimitDTO customerSpendLimit : state.getCustomerSpendLimits()) {
                    if (customerSpendLimit.getPeriod() == null) {
                        // A limit without a period can't be displayed.
                        timber.log.Timber.d("Spend limit state not valid for display: %s", customerSpendLimit);
                        continue;
                    }

                    LimitItem limitItem = new LimitItem("LimitsFragment.displayItems.customer." + customerSpendLimit.getPeriod().getNameOrEmpty().toLowerCase(),
                            LimitType.SPEND,
                            customerSpendLimit.getPeriod(),
                            customerSpendLimit.getLimit(),
                            customerSpendLimit.getAmountSpent(),
                            customerSpendLimit.getRemainingAmount(),

                            customerSpendLimit.getPending() == null ? null : customerSpendLimit.getPending().getLimit(),
                            customerSpendLimit.getPending() == null ? null : customerSpendLimit.getPending().getCompletionDate(),

                            true,
                            false,
                            true,
                            state.getBusyLimitPeriods().contains(customerSpendLimit.getPeriod().getId())
                    );
                    items.add(limitItem);
                }
            } else {
                // No customer limits yet: offer to set one in the spend section.
                items.add(new SetLimitItem(LimitType.SPEND, state.isSpendLimitRequired()));
            }
            displayAdapter.submitItems(items);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            headingItem = TextDisplayItem.createUnspaced("heading",
                    ResolvableVariantTemplate.wrap(TextFactoryKt.textRes(R.string.limits_spend_limit_blurb)),
                    0, -1);
            viewModel.getSpendLimitState().observe(this, this::bindSpendState);
            viewModel.getSpendLimitError().observe(this, this::showError);
        }

        @Override
        public void injectDependencies() {
            ComponentHolder.componentFor(requireActivity()).injectLimitsOption(this);
        }

        @Override
        void onSetLimitClicked() {
            // Setting opens the default limit dialog; editing below opens the same dialog for the
            // card's period.
            SpendLimitDialogFragment.showCancellableDefault(getChildFragmentManager());
        }

        @Override
        void onDeleteLimit(SpendLimitPeriodDTO periodDTO) {
            // Passes the period so the dialog can store its id for changeSpendLimit.
            SpendDeleteDialogFragment.showDialog(getChildFragmentManager(), periodDTO);
        }

        @Override
        void onEditLimit(SpendLimitPeriodDTO periodDTO) {
            SpendLimitDialogFragment.showCancellableForPeriod(getChildFragmentManager(), periodDTO);
        }

        @Override
        void onRefresh() {
            // Same pattern as the deposit tab: a false result stops the spinner at once, otherwise
            // bindSpendState stops it when loading ends.
            boolean spendFetch = viewModel.loadSpendLimitState(false);

            if (!spendFetch) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public String getLabel() {
            return "Spend Limits Screen";
        }

        @Override
        public String getToolbarTitle() {
            // No title of its own inside the tabs.
            return null;
        }
    }

    /**
     * Keeps the page list: the spend tab always first, then the pre-commitment tab while
     * _showPreCommitmentTab is set.
     */
    static class LimitsPagerAdapter extends PagerAdapter {

        /**
         * Built once in the static block and shared by every adapter. The outer fragment finds
         * each tab's position through its key.
         */
        static final PagerItem spendLimitsTab;
        static final PagerItem preCommitmentTab;
        boolean _showPreCommitmentTab = false;

        LimitsPagerAdapter(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager);
            // The flag starts false, so a new adapter holds only the spend page until
            // setPreCommitmentVisible(true).
            updateTabs();
        }

        /**
         * Rebuilds the full list each time, so the spend page always stays at position 0.
         */
        void updateTabs() {
            List<PagerItem> pages = new ArrayList<>();
            pages.add(spendLimitsTab);
            if (_showPreCommitmentTab) {
                pages.add(preCommitmentTab);
            }
            setPages(pages);
        }

        static {
            PagerItem.Builder spendLimitsTabBuilder = PagerItem.builder();
            // The ids are 0 for spend and 1 for pre-commitment, and each tab builds a new list
            // fragment from its factory.
            spendLimitsTabBuilder.setId(0L);
            spendLimitsTabBuilder.setFragmentFactory(SpendLimitsFragment::new);
            spendLimitsTabBuilder.setTitle(TextFactoryKt.textRes(R.string.limits_spend_limit_title));
            spendLimitsTabBuilder.setName("SPEND_LIMITS");
            spendLimitsTab = spendLimitsTabBuilder.build();

            PagerItem.Builder depositLimitsTabBuilder = PagerItem.builder();
            depositLimitsTabBuilder.setId(1L);
            depositLimitsTabBuilder.setFragmentFactory(DepositLimitsFragment::new);
            depositLimitsTabBuilder.setTitle(TextFactoryKt.textRes(R.string.limits_deposit_limit_title));
            depositLimitsTabBuilder.setName("PRE_COMMITMENT");
            preCommitmentTab = depositLimitsTabBuilder.build();
        }

        /**
         * Compares before updating, so only a real change in the flag makes setPages run.
         */
        void setPreCommitmentVisible(boolean value) {
            if (_showPreCommitmentTab != value) {
                _showPreCommitmentTab = value;

                updateTabs();
            }
        }
    }
}
