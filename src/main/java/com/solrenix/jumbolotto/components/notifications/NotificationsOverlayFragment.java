/*
 * Shows in-app notification cards in a bottom-up list and hides the whole fragment view whenever
 * the list is empty. onCreate builds the adapter once per fragment and, only when the feature is
 * enabled, observes the view model's merged notification stream. Each emission is filtered into
 * card items and handed to the adapter, which diffs them into the list. A tapped card action goes
 * through the adapter to the view model for tracking, then to the link handler, with a custom tab
 * as the fallback. The adapter outlives each view: it is attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.solrenix.jumbolotto.components.notifications;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.api.Marker;
import app.recycler.decor.HorizontalMarginDecoration;
import app.recycler.decor.ListEdgeDecoration;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolotto.components.links.AppLinkSource;
import com.solrenix.jumbolotto.components.notifications.recycler.NotificationCardViewHolder;
import com.solrenix.jumbolotto.components.notifications.recycler.NotificationItem;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.ui.CustomTabsHelper;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.dto.herdalert.NotificationActionDTO;
import com.solrenix.services.dto.herdalert.NotificationDTO;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotificationsOverlayFragment extends BaseFragment implements Marker {

    @BindView(R.id.recyclerNotification)
    RecyclerView mRecycler;

    /**
     * Set by NotificationsOverlayFragmentInjector during injectDependencies, and used only when a
     * card action that has links is tapped.
     */
    AppLinkHandler linkHandler;

    NotificationsAdapter adapter;

    NotificationsViewModel viewModel;

    /**
     * A null result and an error result both clear the list, so a failed fetch hides the overlay
     * instead of leaving old cards on screen. The error is only logged at debug level.
     */
    private void onNotificationsResult(ResultOrError<List<NotificationDTO>, Exception> result) {
        if (result == null) {
            adapter.setNotifications(null);
        } else if (result.isResultType()) {
            adapter.setNotifications(result.getResult());
        } else {
            Timber.d(result.getError(), "Ignoring error retrieving notifications");
            adapter.setNotifications(null);
        }
    }

    public static NotificationsOverlayFragment newInstance() {
        return new NotificationsOverlayFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new NotificationsAdapter();
        // Only the whole-data onChanged callback is overridden, so visibility is recomputed here
        // only when the adapter reports that kind of change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The adapter lives as long as the fragment, so this can fire before onCreateView
                // or after the view is destroyed, when getView() is null.
                if (getView() != null) {
                    getView().setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Scoping the view model to this fragment keeps it, and its cached merged LiveData, across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel.class);
        // When the feature is off nothing is observed, so the adapter stays empty and the view
        // stays GONE. The observer is tied to the fragment's lifecycle, not the view's, and is
        // registered once per onCreate.
        if (viewModel.isNotificationsEnabled()) {
            viewModel.getNotifications().observe(this, this::onNotificationsResult);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications_overlay, container, false);
    }

    @Override
    public void onDestroyView() {
        mRecycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // reverseLayout is true, so the first item sits at the bottom and the list grows upward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, true);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new HorizontalMarginDecoration(view.getContext(), R.dimen.form_card_padding, true));
        ListEdgeDecoration.Builder edgeDecorationBuilder = new ListEdgeDecoration.Builder();
        edgeDecorationBuilder.setIncludeEdges(true);
        edgeDecorationBuilder.setDoubleEdges(false);
        edgeDecorationBuilder.setSpacingResource(view.getResources(), R.dimen.form_card_padding_half);
        // Reverse is set to match the reversed layout manager, so the edge spacing lands on the
        // correct ends.
        edgeDecorationBuilder.setReverse(true);
        edgeDecorationBuilder.setIncludeUnattached(true);
        mRecycler.addItemDecoration(edgeDecorationBuilder.build());
        // The data observer only reacts to later changes, so the visibility is set here as well.
        // For example, a recreated view whose adapter already holds two cards is shown at once.
        view.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void injectDependencies() {
        // Injection goes through the activity's component, which fills linkHandler on this
        // fragment.
        ComponentHolder.componentFor(getActivity()).injectNotificationsOverlay(this);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * An inner class, so it can reach the fragment's viewModel, linkHandler and getContext().
     */
    class NotificationsAdapter extends DiffDisplayItemAdapter {

        NotificationsAdapter() {
            // Every card built by this factory sends its action taps to handleAction below.
            registerViewHolderFactory(NotificationCardViewHolder.class,
                    NotificationCardViewHolder.factory((notificationId, action) -> handleAction(notificationId, action)));
        }

        private void handleAction(String notificationId, NotificationActionDTO action) {
            // Tracking runs for every action, including dismiss-only ones, before any navigation.
            viewModel.trackNotificationAction(notificationId, action.getId());
            // A dismiss-only action stops after tracking. Otherwise the deep link goes to the link
            // handler first, and the plain link opens in a custom tab only when the handler
            // returns false.
            if (!action.hasNoLinks()
                    && !linkHandler.handleUriFromSource(AppLinkSource.UNKNOWN, Uri.parse(action.getDeepLink()), ProductSource.HERD_ALERT)) {
                CustomTabsHelper.openCustomTab(getContext(), action.getLink());
            }
        }

        void setNotifications(List<NotificationDTO> notifications) {
            List<NotificationItem> items = new ArrayList<>();
            if (notifications != null) {
                for (NotificationDTO notification : notifications) {
                    // Notifications without an id, or with null or empty actions, are dropped. For
                    // example, three DTOs where one has no actions give two items. A null list
                    // gives an empty list, which clears the cards.
                    if (notification.getId() == null || notification.getActions() == null || notification.getActions().size() <= 0) {
                        continue;
                    }
                    // The notification id is passed as the item's identity for diffing.
                    items.add(new NotificationItem(notification.getId(), notification));
                }
            }
            updateItems(items);
        }
    }
}
