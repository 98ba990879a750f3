/*
 * Configuration screen for one app widget. onCreate injects brandingManager and edition, binds the
 * views, loads lottery branding and reads the widget id from the launching intent, finishing at
 * once if the id is missing. A radio button is built for each entry in lotteries. If the first
 * lottery's branding is absent, a refresh is requested, and onLotteriesLoaded then either builds
 * the buttons or shows an error state in which the save button retries. Saving builds a
 * DrawWidgetConfig, stores it under the widget id, has DrawWidgetUpdater draw that widget and
 * returns RESULT_OK with the id.
 */
package com.solrenix.jumbolotto.components.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.Lottery;

import java.util.ArrayList;
import java.util.List;

public class DrawWidgetConfigActivity extends AppCompatActivity {

    /**
     * Order matters: the first entry's branding decides whether branding has to be loaded, and its
     * button is checked by default.
     */
    List<Lottery> lotteries = new ArrayList<Lottery>() {
        {
            add(Lottery.OzLotto);
            add(Lottery.PowerBall2018);
            add(Lottery.MondayLotto);
            add(Lottery.WednesdayLotto);
            add(Lottery.SaturdayLotto);
        }
    };

    @BindView(R.id.widgetChooseHeading)
    TextView widgetChooseHeading;
    @BindView(R.id.lotteryRadioGroup)
    RadioGroup lotteryRadioGroup;
    @BindView(R.id.radioBackgroundHeading)
    TextView radioBackgroundHeading;
    @BindView(R.id.radioBackground)
    RadioGroup radioBackground;
    @BindView(R.id.radioBackgroundTransparent)
    RadioButton radioBackgroundTransparent;
    @BindView(R.id.radioBackgroundOpaque)
    RadioButton radioBackgroundOpaque;
    @BindView(R.id.radioBackgroundTranslucent)
    RadioButton radioBackgroundTranslucent;
    @BindView(R.id.butCancelWidget)
    Button cancelButton;
    @BindView(R.id.widgetHint)
    TextView widgetHint;
    @BindView(R.id.chkShowTicketInformation)
    CheckBox chkShowTicketInformation;
    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    Edition edition;

    BrandingManager brandingManager;

    /**
     * True while the error state is shown, which makes the save button reload branding instead of
     * saving.
     */
    private boolean needsRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_widget_configure);
        // Injection has to come before loadLotteries, which reads brandingManager and, through
        // populateLotteryButtons, edition.
        ComponentHolder.componentFor(this).inject(this);
        // Binding also has to precede loadLotteries, since showState and populateLotteryButtons
        // use the bound views.
        ButterKnife.bind(this);
        loadLotteries();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // The result stays canceled unless the widget gets saved.
        setResult(RESULT_CANCELED);

        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If they gave us an intent without the widget id, just bail.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }

    private void populateLotteryButtons() {
        showState(true);
        for (Lottery lottery : lotteries) {
            BrandTheme brandTheme = brandingManager.getBranding(lottery.codeInLowerCase());

            RadioButton radioLottery = new AppCompatRadioButton(this);
            radioLottery.setText(brandTheme.getDescription());
            // The tag holds the brand name, and getSelectedLottery later returns it as the lottery
            // id.
            radioLottery.setTag(brandTheme.getName());
            lotteryRadioGroup.addView(radioLottery);
        }

        // This expects lotteries to be non-empty. Checking the first child gives the group a
        // selection, so getSelectedLottery finds a checked button.
        RadioButton firstRadioButton = (RadioButton) lotteryRadioGroup.getChildAt(0);
        firstRadioButton.setChecked(true);

        // This matches butSaveWidgetClick, which ignores the checkbox for the Play edition.
        switch (edition) {
            case Play:
                chkShowTicketInformation.setVisibility(View.GONE);
                break;
            default:
                chkShowTicketInformation.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void loadLotteries() {
        // Only the first lottery's branding is checked, and its presence is taken as a sign that
        // branding is loaded.
        if (!brandingManager.hasBranding(lotteries.get(0).codeInLowerCase())) {
            brandingManager.requestBrandingRefresh()
                    .continueWith(task -> onLotteriesLoaded(task));
        } else {
            populateLotteryButtons();
        }
    }

    /**
     * true gives the normal form. false gives the error form: the save button is relabeled to try
     * again, the background choices and checkbox are hidden, and cancel is shown.
     */
    private void showState(boolean isSuccess) {
        needsRetry = !isSuccess;

        Button saveButton = findViewById(R.id.butSaveWidget);
        saveButton.setText(getString(isSuccess ? R.string.widget_configure_save
                : R.string.widget_configure_button_tryagain));

        widgetChooseHeading.setText(
                getString(isSuccess ? R.string.widget_configure_lottery_title
                        : R.string.widget_configure_lottery_error_heading));

        widgetHint.setText(getString(isSuccess ? R.string.widget_configure_lottery_hint
                : R.string.widget_configure_lottery_error_message));
        radioBackgroundHeading.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        radioBackground.setVisibility(isSuccess ? View.VISIBLE : View.GONE);

        if (!isSuccess) {
            chkShowTicketInformation.setVisibility(View.GONE);
        }

        cancelButton.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    }

    private WidgetBackground getSelectedBackground() {
        // Transparent takes priority over opaque, and translucent is returned whenever neither of
        // those is checked.
        return radioBackgroundTransparent.isChecked() ? WidgetBackground.TRANSPARENT
                : radioBackgroundOpaque.isChecked() ? WidgetBackground.OPAQUE : WidgetBackground.TRANSLUCENT;
    }

    private String getSelectedLottery() {
        // RadioGroup gives an id to each added child that lacks one, so the buttons created in
        // code can be found here by the checked id.
        RadioButton radioButton = lotteryRadioGroup.findViewById(
                lotteryRadioGroup.getCheckedRadioButtonId());
        return radioButton.getTag().toString();
    }

    @OnClick
    public void butCancelClick() {
        finish();
    }

    @OnClick
    public void butSaveWidgetClick() {
        // In the error state, the same button reloads branding instead of saving.
        if (needsRetry) {
            loadLotteries();
        } else {

            String lotteryId = getSelectedLottery();

            boolean showCustomerData;

            switch (edition) {
                case Play:
                    // The Play edition never shows customer data on the widget
                    showCustomerData = false;
                    break;
                default:
                    showCustomerData = chkShowTicketInformation.isChecked();
                    break;
            }

            // Every new widget starts as INITIALISING, and build would throw if any of the four
            // properties were unset.
            DrawWidgetConfig drawWidgetConfig = DrawWidgetConfig.builder()
                    .setLotteryId(lotteryId)
                    .setBackground(getSelectedBackground())
                    .setShowCustomerData(showCustomerData)
                    .setDisplayState(WidgetDisplayState.INITIALISING)
                    .build();

            drawWidgetConfig.save(getBaseContext(), appWidgetId);

            // Set up the new widget
            DrawWidgetUpdater widgetUpdater = ComponentHolder.getComponent()
                    .getDrawWidgetUpdater();
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplicationContext());
            int[] appWidgetIds = new int[]{appWidgetId};

            widgetUpdater.updateWidgets(getBaseContext(), widgetManager, appWidgetIds);

            AnalyticsUtil.INSTANCE.trackWidgetAdd("draw_widget", lotteryId);

            // Make sure we pass back the original appWidgetId
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Without RESULT_OK and the id, the RESULT_CANCELED set in onCreate would stay in
            // place.
            setResult(RESULT_OK, resultValue);
            finish();
        }
    }

    /**
     * Runs once the refresh task finishes, whether it succeeded or failed. Success is judged by
     * the branding now being present, not by the task's result. The continuation's value is null.
     */
    private Object onLotteriesLoaded(Task task) {
        if (!brandingManager.hasBranding(lotteries.get(0).codeInLowerCase())) {
            showState(false);
        } else {
            populateLotteryButtons();
        }
        return null;
    }
}
