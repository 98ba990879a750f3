package com.solrenix.jumbolotto.components.play;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTabsFragmentTest extends AppTest {

    @Test
    public void thePlayTabListsTheStandInsLotteryOffersWithTheirJackpotsUnderTheirTabs() {
        MainActivity activity = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), R.id.nav_play));
        await("the lotto offers with their jackpots", () -> texts(activity).contains("$10,000,000"));
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.play_lotto_title)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.play_raffles_title)));
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
