/*
 * Shows and edits push-alert settings for one lottery: switches for draw results, ticket results
 * and jackpots, plus a jackpot threshold picker. The alerts list comes from saved state, from the
 * arguments, or from JumboApi filtered by lottery id. populateViews then shows one section per
 * alert type and sets each control from its alert. The listeners set hasPendingChanges unless
 * isPopulating is raised, and onPause writes the edits back through PushMessagingManager.
 * saveSettings replaces entries of alerts in place, so onSaveInstanceState keeps the latest values
 * across recreation.
 */
package com.solrenix.jumbolotto.components.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.api.JumboApi;
import app.core.api.Labeled;

import bolts.Task;

import butterknife.BindView;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.module.LotteryNotificationSetting;
import com.solrenix.jumbolotto.ui.NotificationJackpotThresholdsView;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.ui.FontUtilsKt;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;
import com.solrenix.services.dto.AlertDTO;
import com.solrenix.services.dto.AlertSettingType;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.result.AlertListResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LotteryNotificationSettingsFragment extends BaseFragment implements Labeled {

    /**
     * Argument key for the lottery id that loaded alerts are filtered by.
     */
    private static final String LOTTERY_ID = "LOTTERY_ID";

    /**
     * Key used both in the arguments and in saved state for the serialized ArrayList of AlertDTO.
     */
    private static final String NOTIFICATION_SETTING = "NOTIFICATION_SETTING";

    @BindView(R.id.loadingCover)
    LoadingCoverLayout loadingCover;

    @BindView(R.id.notification_lottery_logo)
    ImageView logoImageView;

    @BindView(R.id.txtDrawResultsLabel)
    TextView drawResultsLabelTextView;

    @BindView(R.id.switchDrawResults)
    SwitchCompat drawResultsSwitch;

    @BindView(R.id.txtTicketsLabel)
    TextView ticketsLabelTextView;

    @BindView(R.id.switchTickets)
    SwitchCompat ticketsSwitch;

    @BindView(R.id.txtJackpotsLabel)
    TextView jackpotsLabelTextView;

    @BindView(R.id.switchJackpots)
    SwitchCompat jackpotsSwitch;
    @BindView(R.id.thresholdsView)
    NotificationJackpotThresholdsView thresholdsView;
    @BindView(R.id.txtThresholdsTitle)
    TextView thresholdsTitleTextView;

    @BindView(R.id.frameDrawResults)
    View drawResultsFrame;

    @BindView(R.id.frameTickets)
    View ticketsFrame;

    @BindView(R.id.frameJackpots)
    View jackpotsFrame;

    @BindView(R.id.thresholdsDivider)
    View thresholdsDivider;
    /**
     * Set by user edits through the listeners and cleared by saveSettings. onPause saves only
     * while it is true.
     */
    private boolean hasPendingChanges;
    /**
     * True while populateViews sets controls, so the check-change listeners do not take those
     * calls for user edits.
     */
    private boolean isPopulating = false;
    @Inject
    JumboApi dataManager;
    @Inject
    PushMessagingManager pushMessagingManager;
    @Inject
    BrandingManager lotteryResources;
    @Inject
    ImageLoader imageLoader;
    /**
     * Alerts for the one lottery on screen. Null means not yet loaded, which makes onViewCreated
     * and onResume call loadAlerts.
     */
    ArrayList<AlertDTO> alerts;

    /**
     * Save-task continuation. It shows a generic error toast only when the task failed or was
     * cancelled and an activity is still attached. It returns null as the continuation result.
     */
    @Nullable
    private Object showSaveErrorIfAny(Task<?> t) {
        if ((t.isFaulted() || t.isCancelled()) && getActivity() != null) {
            Toast.makeText(getActivity(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Factory for when alerts must be fetched. Only LOTTERY_ID is set, so onCreate leaves alerts
     * null and the view loads them.
     */
    public static LotteryNotificationSettingsFragment newInstanceForLottery(String sLotteryID) {
        LotteryNotificationSettingsFragment frag = new LotteryNotificationSettingsFragment();
        Bundle args = new Bundle();
        args.putString(LOTTERY_ID, sLotteryID);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Factory for when alerts are already known. Each alert is rebuilt through its builder into an
     * ArrayList stored under NOTIFICATION_SETTING. A null list throws at alerts.size().
     */
    public static LotteryNotificationSettingsFragment newInstanceForAlerts(List<AlertDTO> alerts) {
        Bundle args = new Bundle();
        ArrayList<AlertDTO> copyOfNotificationSettings = new ArrayList<>(alerts.size());
        for (AlertDTO notificationSetting : alerts) {
            copyOfNotificationSettings.add(notificationSetting.toBuilder().build());
        }
        args.putSerializable(NOTIFICATION_SETTING, copyOfNotificationSettings);
        LotteryNotificationSettingsFragment frag = new LotteryNotificationSettingsFragment();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Rebuilds each alert from the current controls and writes it back into alerts at the same
     * position, then starts the update without waiting for it. A failure only shows a toast, and
     * hasPendingChanges is cleared either way.
     */
    private void saveSettings() {
        ArrayList<AlertDTO> alertsToSave = new ArrayList<>();
        // index is advanced before any continue, so it always matches the loop position. For
        // [DrawResults, unknown, JackpotResults] it takes 0, 1 and 2, and the unknown entry at 1
        // is neither saved nor replaced.
        int index = -1;
        for (AlertDTO alert : alerts) {
            index++;
            AlertDTO.Builder builder = alert.toBuilder();
            // An alert with a null type bypasses the switch and is saved unchanged.
            if (alert.getType() != null) {
                switch (alert.getType()) {
                    case DrawResults:
                        builder.setIsActive(drawResultsSwitch.isChecked());
                        break;
                    case TicketResults:
                        builder.setIsActive(ticketsSwitch.isChecked());
                        break;
                    case JackpotResults:
                        builder.setIsActive(jackpotsSwitch.isChecked());
                        // Only the jackpot alert carries an amount; the picker's int is widened to
                        // double for the DTO.
                        builder.setMinimumAmount((double) thresholdsView.getSelectedThreshold());
                        break;
                    default:
                        Timber.w("Unrecognized type %s", alert.getType());
                        continue;
                }
            }
            AlertDTO savedAlert = builder.build();
            alertsToSave.add(savedAlert);
            alerts.set(index, savedAlert);
        }
        // The continuation runs on the main executor because it may show a toast.
        pushMessagingManager.updateAlerts(alertsToSave).continueWith(this::showSaveErrorIfAny, HandlerExecutor.getMainExecutor());
        hasPendingChanges = false;
    }

    private void setThresholdsVisibility(boolean visible) {
        int visibility = (visible ? View.VISIBLE : View.GONE);
        thresholdsView.setVisibility(visibility);
        thresholdsDivider.setVisibility(visibility);
        thresholdsTitleTextView.setVisibility(visibility);
    }

    /**
     * Shows or hides the label, switch and frame for one alert type. Jackpot thresholds appear
     * only when the section is visible and the switch is checked, so hiding the section always
     * hides them.
     */
    private void setAlertTypeVisibility(AlertSettingType type, boolean visible) {
        int visibility = (visible ? View.VISIBLE : View.GONE);
        boolean thresholdsVisibility;
        switch (type) {
            case DrawResults:
                drawResultsLabelTextView.setVisibility(visibility);
                drawResultsSwitch.setVisibility(visibility);
                drawResultsFrame.setVisibility(visibility);
                break;
            case TicketResults:
                ticketsLabelTextView.setVisibility(visibility);
                ticketsSwitch.setVisibility(visibility);
                ticketsFrame.setVisibility(visibility);
                break;
            case JackpotResults:
                jackpotsLabelTextView.setVisibility(visibility);
                jackpotsSwitch.setVisibility(visibility);
                jackpotsFrame.setVisibility(visibility);
                thresholdsVisibility = visible && jackpotsSwitch.isChecked();
                setThresholdsVisibility(thresholdsVisibility);
                break;
            default:
                Timber.w("Unknown alert type %s", type);
                break;
        }
    }

    /**
     * Sets the controls from alerts. A null or empty list returns early and leaves the views as
     * they were. The first alert decides the lottery, the logo and the setting rules for all
     * alerts.
     */
    private void populateViews() {
        if (alerts == null || alerts.isEmpty()) {
            return;
        }

        // Raised before any setChecked so the listeners skip hasPendingChanges; it is lowered at
        // the end.
        isPopulating = true;
        loadingCover.showContent();
        AlertDTO alertForLottery = alerts.get(0);
        Lottery lottery = Lottery.fromCode(alertForLottery.getLottery().getId());
        LotteryNotificationSetting setting;
        // Jackpot, Lotto and Strike map through forLottery. Raffle and any other type use fixed
        // settings.
        switch (alertForLottery.getLottery().getLotteryType()) {
            case Jackpot:
            case Lotto:
            case Strike:
                setting = LotteryNotificationSetting.forLottery(lottery);
                break;
            case Raffle:
                setting = LotteryNotificationSetting.Raffle;
                break;
            default:
                setting = LotteryNotificationSetting.Unknown;
        }
        BrandTheme theme = lotteryResources.getBranding(alertForLottery.getLottery().getId());

        imageLoader.loadLogoImage(theme, logoImageView);
        // All sections are hidden first, so only types present in alerts become visible.
        setAlertTypeVisibility(AlertSettingType.DrawResults, false);
        setAlertTypeVisibility(AlertSettingType.TicketResults, false);
        setAlertTypeVisibility(AlertSettingType.JackpotResults, false);
        for (AlertDTO alert : alerts) {
            if (alert.getType() == null) {
                continue;
            }
            // When the setting does not support jackpot alerts, the jackpot section stays hidden
            // even if such an alert exists.
            if (!setting.isJackpotResultsSupported()) {
                if (alert.getType() == AlertSettingType.JackpotResults) {
                    continue;
                }
            }
            // The section becomes visible before setChecked. If the checked state changes, the
            // jackpot listener then sees a visible switch and updates the threshold visibility.
            setAlertTypeVisibility(alert.getType(), true);
            switch (alert.getType()) {
                case DrawResults:
                    drawResultsSwitch.setChecked(alert.isActive());
                    break;
                case TicketResults:
                    ticketsSwitch.setChecked(alert.isActive());
                    break;
                case JackpotResults:
                    jackpotsSwitch.setChecked(alert.isActive());
                    // The choices come from an int-array resource picked by lottery. The picker is
                    // filled before the alert's minimum amount, truncated to int, is selected.
                    int[] differenceValues = getActivity().getResources().getIntArray(
                            LotteryNotificationSetting.forLottery(lottery)
                                    .getNotificationJackpotThresholdArray());
                    thresholdsView.populate(differenceValues);
                    thresholdsView.setSelectedThreshold(alert.getMinimumAmount().intValue());
                    break;
                default:
                    Timber.w("Unknown alert type %s", alert.getType());
                    break;
            }
        }
        isPopulating = false;
    }

    /**
     * Main-thread result of getAlerts; it does nothing if the view is gone. On failure or
     * cancellation the cover shows a retry error. Otherwise alerts holds only the loaded alerts
     * whose lottery id equals the LOTTERY_ID argument.
     */
    private Object onAlertsLoaded(Task<TaskResult<AlertListResult>> t) {
        if (getView() == null) {
            return null;
        }
        if (t.isFaulted() || t.isCancelled()) {
            loadingCover.showError(getString(R.string.global_general_error_page_retry));
        } else {
            alerts = new ArrayList<>();
            // Without a LOTTERY_ID argument this is null, equals never matches, and alerts stays
            // empty.
            String sLotteryId = getArguments().getString(LOTTERY_ID);
            // A missing value or result list leaves alerts empty, and populateViews then returns
            // at once.
            if (t.getResult().getValue() != null && t.getResult().getValue().getResult() != null) {
                for (AlertDTO alert : t.getResult().getValue().getResult()) {
                    if (alert.getLottery().getId().equals(sLotteryId)) {
                        alerts.add(alert);
                    }
                }
            }
            populateViews();
            loadingCover.showContent();
        }
        return null;
    }

    /**
     * Clearing alerts marks the data as not loaded, so onSaveInstanceState stores nothing and
     * onResume fetches again until onAlertsLoaded fills it.
     */
    protected void loadAlerts() {
        loadingCover.showLoading(true);
        alerts = null;
        dataManager
                .getAlerts()
                .preferCache()
                .background()
                .continueWith(this::onAlertsLoaded, HandlerExecutor.getMainExecutor());
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.notification_text_title);
    }

    /**
     * Fills the views once the activity exists; with no alerts yet this returns at once.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        populateViews();
    }

    /**
     * Throws unless the arguments hold NOTIFICATION_SETTING or LOTTERY_ID. Saved state wins over
     * the arguments, so edits kept there survive recreation. With only LOTTERY_ID, alerts stays
     * null until loaded.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new IllegalArgumentException("Fragment arguments must be set");
        }
        if (!getArguments().containsKey(NOTIFICATION_SETTING) && !getArguments().containsKey(LOTTERY_ID)) {
            throw new IllegalArgumentException("Fragment arguments missing");
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(NOTIFICATION_SETTING)) {
            alerts = new ArrayList<>();
            // The entries are copied into a new list, so later set calls leave the bundle's list
            // untouched.
            alerts.addAll((ArrayList<AlertDTO>) savedInstanceState.getSerializable(NOTIFICATION_SETTING));
        } else if (getArguments().containsKey(NOTIFICATION_SETTING)) {
            alerts = new ArrayList<>();
            alerts.addAll((ArrayList<AlertDTO>) getArguments().getSerializable(NOTIFICATION_SETTING));
        } else if (getArguments().containsKey(LOTTERY_ID)) {
            // Alerts for this lottery are loaded once the view is created
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lottery_notification_settings, container, false);
    }

    /**
     * Saves only when the user changed something since the last populate or save.
     */
    @Override
    public void onPause() {
        if (hasPendingChanges) {
            saveSettings();
        }
        super.onPause();
    }

    /**
     * While a fetch begun in onViewCreated has not yet reached onAlertsLoaded, alerts is still
     * null here, so another fetch starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (alerts == null) {
            loadingCover.showLoading(true);
            loadAlerts();
        } else {
            loadingCover.showContent();
        }
    }

    /**
     * Only a non-empty list is stored, so onCreate falls back to the arguments when nothing was
     * saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (alerts != null && alerts.size() > 0) {
            outState.putSerializable(NOTIFICATION_SETTING, alerts);
        }
    }

    /**
     * The listeners are wired before the first populateViews, so its programmatic checks are
     * filtered by isPopulating and the jackpot switch can drive threshold visibility.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FontUtilsKt.setDefaultMediumFont(thresholdsTitleTextView);

        jackpotsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Threshold visibility follows the switch only while the jackpot section is shown.
                if (jackpotsSwitch.getVisibility() == View.VISIBLE) {
                    setThresholdsVisibility(b);
                }
                if (!isPopulating) {
                    hasPendingChanges = true;
                }
            }
        });
        ticketsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!isPopulating) {
                    hasPendingChanges = true;
                }
            }

        });
        drawResultsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!isPopulating) {
                    hasPendingChanges = true;
                }
            }

        });
        thresholdsView.setListener(new NotificationJackpotThresholdsView.ThresholdListener() {
            @Override
            public void onThresholdSelected() {
                if (!isPopulating) {
                    hasPendingChanges = true;
                }
            }
        });
        loadingCover.setListener(new LoadingCoverLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadAlerts();
            }
        });

        // Alerts from the arguments or saved state are shown directly; otherwise they are fetched.
        if (alerts == null) {
            loadAlerts();
        } else {
            populateViews();
        }
    }

    @Override
    public void injectDependencies() {
        // Fills the four @Inject fields from the component for the hosting activity.
        ComponentHolder.componentFor(getActivity()).injectLotteryNotificationSettings(this);
    }

    @Override
    public String getLabel() {
        return "Alert Settings Screen";
    }
}
