/*
 * Fixes Joda-Time's clock to decide which kind of draw data a configured widget shows.
 */
package com.solrenix.jumbolotto.components.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which draw data the widget shows: the latest result for three days, then the next draw on sale. */
@RunWith(RobolectricTestRunner.class)
public class DrawWidgetDataTest extends AppTest {

    @After
    public void realClock() {
        // Restores the system clock after each test, so a fixed time cannot leak into the next
        // test.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void aFreshResultIsShownWithItsNumbers() {
        // Local midnight on 2000-01-01 in the default zone; with the first lottery, the widget is
        // expected to show result numbers and store ANON_DISPLAY.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2000, 1, 1).toDate().getTime());
        int id = DrawWidgetConfigActivityTest.placeAndConfigure(0);
        View widget = DrawWidgetConfigActivityTest.shownDraw(id);
        assertNotNull(widget.findViewById(R.id.imgDrawContainer));
        assertEquals(WidgetDisplayState.ANON_DISPLAY,
                DrawWidgetConfig.load(ApplicationProvider.getApplicationContext(), id).getDisplayState());
    }

    @Test
    public void anOldResultGivesWayToTheNextDraw() {
        // A clock set to 2100 leaves any result too old, so the numbers container is gone and the
        // prize image of the next draw appears.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2100, 1, 1).toDate().getTime());
        View widget = DrawWidgetConfigActivityTest.shownDraw(DrawWidgetConfigActivityTest.placeAndConfigure(0));
        assertNull(widget.findViewById(R.id.imgDrawContainer));
        assertNotNull(widget.findViewById(R.id.imgLotteryPrize));
    }
}
