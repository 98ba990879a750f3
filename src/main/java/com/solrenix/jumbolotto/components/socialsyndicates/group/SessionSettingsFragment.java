/*
 * Shows settings for one social syndicate session: a recurring-ticket switch for group admins and
 * a paged list of autoplay shares that can be paused or resumed. newInstance puts the session id
 * in the arguments, onCreate reads it to build the view model, and onViewCreated sets up the
 * recycler and observes the view model's LiveData. Observers forward each value to the inner
 * adapter, which stores it and rebuilds the item list only when something changed. Switch changes
 * flow back through onRecurringChanged or onAutoplayChanged, which confirm any disable in a dialog
 * before calling the view model.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import static com.solrenix.util.misc.TextFactoryKt.textRes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.AutoPlayShareDisplayItem;
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.AutoplaySessionViewHolder;
import com.solrenix.jumbolotto.databinding.FragmentSocialSessionSettingsBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.ui.common.CheckableDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.CheckableViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.EmptyDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.EmptyItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.LayoutDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.LayoutViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.PagingDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.PagingViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;

import app.core.api.Labeled;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;
import app.lottery.MessageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class SessionSettingsFragment extends BaseFragment implements Labeled {

    /**
     * Injected as a provider so the factory is only resolved in onCreate, once the session id is
     * known.
     */
    @Inject
    Provider<SessionSettingsViewModel.SessionSettingsViewModelFactory> viewModelFactoryProvider;
    /**
     * Set in onCreate and then read by every observer and click handler; the lint suppression
     * covers the field being non-null only after onCreate.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    SessionSettingsViewModel viewModel;
    SessionSettingsAdapter adapter;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @Nullable
    FragmentSocialSessionSettingsBinding binding;

    public SessionSettingsFragment() {}

    /**
     * Retry hook for the loading cover; it asks the view model to fetch the session again with
     * retry off.
     */
    private void reload() {
        viewModel.loadSession(false);
    }

    /**
     * Null values are skipped. Otherwise the messages pulled from the exception are joined with a
     * space, the generic error string is used when none can be extracted, and the text is shown in
     * a short snackbar.
     */
    private void showError(Exception error) {
        if (error == null) {
            return;
        }
        final String message = MessageHelper.concatenateMessagesWithDefault(
                getContext(),
                MessageUtils.extractMessages(error),
                " ",
                R.string.global_general_error_page_generic_error_message);
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The header is hidden for a null theme; otherwise it is shown with the theme bound.
     */
    private void showBrandTheme(@Nullable BrandTheme brandTheme) {
        if (brandTheme != null) {
            //noinspection ConstantConditions
            binding.header.setVisibility(View.VISIBLE);
            binding.header.bindOffer(brandTheme);
        } else {
            binding.header.setVisibility(View.GONE);
        }
    }

    /**
     * Handles three states of the session result. Null means the first load is still pending, so
     * the loading cover shows. A result hides the cover and tells the adapter whether the customer
     * is an admin (which shows the ticket section) and whether the automatic session is on.
     * Anything else is an error whose messages the cover displays, with reload as its retry
     * action.
     */
    private void onSessionResult(ResultOrError<SessionSettingsViewModel.SessionSettingsState, ImmutableList<MessageDTO>> result) {
        if (result == null) {
            binding.loadingCover.showLoading(true);
        } else if (result.isResultType() && result.getResult() != null) {
            binding.loadingCover.hide();
            SessionDetailsDTO details = result.getResult().getSession();
            adapter.updateTicketSettings(
                    result.getResult().isAdmin(),
                    details.isAutosessionOn());
        } else {
            binding.loadingCover.showErrors(result.getError());
        }
    }

    /**
     * A null busy value counts as not busy.
     */
    private void onBusyChanged(Boolean busy) {
        adapter.setBusy(busy == null ? false : busy.booleanValue());
    }

    /**
     * A null result means there is no autoplay handler, for example when the session has no parent
     * session id, so the adapter shows the empty state. An error is reported in a snackbar, but
     * the adapter still receives whatever pages, running flag and load-more flag the result
     * carries.
     */
    private void onAutoplaysResult(PagedApiTaskHandler.PagedResult<AutoplayDTO> autoplayResults) {
        if (autoplayResults == null) {
            adapter.updateAutoplays(null, false, false);
        } else {
            if (autoplayResults.error() != null) {
                String message = MessageHelper.concatenateMessagesWithDefault(getContext(), MessageUtils.extractMessages(autoplayResults
                        .error()), " ", R.string.global_general_error_page_generic_error_message);
                Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
            }
            adapter.updateAutoplays(
                    autoplayResults.result(),
                    autoplayResults.isRunning(),
                    autoplayResults.canLoadMore());
        }
    }

    /**
     * The id is stored under the same SESSION_ID key that onCreate reads.
     */
    public static SessionSettingsFragment newInstance(String sessionId) {
        Bundle args = new Bundle();
        args.putString("SESSION_ID", sessionId);
        SessionSettingsFragment fragment = new SessionSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Positive-button handler for the autoplay dialog; only this path sends the disable request.
     */
    private void onDisableAutoplayConfirmed(String autoplayId, DialogInterface dialog, int which) {
        viewModel.toggleAutoplay(autoplayId, false);
        dialog.dismiss();
    }

    private void onDisableRecurringConfirmed(DialogInterface dialog, int which) {
        viewModel.setRecurring(false);
        dialog.dismiss();
    }

    /**
     * Enabling an autoplay goes straight to the view model. Disabling opens a confirmation dialog
     * whose cancel button only dismisses it, so no request is made unless the user confirms.
     */
    void onAutoplayChanged(String autoplayId, boolean enabled) {
        if (!enabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.social_syndicates_session_settings_autoplay_disable_title);
            builder.setMessage(R.string.social_syndicates_session_settings_autoplay_disable_description);
            builder.setPositiveButton(R.string.social_syndicates_session_settings_button_disable_confirm, (dialog, which) -> onDisableAutoplayConfirmed(autoplayId, dialog, which));
            builder.setNegativeButton(R.string.social_syndicates_session_settings_button_disable_cancel, (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            viewModel.toggleAutoplay(autoplayId, true);
        }
    }

    /**
     * Uses the same confirm-before-disable flow as onAutoplayChanged, applied to the session's
     * recurring setting.
     */
    void onRecurringChanged(boolean enabled) {
        if (!enabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.social_syndicates_session_settings_recurring_disable_title);
            builder.setMessage(R.string.social_syndicates_session_settings_recurring_disable_description);
            builder.setPositiveButton(R.string.social_syndicates_session_settings_button_disable_confirm, (dialog, which) -> onDisableRecurringConfirmed(dialog, which));
            builder.setNegativeButton(R.string.social_syndicates_session_settings_button_disable_cancel, (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            viewModel.setRecurring(true);
        }
    }

    /**
     * Reads the session id, then creates the adapter and obtains the view model. getString falls
     * back to an empty string when the key is missing, so sessionId is null only when the fragment
     * has no arguments at all. In that case the method returns before creating the adapter or view
     * model.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sessionId = getArguments() == null ? null : getArguments().getString("SESSION_ID", "");
        if (sessionId == null) {
            return;
        }
        adapter = new SessionSettingsAdapter();
        // The session view model needs the session id; every other view model uses the shared factory.
        viewModel = ViewModelProviders.of(
                this,
                new ViewModelProvider.Factory() {
                    // ViewModelProviders only calls this factory when this fragment has no stored
                    // view model of the requested class, so after a configuration change the
                    // existing view model and its loaded state are reused.
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        if (SessionSettingsViewModel.class.isAssignableFrom(modelClass)) {
                            // The unchecked cast holds because this branch is entered only when
                            // modelClass accepts a SessionSettingsViewModel.
                            return (T) viewModelFactoryProvider.get().create(sessionId);
                        }
                        return viewModelFactory.create(modelClass);
                    }
                }
        ).get(SessionSettingsViewModel.class);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectSyndicateGroup(this);
    }

    @Override
    public String getLabel() {
        return "Social Session Settings Screen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSocialSessionSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The view is gone after this point, so the binding is dropped; observers registered with
        // the view lifecycle owner stop at the same time.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Both decorations skip the centered and chip text view types, so those rows get no card
        // spacing. SpacingDecoration adds form_card_padding between items, and ListEdgeDecoration
        // adds the form_card_padding_half dimension at the list edges.
        binding.recycler.addItemDecoration(
                new SpacingDecoration.Builder()
                        .setDoubleEdges(false)
                        .setSpacing(view.getResources(), R.dimen.form_card_padding)
                        .setFilter(ViewTypeFilter.excludingViewTypes(
                                TextItemViewHolder.CenteredTextViewHolder.VIEW_TYPE,
                                TextItemViewHolder.ChipTextViewHolder.VIEW_TYPE))
                        .build());
        binding.recycler.addItemDecoration(
                new ListEdgeDecoration.Builder()
                        .setIncludeEdges(true)
                        .setSpacingResource(view.getResources(), R.dimen.form_card_padding_half)
                        .setFilter(ViewTypeFilter.excludingViewTypes(
                                TextItemViewHolder.CenteredTextViewHolder.VIEW_TYPE,
                                TextItemViewHolder.ChipTextViewHolder.VIEW_TYPE))
                        .build());
        binding.recycler.setAdapter(adapter);
        // With the item animator turned off, the frequent full rebuilds from the adapter replace
        // rows without change animations.
        binding.recycler.setItemAnimator(null);

        binding.loadingCover.setListener(this::reload);
        // Observers use the view lifecycle owner, so a recreated view re-subscribes in
        // onViewCreated without leaving old observers behind. Reading the session result here also
        // triggers the first load in the view model when no result exists yet.
        viewModel.getErrors().observe(getViewLifecycleOwner(), this::showError);
        viewModel.getBrandTheme().observe(getViewLifecycleOwner(), this::showBrandTheme);
        viewModel.getSessionResult().observe(getViewLifecycleOwner(), this::onSessionResult);
        viewModel.getBusy().observe(getViewLifecycleOwner(), this::onBusyChanged);
        viewModel.getAutoplayResults().observe(getViewLifecycleOwner(), this::onAutoplaysResult);
        viewModel.getProcessingIds().observe(getViewLifecycleOwner(), adapter::updateProcessing);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Holds the screen state as plain fields and rebuilds the entire display item list from them
     * in buildItems. Each update method compares incoming values with the stored ones and rebuilds
     * only on a change, so repeated LiveData emissions with equal values do no work.
     */
    class SessionSettingsAdapter extends DiffDisplayItemAdapter {
        private boolean showTicketSettings = false;
        private boolean recurringEnabled = false;
        private boolean busy = false;
        @Nullable
        private List<AutoplayDTO> autoplays = null;
        /**
         * Ids with a pause or resume request in flight; their rows are built in the processing
         * state.
         */
        private Set<String> processingIds = Collections.emptySet();
        private boolean autoplaysLoading = false;
        private boolean canLoadMore = false;

        /**
         * Registers a view holder for each display item type that buildItems can produce. Switch
         * and autoplay toggles are routed back to the fragment, and paging holders get a load-more
         * listener when created.
         */
        public SessionSettingsAdapter() {
            registerViewHolderFactory(
                    CheckableViewHolder.class,
                    CheckableViewHolder.createFactory(
                            (holder, item, checked) -> onCheckableChanged(holder, item, checked)));
            registerViewHolderFactory(
                    AutoplaySessionViewHolder.class,
                    AutoplaySessionViewHolder.createFactory(
                            (item, enabled) -> onAutoplayToggle(item, enabled)));
            registerViewHolder(LayoutViewHolder.class);
            TextItemViewHolder.registerDefault(this);
            registerViewHolderWithCallback(PagingViewHolder.class, holder -> onPagingCreated(holder));
            registerViewHolder(EmptyItemViewHolder.class);
        }

        /**
         * Dispatches on the item label; only the recurring switch built in buildItems is handled,
         * and any other label is just logged.
         */
        private void onCheckableChanged(CheckableViewHolder holder, CheckableDisplayItem item, boolean checked) {
            switch (item.getLabel()) {
                case "recurring":
                    onRecurringChanged(checked);
                    break;
                default:
                    Timber.d("Unhandled item %s", item.getLabel());
            }
        }

        private void onAutoplayToggle(AutoPlayShareDisplayItem item, boolean enabled) {
            onAutoplayChanged(item.id, enabled);
        }

        /**
         * Attaches the load-more listener once, when the holder is created.
         */
        private void onPagingCreated(PagingViewHolder holder) {
            holder.setListener(pagingHolder -> onLoadMore(pagingHolder));
        }

        private void onLoadMore(PagingViewHolder holder) {
            viewModel.requestMoreAutoplays();
        }

        /**
         * Rebuilds only when the value flips, since busy is passed to the recurring switch item.
         */
        void setBusy(boolean busy) {
            if (this.busy != busy) {
                this.busy = busy;
                buildItems();
            }
        }

        /**
         * Builds the list top to bottom: for admins, a ticket heading and the recurring switch;
         * then the autoplay heading, a description only while recurring is on, and the shares
         * title. Below that comes a loading placeholder when nothing is loaded but a load is
         * running, the none layout when the list is null or empty, or one row per autoplay. A
         * paging row follows only for a non-empty list that is loading or has more pages. For
         * example, two autoplays with canLoadMore true and loading false give two rows and an idle
         * paging row.
         */
        void buildItems() {
            List items = new ArrayList<>();
            if (showTicketSettings) {
                items.add(TextDisplayItem.createSimple(
                        "ticket_settings_heading",
                        textRes(R.string.social_syndicates_session_settings_ticket_title),
                        DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                        3,
                        -1));
                items.add(new CheckableDisplayItem(
                        "recurring",
                        textRes(R.string.social_syndicates_session_settings_ticket_create_each_week_title),
                        textRes(R.string.social_syndicates_session_settings_ticket_create_each_week_subtitle),
                        recurringEnabled,
                        busy));
            }
            items.add(TextDisplayItem.createSimple(
                    "autoplay_settings_heading",
                    textRes(R.string.social_syndicates_session_settings_autoplay_title),
                    DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                    3,
                    -1));
            if (recurringEnabled) {
                items.add(TextDisplayItem.createUnspaced(
                        "autoplay_settings_heading_description",
                        textRes(R.string.social_syndicates_session_settings_autoplay_description),
                        3,
                        -1));
            }

            items.add(TextDisplayItem.createPlain(
                    "your_autoplay_shares",
                    textRes(R.string.social_syndicates_session_settings_autoplay_shares_title),
                    DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                    3,
                    -1));
            // The order of checks matters: null with loading shows the placeholder, while null
            // without loading falls through to the none layout.
            if (autoplays == null && autoplaysLoading) {
                items.add(new EmptyDisplayItem("autoplays_loading"));
            } else if (autoplays == null || autoplays.size() == 0) {
                items.add(new LayoutDisplayItem("autoplay_none", R.layout.view_holder_social_static_autoplay_none));
            } else {
                for (AutoplayDTO autoplay : autoplays) {
                    // Each row takes the autoplay id and is marked as processing when that id is
                    // in processingIds.
                    items.add(new AutoPlayShareDisplayItem(autoplay.getAutoplayId(), autoplay, processingIds.contains(autoplay.getAutoplayId())));
                }
            }
            if (autoplays != null && autoplays.size() > 0 && (autoplaysLoading || canLoadMore)) {
                items.add(
                        new PagingDisplayItem(
                                "autoplay_paging",
                                textRes(R.string.social_syndicates_session_settings_autoplay_load_more),
                                autoplaysLoading));
            }
            updateItems(items);
        }

        /**
         * ObjectsCompat.equals treats two null lists as equal; a change in the list or in either
         * flag triggers a rebuild.
         */
        void updateAutoplays(@Nullable List<AutoplayDTO> autoplays, boolean loading, boolean canLoadMore) {
            if (!ObjectsCompat.equals(autoplays, this.autoplays)
                    || this.autoplaysLoading != loading
                    || this.canLoadMore != canLoadMore) {
                this.autoplays = autoplays;
                this.autoplaysLoading = loading;
                this.canLoadMore = canLoadMore;
                buildItems();
            }
        }

        /**
         * A null set is treated as empty. Sets are compared by content, so a republished set with
         * the same ids does nothing.
         */
        void updateProcessing(Set<String> processingIds) {
            if (processingIds == null) {
                processingIds = Collections.emptySet();
            }
            if (!ObjectsCompat.equals(this.processingIds, processingIds)) {
                this.processingIds = processingIds;
                buildItems();
            }
        }

        /**
         * showTicketSettings receives the admin flag from the session state, so non-admins never
         * see the recurring switch.
         */
        void updateTicketSettings(boolean showTicketSettings, boolean recurringEnabled) {
            if (this.showTicketSettings != showTicketSettings || this.recurringEnabled != recurringEnabled) {
                this.showTicketSettings = showTicketSettings;
                this.recurringEnabled = recurringEnabled;
                buildItems();
            }
        }
    }
}
