/*
 * Builds the notification settings screen as a recycler list with a block of channel rows or a
 * system-settings link row, then one row per lottery summarising its alerts. loadContent fetches
 * alerts through PushMessagingManager after a Play Services check, or skips them when the
 * commercial-lotteries feature is off. onResume separately feeds channel statuses into the same
 * adapter. Either input triggers rebuildItems, which builds the whole list and diffs it in. A tap
 * on a lottery row goes from its view holder through the adapter's listener to onSettingsChanged.
 */
package com.solrenix.jumbolotto.components.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.api.Labeled;
import app.recycler.decor.DividerDecoration;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.SpacingDecoration;
import app.recycler.decor.ViewTypeFilter;

import bolts.Task;

import com.solrenix.jumbolotto.JumboBaseRecyclerFragment;
import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.settings.recycler.NotificationChannelLinkDisplayItem;
import com.solrenix.jumbolotto.components.settings.recycler.NotificationChannelLinkViewHolder;
import com.solrenix.jumbolotto.components.settings.recycler.NotificationLinkDisplayItem;
import com.solrenix.jumbolotto.components.settings.recycler.NotificationLinkViewHolder;
import com.solrenix.jumbolotto.components.settings.recycler.NotificationSettingItem;
import com.solrenix.jumbolotto.components.settings.recycler.NotificationSettingViewHolder;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.notification.ChannelStatus;
import com.solrenix.jumbolotto.utils.notification.NotificationChannelHelper;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing;
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.TitleSubtitleDisplayItem;
import com.solrenix.jumbolottolibrary.ui.common.TitleSubtitleViewHolder;
import com.solrenix.jumbolottolibrary.utils.PlayServicesUtil;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.AlertDTO;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.result.AlertListResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.MultiValueMap;
import com.solrenix.util.misc.TextFactoryKt;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.inject.Provider;

public class NotificationSettingsFragment extends JumboBaseRecyclerFragment<NotificationSettingsFragment.NotificationSettingsAdapter> implements Labeled {

    /**
     * Stored as providers and passed to every NotificationSettingViewHolder, which calls get() on
     * each bind. The adapter constructor reads both from this fragment, so injection has to happen
     * before an adapter is created.
     */
    Provider<BrandingManager> lotteryProvider;
    Provider<ImageLoader> imageLoaderProvider;
    /**
     * pushMessagingManager serves both the Play Services check and the alert request;
     * segmentManager decides whether alerts are requested at all.
     */
    PushMessagingManager pushMessagingManager;
    SegmentManager segmentManager;

    public static NotificationSettingsFragment newInstance() {
        return new NotificationSettingsFragment();
    }

    /**
     * Without the commercial-lotteries feature no request is made. alertsByLottery stays null, so
     * the list holds only the channel block or the link row, and loading completes at once.
     */
    @Override
    protected void loadContent(JumboBaseRefreshableContentFragment.LoadDataSource source) {
        if (segmentManager.canUse(AppFeature.COMMERCIAL_LOTTERIES)) {
            loadAlerts(source);
        } else {
            getAdapter().rebuildItems();
            onLoadComplete();
        }

    }

    /**
     * When Play Services is unavailable, an error with an action is shown and onLoadComplete is
     * not called. Otherwise getAlerts gets true only for AUTOMATIC and RESUME_STATE loads, and
     * false for any other source, including ERROR_RETRY. Its result is handled on the main
     * executor, so onAlertsLoaded can touch views and the adapter directly.
     */
    private void loadAlerts(JumboBaseRefreshableContentFragment.LoadDataSource source) {
        // Get latest status of Play Services
        PlayServicesUtil.ServiceCheckResult playServicesStatus = pushMessagingManager.getPlayServicesStatus();
        if (!playServicesStatus.isAvailable()) {
            showErrorWithDetail(playServicesStatus.getErrorMessageString(getActivity()), playServicesStatus.getErrorActionString(getActivity()));
            // Resolution is attempted only when the user retried from the error, never on an
            // automatic load.
            if (source == JumboBaseRefreshableContentFragment.LoadDataSource.ERROR_RETRY) {
                // On retry, prompt for error resolution
                if (playServicesStatus.isUserResolvable()) {
                    playServicesStatus.resolve(getActivity());
                }
            }
        } else {
            // Check server for alert settings
            pushMessagingManager
                    .getAlerts(source == JumboBaseRefreshableContentFragment.LoadDataSource.AUTOMATIC
                            || source == JumboBaseRefreshableContentFragment.LoadDataSource.RESUME_STATE)
                    .continueWith(this::onAlertsLoaded, HandlerExecutor.getMainExecutor());
        }
    }

    /**
     * A faulted or cancelled task, a missing result and a missing alert list all show the same
     * generic error. Only a non-null list reaches setAlerts, which would fail iterating null. The
     * returned value is discarded by loadAlerts.
     */
    private Object onAlertsLoaded(Task<TaskResult<AlertListResult>> task) {
        if (task.isFaulted() || task.isCancelled()) {
            showError(getString(R.string.global_general_error_page_generic_error_message));
        } else {
            AlertListResult result = task.getResult().getValue();
            if (result == null || result.getResult() == null) {
                showError(getString(R.string.global_general_error_page_generic_error_message));
            } else {
                getAdapter().setAlerts(result.getResult());
                onLoadComplete();
            }
        }
        return null;
    }

    /**
     * A divider decoration plus two spacing decorations are added before the base setup. Both
     * spacing filters exclude setting rows, channel link rows and spannable text rows, so those
     * get no form_card_padding while rows such as the channel heading and link row do.
     */
    @Override
    protected void setupRecycler(Context context, RecyclerView recyclerView) {
        recyclerView.setScrollBarStyle(RecyclerView.SCROLLBARS_INSIDE_OVERLAY);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        recyclerView.addItemDecoration(new DividerDecoration(context, R.drawable.gray_divider_vertical));

        SpacingDecoration.Builder spacingDecorBuilder = new SpacingDecoration.Builder();
        spacingDecorBuilder.setSpacing(getResources(), R.dimen.form_card_padding);
        spacingDecorBuilder.setIncludeEdges(true);
        spacingDecorBuilder.setDoubleEdges(false);
        spacingDecorBuilder.setFilter(ViewTypeFilter.excludingViewTypes(NotificationSettingViewHolder.VIEW_TYPE, NotificationChannelLinkViewHolder.VIEW_TYPE, TextItemViewHolder.SpannableTextViewHolder.VIEW_TYPE));
        recyclerView.addItemDecoration(spacingDecorBuilder.build());

        ListEdgeDecoration.Builder edgeDecorBuilder = new ListEdgeDecoration.Builder();
        edgeDecorBuilder.setSpacingResource(getResources(), R.dimen.form_card_padding);
        edgeDecorBuilder.setIncludeEdges(true);
        edgeDecorBuilder.setDoubleEdges(false);
        edgeDecorBuilder.setFilter(ViewTypeFilter.excludingViewTypes(NotificationSettingViewHolder.VIEW_TYPE, NotificationChannelLinkViewHolder.VIEW_TYPE, TextItemViewHolder.SpannableTextViewHolder.VIEW_TYPE));
        recyclerView.addItemDecoration(edgeDecorBuilder.build());

        super.setupRecycler(context, recyclerView);
    }

    /**
     * Attached once here, so taps on lottery rows reach onSettingsChanged for the adapter's whole
     * life.
     */
    @Override
    protected NotificationSettingsAdapter createAdapter(Context context) {
        NotificationSettingsAdapter adapter = new NotificationSettingsAdapter();
        adapter.setListener(this::onSettingsChanged);
        return adapter;
    }

    /**
     * Receives the alert list bound to the tapped lottery row and passes it to the navigator's
     * showLotteryNotifications.
     */
    private void onSettingsChanged(List<AlertDTO> alertDTOS) {
        navigator.showLotteryNotifications(alertDTOS);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.notification_text_title);
    }

    /**
     * Channel statuses are re-read on every resume, so changes made in the system screen opened
     * from a channel row appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAdapter().setChannels(NotificationChannelHelper.getChannelStatuses(getContext()));
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.getComponent(getActivity()).inject(this);
    }

    @Override
    public String getLabel() {
        return "Alerts Screen";
    }

    /**
     * Non-static inner class: it reads the fragment's providers and uses the fragment for strings
     * and context. alertsByLottery and channels stay null until their setters run, and
     * rebuildItems treats null as empty.
     */
    class NotificationSettingsAdapter extends DiffDisplayItemAdapter {

        MultiValueMap<String, AlertDTO> alertsByLottery = null;
        List<ChannelStatus> channels = null;
        /**
         * Optional; dispatchAlertsChanged ignores taps while it is null.
         */
        OnAlertsChangedListener listener;

        /**
         * Registers a holder for each kind of item rebuildItems emits. The setting holder needs a
         * factory because its constructor takes the providers and a click callback as well as the
         * view.
         */
        NotificationSettingsAdapter() {
            TextItemViewHolder.registerDefault(this);
            registerViewHolder(TitleSubtitleViewHolder.class);
            registerViewHolder(NotificationLinkViewHolder.class);
            registerViewHolderFactory(NotificationSettingViewHolder.class, NotificationSettingViewHolder.createFactory(lotteryProvider, imageLoaderProvider, this::dispatchAlertsChanged));
            registerViewHolder(NotificationChannelLinkViewHolder.class);
        }

        private void dispatchAlertsChanged(NotificationSettingViewHolder holder, List<AlertDTO> alerts) {
            if (listener != null) {
                listener.onAlertsChanged(alerts);
            }
        }

        /**
         * Exactly one of the channel block and the link row is emitted. Take Android 8+ with two
         * channels and alerts for lotteries "b" and "a": the list is channels heading, two channel
         * rows, draw alerts heading, row "a", row "b". If channels are unsupported or empty, the
         * link row replaces the channel block. It sits after the draw alerts heading when alerts
         * exist and stands alone otherwise.
         */
        private void rebuildItems() {
            // 1st step: construct the items into a list
            List<DisplayItem<?>> items = new ArrayList<>();

            // We show a channels section on supported versions
            // Show only if 1 channel or more
            boolean showChannels =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && NotificationChannelHelper.isChannelSupported()
                            && channels != null
                            && channels.size() > 0;

            if (showChannels) {
                items.add(new TitleSubtitleDisplayItem(
                        "channels_heading",
                        TextFactoryKt.textRes(R.string.notification_setting_text_channels_title),
                        TextFactoryKt.textRes(R.string.notification_setting_channels_text_channel_info)
                ));
                for (ChannelStatus c : channels) {
                    items.add(
                            new NotificationChannelLinkDisplayItem(c.getChannelId(), c)
                    );
                }
            }

            // Draw alerts section, shown only when there are alerts
            if (alertsByLottery != null && alertsByLottery.keys().size() > 0) {
                // Use text item over title subtitle item for a sub-heading of sorts.
                items.add(TextDisplayItem.createWithBackground(
                        "draw_alerts_heading",
                        TextFactoryKt.textRes(R.string.notification_setting_text_draw_alerts_title),
                        DisplayItemSpacing.DEFAULTS,
                        3,
                        Color.WHITE,
                        Typeface.NORMAL
                ));
                // The app-wide enabled flag is read at rebuild time, so the row only changes when
                // something calls rebuildItems.
                if (!showChannels) {
                    items.add(
                            new NotificationLinkDisplayItem(NotificationSettingsFragment.this.getString(R.string.notification_setting_display_item_id),
                                    NotificationManagerCompat.from(NotificationSettingsFragment.this.getContext()).areNotificationsEnabled())
                    );
                }
                // TreeSet sorts lottery ids in natural string order and drops duplicates, so row
                // order does not depend on server order; keys "b" and "a" put the "a" row first.
                TreeSet<String> lotteries = new TreeSet<>();
                lotteries.addAll(alertsByLottery.keys());
                for (String s : lotteries) {
                    items.add(
                            new NotificationSettingItem(s, ImmutableList.copyOf(alertsByLottery.getValues(s))));
                }
            } else {
                if (!showChannels) {
                    items.add(
                            new NotificationLinkDisplayItem(NotificationSettingsFragment.this.getString(R.string.notification_setting_display_item_id),
                                    NotificationManagerCompat.from(NotificationSettingsFragment.this.getContext()).areNotificationsEnabled())
                    );
                }
            }

            // 2nd step: replace existing items with this new list
            updateItems(items);
        }

        /**
         * Alerts with no lottery are dropped. Lotto, Strike and Jackpot alerts stay only if their
         * licensee Lottery is present and not Lottery.None. Raffle alerts always stay, and any
         * other lottery type has no case and is dropped. From a Jackpot alert with Lottery.None
         * and a Raffle alert, only the Raffle alert survives.
         */
        private List<AlertDTO> filterSupportedAlerts(List<AlertDTO> items) {
            List<AlertDTO> filtered = new ArrayList<>();
            for (AlertDTO a : items) {
                if (a.getLottery() == null) {
                    continue;
                }
                switch (a.getLottery().getLotteryType()) {
                    case Lotto:
                    case Strike:
                    case Jackpot:
                        // we don't want alerts for "None" lotteries
                        Lottery licenseeLottery = a.getLottery() == null ? null : a.getLottery().getLottery();
                        if (licenseeLottery != null && !licenseeLottery.equals(Lottery.None)) {
                            filtered.add(a);
                        }
                        break;
                    case Raffle:
                        filtered.add(a); // always add raffles
                        break;
                }
            }
            return filtered;
        }

        /**
         * Replaces the previous grouping with a fresh map keyed by lottery id. Three kept alerts,
         * two for id X and one for Y, give two keys and so two setting rows.
         */
        public void setAlerts(List<AlertDTO> alertDTOS) {
            alertsByLottery = new MultiValueMap<>();
            for (AlertDTO ns : filterSupportedAlerts(alertDTOS)) {
                alertsByLottery.add(ns.getLottery().getId(), ns);
            }
            rebuildItems();
        }

        /**
         * Stores the list even when empty but rebuilds only for a non-empty one, so an empty list
         * leaves the current rows until the next rebuild. The list must be non-null, as size() is
         * called on it.
         */
        public void setChannels(List<ChannelStatus> channels) {
            this.channels = channels;
            if (channels.size() > 0) {
                rebuildItems();
            }
        }

        public void setListener(OnAlertsChangedListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Receives the alerts of the tapped lottery row; the fragment implements it with
     * onSettingsChanged.
     */
    public interface OnAlertsChangedListener {
        void onAlertsChanged(List<AlertDTO> alertDTOs);
    }
}
