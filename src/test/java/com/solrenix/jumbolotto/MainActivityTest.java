package com.solrenix.jumbolotto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromTheManifestToTheFirstTabWithTheStandInsDraws() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView drawNumber = null;
        for (int i = 0; i < 100 && drawNumber == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drawNumber = activity.findViewById(R.id.txtDrawNumber);
            Thread.sleep(50);
        }
        assertTrue("a past draw from the stand-in is listed",
                drawNumber != null && drawNumber.getText().toString().matches(".*\\d+$"));
    }
}
