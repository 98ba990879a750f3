/*
 * A fragment that shows one autoplay and lets the user pause or resume it, toggle quick pick and
 * pick a minimum jackpot. onCreate reads the autoplay id from the arguments and throws if it is
 * missing, onViewCreated binds the views, and onResume starts a load when nothing is cached yet.
 * Every remote call continues on the main executor into one shared handler. That handler stores
 * the returned autoplay and rebuilds the whole screen through bindAutoplay. The updating flag is
 * set while bindAutoplay runs, so that its own setChecked calls on the switch are not mistaken for
 * the user asking to change the status.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.MessageHelper;
import com.solrenix.services.dto.AutoplayStatus;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.MinimumJackpotOptionDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.services.dto.autoplay.LotteryAutoplayDTO;
import com.solrenix.services.dto.autoplay.RaffleAutoplayDTO;
import com.solrenix.services.dto.autoplay.SyndicateAutoplayDTO;
import com.solrenix.services.result.AutoplayResult;
import com.solrenix.util.async.handler.HandlerExecutor;

import app.core.api.Labeled;

import java.util.ArrayList;
import java.util.List;

public class AutoplayEditDetailsFragment extends BaseFragment implements Labeled {
    /**
     * Only ARG_AUTOPLAY_ID is read back, in onCreate.
     */
    private static final String ARG_LOTTERY_ID = "ARG_LOTTERY_ID";
    private static final String ARG_AUTOPLAY_ID = "ARG_AUTOPLAY_ID";
    @BindView(R.id.game_details)
    HorizontalLabelTextView gameDetails;
    @BindView(R.id.last_draw)
    HorizontalLabelTextView lastDraw;
    @BindView(R.id.next_draw)
    HorizontalLabelTextView nextDraw;
    @BindView(R.id.call_to_action_panel)
    CallToActionPanel callToActionPanel;
    @BindView(R.id.layout_option_jackpot)
    ViewGroup layoutOptionJackpot;
    @BindView(R.id.chk_jackpot)
    CheckBox chkJackpot;
    @BindView(R.id.chk_jackpot_label)
    TextView chkJackpotLabel;
    @BindView(R.id.txt_jackpot_amount)
    IconTextView txtJackpotAmount;
    @BindView(R.id.txt_jackpot_amount_border)
    View txtJackpotAmountBorder;
    @BindView(R.id.layout_option_quickpick)
    ViewGroup layoutOptionQuickpick;
    @BindView(R.id.chk_quick_pick)
    CheckBox chkQuickPick;
    @BindView(R.id.chk_quick_pick_label)
    TextView chkQuickPickLabel;
    @BindView(R.id.txt_advanced_options)
    TextView txtAdvancedOptions;
    @BindView(R.id.loading_cover)
    LoadingCoverLayout loadingCoverLayout;
    @BindView(R.id.chk_autoplay)
    SwitchCompat chkAutoplay;
    @BindView(R.id.txt_autoplay_status)
    TextView txtAutoplayStatus;
    String autoplayId;
    AutoplayManager autoplayService;
    /**
     * Holds the last autoplay the server returned and is null until the first successful load.
     * onResume loads whenever it is still null, and the failure path rebinds from it to undo
     * controls the user had changed.
     */
    AutoplayDTO autoplay;
    /**
     * This is true only inside bindAutoplay, and its finally block clears it again.
     */
    boolean updating = false;

    public static AutoplayEditDetailsFragment newInstance(String lotteryCode, String autoplayId) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_LOTTERY_ID, lotteryCode);
        // The id is stored with putSerializable but read with getString. This works because the
        // stored value is a String.
        arguments.putSerializable(ARG_AUTOPLAY_ID, autoplayId);
        AutoplayEditDetailsFragment fragment = new AutoplayEditDetailsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * The loading cover hides the content until the result comes back. onLoadResult then rebinds
     * and shows the content, or shows a toast on failure.
     */
    private void loadAutoplay() {
        // show loading
        loadingCoverLayout.showLoading(true);

        autoplayService.getAutoplay(autoplayId)
                .continueWith(this::onLoadResult, HandlerExecutor.getMainExecutor());
    }

    /**
     * An amount of 0 clears the minimum jackpot. Both the "none" entry in the picker and
     * unchecking the jackpot box send 0.
     */
    private void updateJackpotOption(int amount) {
        loadingCoverLayout.showLoading(false);

        autoplayService.setMinimumJackpot(autoplayId, amount)
                .continueWith(this::onJackpotResult, HandlerExecutor.getMainExecutor());
    }

    private void updateQuickPick(boolean active) {
        loadingCoverLayout.showLoading(false);

        autoplayService.setQuickpick(autoplayId, active)
                .continueWith(this::onQuickPickResult, HandlerExecutor.getMainExecutor());
    }

    /**
     * The argument is passed as the paused flag. The caller passes true when the autoplay is
     * currently Active, which requests a pause, and false otherwise, which requests a resume. No
     * loading cover is shown for this call.
     */
    private void updateAutoplayStatus(boolean isActive) {
        autoplayService.setPaused(autoplayId, isActive)
                .continueWith(this::onStatusToggleResult, HandlerExecutor.getMainExecutor());
    }

    /**
     * All three result callbacks hand off to handleAutoplayResult. They return null only because a
     * Task continuation must return a value.
     */
    private Object onStatusToggleResult(Task<AutoplayResult> t) {
        handleAutoplayResult(t);

        return null;
    }

    private Object onQuickPickResult(Task<AutoplayResult> t) {
        handleAutoplayResult(t);

        return null;
    }

    private Object onJackpotResult(Task<AutoplayResult> t) {
        handleAutoplayResult(t);

        return null;
    }

    /**
     * Row 0 is "none" and row i maps to option i - 1. For example, with options [A, B] the rows
     * are [none, A, B], so tapping row 2 sends B's amount. This needs a loaded autoplay with a
     * non-null option list.
     */
    private void showJackpotOptions() {
        List<String> listItems = new ArrayList<String>();
        listItems.add(getString(R.string.autoplay_details_jackpot_popup_none));

        for (MinimumJackpotOptionDTO jackpotOption : autoplay.getMinimumJackpotOptions()) {
            // Each option amount is an int, so it is wrapped as a MonetaryAmountDTO to be
            // formatted in the default locale.
            MonetaryAmountDTO amount = MonetaryAmountDTO.fromInt(jackpotOption.getAmount());
            listItems.add(FormatUtil.formatMonetaryValueUsingText(getContext(),
                    amount,
                    ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()).toString());
        }

        GameDialogsKt.createListDialog(
                requireContext(),
                listItems.toArray(new String[listItems.size()]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (i == 0) {
                            updateJackpotOption(0);
                        } else {
                            updateJackpotOption((autoplay.getMinimumJackpotOptions().get(i - 1)).getAmount());
                        }
                    }
                },
                getString(R.string.autoplay_details_jackpot_popup_title)
        );
    }

    private void handleAutoplayResult(Task<AutoplayResult> t) {
        // A null view means the view was torn down before the async result came back, so the
        // result is dropped and nothing is bound.
        if (getView() == null) {
            return;
        }
        AutoplayResult result = t.getResult();
        // On cancel, fault or empty result, this rebinds the last known autoplay. That reverts any
        // control the user flipped in place, such as a checkbox, to the server state. With none
        // loaded yet the cover stays up, and the next resume loads again. Server messages are
        // shown if present; otherwise a generic failure toast appears.
        if (t.isCancelled() || t.isFaulted() || result == null) {
            if (autoplay != null) {
                bindAutoplay(autoplay);
                loadingCoverLayout.showContent();
            }

            if (result != null && result.getMessages() != null && result.getMessages().size() > 0) {
                Toast.makeText(getContext(), MessageHelper.concatenateMessages(result.getMessages()), Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(getContext(), R.string.global_toast_failed, Toast.LENGTH_LONG).show();
            }

        } else {
            // On success the returned autoplay replaces the cached one, and later clicks and
            // toggles read from it.
            autoplay = result.getResult();
            bindAutoplay(autoplay);
            loadingCoverLayout.showContent();
        }
    }

    /**
     * Called when we load the autoplay
     *
     * @param t - the result of the operation
     */
    private Object onLoadResult(Task<AutoplayResult> t) {
        handleAutoplayResult(t);

        return null;
    }

    /**
     * Rebuilds every field and control from the given autoplay. The try/finally makes sure
     * updating is cleared even if binding throws; if it stayed true, the switch listener would
     * ignore all later user toggles.
     */
    void bindAutoplay(AutoplayDTO autoplay) {
        updating = true;

        try {
            boolean isActive;
            // Only Active counts as active. Paused, Cancelled and any other status disable the
            // detail rows and the option controls.
            switch (autoplay.getStatus()) {
                case Active:
                    isActive = true;
                    break;
                default:
                    isActive = false;
            }

            chkAutoplay.setChecked(isActive);
            gameDetails.setEnabled(isActive);
            lastDraw.setEnabled(isActive);
            nextDraw.setEnabled(isActive);
            txtAdvancedOptions.setEnabled(isActive);

            // The call to action updates based on the current state
            callToActionPanel.setText(getString(isActive
                    ? R.string.autoplay_details_action_turn_off
                    : R.string.autoplay_details_action_turn_on
            ));

            // These are made visible on every bind because the Cancelled branch below hides them.
            // Without this reset, a later rebind could not show them again.
            callToActionPanel.setVisibility(View.VISIBLE);
            chkAutoplay.setVisibility(View.VISIBLE);
            txtJackpotAmountBorder.setBackgroundColor(ContextCompat.getColor(
                    txtJackpotAmountBorder.getContext(),
                    isActive
                            ? R.color.shade_2
                            : R.color.divider)
            );

            // The description depends on the product type. The lottery text puts the game count
            // into a quantity string for the lottery's game name. The raffle and syndicate texts
            // are plurals keyed on the ticket or share count, with the locale passed as an extra
            // format argument.
            switch (autoplay.getProductType()) {
                case LotteryTicket:

                    LotteryAutoplayDTO lottery = autoplay.asLotteryAutoplay();

                    gameDetails.setLabelText(
                            getResources().getString(
                                    R.string.autoplay_details_description_lottery,
                                    lottery.getNumberOfGames(),
                                    lottery.getGameOfferName(),
                                    getResources().getQuantityString(
                                            LotteryResources.gameNameTitleResId(Lottery.fromCode(autoplay.getLotteryId())),
                                            lottery.getNumberOfGames()
                                    )
                            )
                    );

                    break;
                case RaffleTicket:

                    RaffleAutoplayDTO raffle = autoplay.asRaffleAutoplay();
                    gameDetails.setLabelText(
                            getResources().getQuantityString(
                                    R.plurals.autoplay_details_description_raffle,
                                    raffle.getNumberOfTickets(),
                                    raffle.getNumberOfTickets(),
                                    raffle.getRaffleOfferName(),
                                    ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()
                            )
                    );

                    break;
                case SyndicateShare:

                    SyndicateAutoplayDTO syndicate = autoplay.asSyndicateAutoplay();
                    gameDetails.setLabelText(
                            getResources().getQuantityString(
                                    R.plurals.autoplay_details_description_syndicate,
                                    syndicate.getNumberOfShares(),
                                    syndicate.getNumberOfShares(),
                                    syndicate.getSyndicateName(),
                                    ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()
                            )
                    );

                    break;
                default:
                    // For any other product type the label is cleared, so text from an earlier
                    // bind does not remain.
                    gameDetails.setLabelText("");
            }

            gameDetails.setValueText(FormatUtil.formatMonetaryValue(
                    autoplay.getPrice(),
                    ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()
            ));

            // Set the last draw details
            if (autoplay.getLastPurchasedDrawDate() != null && autoplay.getLastPurchasedDrawNo() != null) {
                // A last draw is shown only when both its date and its number are present. If
                // either is missing, the "none" text appears instead.
                lastDraw.setValueText(getString(R.string.autoplay_details_label_last_draw_format,
                        FormatUtil.formatDateShortMedium(getContext(), autoplay.getLastPurchasedDrawDate()),
                        autoplay.getLastPurchasedDrawNo()
                ));
            } else {
                lastDraw.setValueText(getString(R.string.autoplay_details_label_last_draw_none));
            }

            // This is our status
            txtAutoplayStatus.setText(getString(isActive
                    ? R.string.autoplay_details_autoplay_status_active
                    : R.string.autoplay_details_autoplay_status_paused
            ));

            // Show the next draw details
            switch (autoplay.getStatus()) {
                case Active:
                    txtAutoplayStatus.setText(getString(R.string.autoplay_details_autoplay_status_active));

                    // An Active autoplay with no next purchase date shows the jackpot-labelled
                    // next-draw text instead of a date.
                    if (autoplay.getNextPurchaseDate() != null) {
                        nextDraw.setValueText(FormatUtil.formatDateShortMedium(getContext(), autoplay.getNextPurchaseDate()));
                    } else {
                        nextDraw.setValueText(getString(R.string.autoplay_details_label_next_draw_jackpot));
                    }

                    break;
                case Paused:

                    nextDraw.setValueText(getString(R.string.autoplay_details_label_next_draw_none));
                    txtAutoplayStatus.setText(getString(R.string.autoplay_details_autoplay_status_paused));

                    break;
                case Cancelled:

                    nextDraw.setValueText(getString(R.string.autoplay_details_label_next_draw_cancelled));
                    txtAutoplayStatus.setText(getString(R.string.autoplay_details_autoplay_status_cancelled));

                    // A cancelled autoplay cannot be toggled again
                    callToActionPanel.setVisibility(View.GONE);
                    chkAutoplay.setVisibility(View.GONE);

                    break;
                default:
                    txtAutoplayStatus.setText("");
                    nextDraw.setValueText("");
            }

            // This reads the field and not the parameter, but every call in this class passes the
            // field, so both refer to the same object.
            boolean showQuickPick = this.autoplay.getProductType().equals(ProductType.LotteryTicket);
            layoutOptionQuickpick.setVisibility(showQuickPick ? View.VISIBLE : View.GONE);

            // Here we create the quickpick configuration option, if we have one!
            if (showQuickPick) {
                chkQuickPick.setChecked(autoplay.isQuickpick());
                chkQuickPick.setEnabled(isActive);
                chkQuickPickLabel.setText(
                        getResources().getString(R.string.autoplay_details_label_quickpick, this.autoplay.getRandomPickName())
                );
                chkQuickPickLabel.setEnabled(isActive);
            }

            // The jackpot row needs a lottery ticket and a non-null, non-empty option list. A null
            // list hides the row and avoids iterating it.
            boolean showJackpot = this.autoplay.getProductType().equals(ProductType.LotteryTicket) &&
                    autoplay.getMinimumJackpotOptions() != null &&
                    autoplay.getMinimumJackpotOptions().size() > 0;

            layoutOptionJackpot.setVisibility(showJackpot ? View.VISIBLE : View.GONE);

            // Show the jackpot options if we have them
            if (showJackpot) {
                // The box is ticked only for a present, positive minimum. Otherwise it shows the
                // prompt text. In both cases the trailing {md-keyboard-arrow-down} token is drawn
                // as a dropdown arrow icon by the IconTextView.
                if (autoplay.getMinimumJackpotAmount() != null && autoplay.getMinimumJackpotAmount().isPositive()) {
                    chkJackpot.setChecked(true);

                    txtJackpotAmount.setText(String.format(
                            "%s {md-keyboard-arrow-down}",
                            FormatUtil.formatMonetaryValueUsingText(
                                    getContext(),
                                    autoplay.getMinimumJackpotAmount(),
                                    ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()
                            )
                    ));
                } else {
                    chkJackpot.setChecked(false);

                    txtJackpotAmount.setText(String.format(
                            "%s {md-keyboard-arrow-down}",
                            getString(R.string.autoplay_details_jackpot_popup_show_options)
                    ));
                }

                // These controls stay visible but are disabled while the autoplay is not Active.
                chkJackpot.setEnabled(isActive);
                chkJackpotLabel.setEnabled(isActive);
                txtJackpotAmount.setEnabled(isActive);
            }

            // Remove the advanced options label if we cant set any values in it
            txtAdvancedOptions.setVisibility(showJackpot || showQuickPick ? View.VISIBLE : View.GONE);
        } finally {
            updating = false;
        }
    }

    /**
     * Sets the enabled status of the autoplay
     */
    @OnClick(R.id.call_to_action_panel)
    void btnCallToActionClick() {
        // Invert on the current status
        updateAutoplayStatus(AutoplayStatus.Active.equals(autoplay.getStatus()));
    }

    /**
     * Sets the enabled status of the autoplay
     */
    @OnCheckedChanged(R.id.chk_autoplay)
    void btnChkAutoplayChanged() {
        // We are only interested in user action here (i.e. only when we are resumed - and not updating)
        if (isResumed() && !updating) {
            btnCallToActionClick();
        }
    }

    @OnClick(R.id.chk_jackpot)
    void chkJackpotClicked() {
        // The click has already toggled the box. If it is now checked the user must pick an
        // amount; if it is now unchecked the minimum is cleared to 0.
        if (chkJackpot.isChecked()) {
            // We are filling in the value - we will need to select one of the predefined values
            showJackpotOptions();
        } else {
            // We are clearing the value (turning it off)
            updateJackpotOption(0);
        }
    }

    @OnClick(R.id.txt_jackpot_amount)
    void setTxtJackpotAmountClicked() {
        showJackpotOptions();
    }

    @OnClick(R.id.chk_quick_pick)
    void setChkQuickPickClick() {
        // The request inverts the server's quick pick value, not the checkbox state. Rebinding on
        // the result then re-syncs the checkbox, or reverts it if the call failed.
        updateQuickPick(!autoplay.isQuickpick());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing argument leaves autoplayId null, so the check below throws and the fragment
        // never runs without an id.
        if (getArguments() != null && getArguments().containsKey(ARG_AUTOPLAY_ID)) {
            autoplayId = getArguments().getString(ARG_AUTOPLAY_ID);
        }

        if (autoplayId == null) {
            throw new IllegalArgumentException("AutoplayDTO parameter required");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_autoplay_detail_edit, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A cached autoplay is kept across pause and resume without being fetched again. If the
        // first load failed, the field is still null, so the next resume tries again.
        if (autoplay == null) {
            loadAutoplay();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be bound here, before onResume's load touches loadingCoverLayout. The
        // lifecycle runs onViewCreated first, which gives this order.
        ButterKnife.bind(this, view);
    }

    @Override
    public void injectDependencies() {
        // Dependencies come from the component held for the hosting activity, so requireActivity()
        // means this must run while the fragment is attached.
        ComponentHolder.componentFor(requireActivity()).injectAutoplayEditDetails(this);
    }

    @Override
    public String getLabel() {
        // A fixed label returned for the Labeled interface, the same for every autoplay.
        return "Edit AutoPlay Ticket Screen";
    }

    public String getScreenTitle() {
        return null;
    }
}
