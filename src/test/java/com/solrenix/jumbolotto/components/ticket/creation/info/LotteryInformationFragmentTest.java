/*
 * Checks the lottery information screen against the backend. For a known lottery its list shows
 * prize divisions and their odds. For an unknown key, the backend's error message reaches the user
 * as a toast. texts flattens every text in a view tree into one string, so the list can be
 * searched as a whole.
 */
package com.solrenix.jumbolotto.components.ticket.creation.info;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.LotteryInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryInformationFragmentTest extends AppTest {

    /** Job 11: the lottery's information screen lists its prize divisions and their odds from the stand-in. */
    @Test
    public void showsThePrizeDivisionsOfTheLottery() {
        LotteryInformationActivity activity = launch(LotteryInformationActivity.class,
                LotteryInformationActivity.intentForLottery(RuntimeEnvironment.getApplication(), "saturday_lotto"));
        RecyclerView list = await(activity, R.id.recycler);
        // Both strings only need to appear somewhere in the flattened list text. The list is
        // flattened again on each poll while rows load.
        await("divisions listed", () -> texts(list).contains("Division 2") && texts(list).contains("1 in 1000000"));
    }

    /** Job 11: when the stand-in refuses the information of a lottery it does not know, its message is shown to the customer. */
    @Test
    public void refusedInformationShowsTheStandInsMessage() {
        launch(LotteryInformationActivity.class,
                LotteryInformationActivity.intentForLottery(RuntimeEnvironment.getApplication(), "retired_lotto"));
        // String.valueOf turns a missing toast into "null", so the check is simply false until a
        // toast appears.
        await("the stand-in's message shown", () -> "Unknown lottery retired_lotto".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Each text ends with a newline so neighbouring texts never join into a false match.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
