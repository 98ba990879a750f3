/*
 * Robolectric tests of configuring the draw widget. placeAndConfigure() creates a widget through
 * ShadowAppWidgetManager and launches DrawWidgetConfigActivity with that widget's id. It then
 * checks one lottery option, saves, and confirms the activity finished with RESULT_OK. shownDraw()
 * then polls until the widget has replaced its loading layout. DrawWidgetDataTest reuses both
 * helpers.
 */
package com.solrenix.jumbolotto.components.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class DrawWidgetConfigActivityTest extends AppTest {

    /** Places a widget, configures it for the lottery at {@code index} and returns the widget's id. */
    static int placeAndConfigure(int index) {
        Context app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget starts with the loading layout, which has no txtWidgetDrawInfo; shownDraw
        // relies on that view appearing.
        int id = widgets.createWidget(DrawWidgetProvider.class, R.layout.widget_draw_loading);
        DrawWidgetConfigActivity activity = launch(DrawWidgetConfigActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        RadioGroup lotteries = await(activity, R.id.lotteryRadioGroup);
        // Expects exactly five lottery options, so index must lie between 0 and 4; otherwise
        // getChildAt returns null and setChecked throws.
        await("lotteries listed", () -> lotteries.getChildCount() == 5);
        ((RadioButton) lotteries.getChildAt(index)).setChecked(true);
        activity.findViewById(R.id.butSaveWidget).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return id;
    }

    /** The widget's view once it shows a draw (not the loading text). */
    static View shownDraw(int id) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(ApplicationProvider.getApplicationContext()));
        // Re-fetches the view on each poll, since the provider may replace it, and fetches it
        // again after the wait for the same reason.
        await("widget shows a draw", () -> widgets.getViewFor(id).findViewById(R.id.txtWidgetDrawInfo) != null);
        return widgets.getViewFor(id);
    }

    @Test
    public void aConfiguredWidgetShowsTheChosenLotterysDraw() {
        int id = placeAndConfigure(2);
        View widget = shownDraw(id);
        TextView info = widget.findViewById(R.id.txtWidgetDrawInfo);
        assertTrue(info.getText().length() > 0);
        // Index 2 in the option list must map to the "monday_lotto" id that is stored for this
        // widget.
        assertEquals("monday_lotto", DrawWidgetConfig.load(ApplicationProvider.getApplicationContext(), id).getLotteryId());
    }
}
