/*
 * Checks that the draw orders screen lists a customer's tickets for one draw. A new customer is
 * signed up and buys a ticket through ReplayDeeplinkActivityTest's API helpers. The order's first
 * draw is then fetched for its id, number, date and lottery key. The app's session manager logs
 * the same customer in, and TicketsActivity is launched with a draw intent built from those
 * values. The shows helper searches visible text views for a substring to confirm the order row.
 */
package com.solrenix.jumbolotto.components.results;

import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.ReplayDeeplinkActivityTest;
import com.solrenix.jumbolotto.screen.TicketsActivity;
import com.solrenix.jumbolottolibrary.components.session.SessionCredentials;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bolts.Task;

@RunWith(RobolectricTestRunner.class)
public class DrawResultOrdersFragmentTest extends AppTest {

    @Test
    public void aDrawsOrdersScreenListsTheCustomersTicketsForThatDraw() throws Exception {
        // nanoTime makes the email unique per run, so the sign-up never meets an account from an
        // earlier run.
        String email = "orders" + System.nanoTime() + "@example.com";
        String token = ReplayDeeplinkActivityTest.signUpForToken(email);
        String orderId = ReplayDeeplinkActivityTest.buyOneTicket(token);
        // The draw is taken from the order itself, so the screen opens for exactly the draw the
        // ticket was bought for.
        JSONObject draw = ReplayDeeplinkActivityTest.call("GET", "/v2/orders/" + orderId, null, token)
                .getJSONObject("result").getJSONArray("draws").getJSONObject(0);
        // Logging the app in as the same customer before the launch lets the screen fetch that
        // customer's orders.
        Task<?> login = ComponentHolder.getComponent().getSessionManager().login(new SessionCredentials.CustomerLogin(email, "Secret123!"));
        // The login is waited on for up to 20 seconds and its error checked, so a failed login
        // stops the test here rather than as an empty screen.
        login.waitForCompletion(20, TimeUnit.SECONDS);
        assertNull(login.getError());

        // As AppNavigator.openTicketsForDate starts it from a result.
        TicketsActivity activity = launch(TicketsActivity.class, TicketsActivity.newDrawIntent(RuntimeEnvironment.getApplication(),
                draw.getString("id"), draw.getString("draw_no"),
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(draw.getString("draw_date")), draw.getString("lottery_key")));
        TextView header = await(activity, R.id.txtDrawHeader);
        // The draw date in the intent was parsed with a pattern ending in Z, which reads a numeric
        // offset such as +1000.
        await("the header names the draw", () -> header.getText().toString().endsWith("draw " + draw.getString("draw_no")));
        await("the customer's order listed", () -> shows(activity.getWindow().getDecorView(), "4 games, 1 draw"));
    }

    private static boolean shows(View view, String text) {
        // Hidden views are skipped with their whole subtree, and matching is by substring, so the
        // games-and-draws text also matches inside a longer label.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
