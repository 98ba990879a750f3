/*
 * Robolectric tests of ReplayDeeplinkActivity: how a replay link reaches it through MainActivity,
 * the log-in it requires, putting the replayed ticket in the cart, and what happens on a decline
 * or a failure. signUpForToken, buyOneTicket and call prepare a real customer and order by sending
 * HTTP requests with OkHttp to backend().baseUrl(). The UI steps run only after that setup. The
 * first test also checks that resuming twice does not replay the ticket twice.
 */
package com.solrenix.jumbolotto.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.session.SessionCredentials;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import bolts.Task;

@RunWith(RobolectricTestRunner.class)
public class ReplayDeeplinkActivityTest extends AppTest {

    /**
     * One static client serves every call in all the tests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void aReplayLinkAsksAnAnonymousCustomerToLogInThenPutsTheTicketInTheCart() throws Exception {
        // nanoTime makes the email unique, so sign-up does not collide with a customer from an
        // earlier run.
        String email = "replay" + System.nanoTime() + "@example.com";
        String token = signUpForToken(email);
        String orderId = buyOneTicket(token);

        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://ticket-replay/" + orderId)));
        // Builds the started activity through a controller so the test can pause and resume it
        // later.
        ActivityController<ReplayDeeplinkActivity> replay = Robolectric.buildActivity(ReplayDeeplinkActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Peeking leaves the for-result record in place; the next line checks which screen that
        // launch opened.
        assertEquals(303, shadowOf(replay.get()).peekNextStartedActivityForResult().requestCode);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(replay.get()).getNextStartedActivity().getComponent().getClassName());

        // Logs in through the session manager rather than the UI and waits up to 20 seconds; a
        // null error means the log-in did not fail.
        Task<?> login = ComponentHolder.getComponent().getSessionManager().login(new SessionCredentials.CustomerLogin(email, "Secret123!"));
        login.waitForCompletion(20, TimeUnit.SECONDS);
        assertNull(login.getError());
        replay.pause().resume(); // back from the log-in screen
        await("the cart opened", () -> shadowOf(replay.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(replay.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, call("GET", "/v2/cart", null, token).getJSONObject("result").getJSONArray("cart_items").length());
        replay.pause().resume(); // back from the cart
        // Runs the main looper for 3 seconds in 20 ms steps, so any delayed or asynchronous work
        // has time to start a second replay before the checks.
        long end = System.currentTimeMillis() + 3_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull("no second replay", shadowOf(replay.get()).getNextStartedActivity());
        assertEquals(1, call("GET", "/v2/cart", null, token).getJSONObject("result").getJSONArray("cart_items").length());
    }

    @Test
    public void declinedLogInLeavesForThePlayTab() {
        ReplayDeeplinkActivity replay = launch(ReplayDeeplinkActivity.class, ReplayDeeplinkActivity.intentForReplay(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), "o-1", false));
        // The first activity started is the log-in request; cancelling it must send the customer
        // to MainActivity.
        Intent login = shadowOf(replay).getNextStartedActivity();
        shadowOf(replay).receiveResult(login, Activity.RESULT_CANCELED, null);
        Intent next = shadowOf(replay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTicketThatCannotBeReplayedShowsTheFailureAndStillOpensTheCart() throws Exception {
        logIn();
        ReplayDeeplinkActivity replay = launch(ReplayDeeplinkActivity.class, ReplayDeeplinkActivity.intentForReplay(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), "no-such-order", false));
        await("the failure shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(replay.getString(R.string.global_toast_failed), ShadowToast.getTextOfLatestToast());
        // An unknown order id still leads to the cart, after the generic failure toast.
        assertEquals(MainActivity.class.getName(), shadowOf(replay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReplayLinkWithoutATicketLeavesALoggedInCustomerOnThePlayTab() throws Exception {
        logIn();
        ReplayDeeplinkActivity replay = launch(ReplayDeeplinkActivity.class, new Intent(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), ReplayDeeplinkActivity.class));
        // With no ticket in the intent, exactly one activity is started, and the following get
        // returns null.
        assertEquals(MainActivity.class.getName(), shadowOf(replay).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(replay).getNextStartedActivity());
    }

    /** A new customer of the stand-in; returns its access token. */
    public static String signUpForToken(String email) throws Exception {
        RequestBody form = new FormBody.Builder().add("email", email).add("password", "Secret123!")
                .add("firstname", "Rita").add("lastname", "Replay").add("dob", "1980-01-01").build();
        // Signs up with a form-encoded body and reads result.access_token from the answer.
        return call("POST", "/v2/signup", form, null).getJSONObject("result").getString("access_token");
    }

    /** Deposits, adds one Saturday Lotto ticket and buys it; returns the order id. */
    public static String buyOneTicket(String token) throws Exception {
        // Funds the account with 20.00 before buying, then returns the id of the first order from
        // the purchase.
        call("POST", "/v2/funds/cc/deposit", json("{\"amount\": \"20.00\"}"), token);
        call("POST", "/v2/cart/items", json("{\"lottery\": \"saturday_lotto\", \"game_type\": \"standard\", \"game_offer\": \"standard\"}"), token);
        return call("POST", "/v2/cart/purchase", json("{}"), token).getJSONObject("result").getJSONArray("orders").getJSONObject(0).getString("id");
    }

    private static RequestBody json(String body) {
        return RequestBody.create(body, MediaType.get("application/json"));
    }

    public static JSONObject call(String method, String path, RequestBody body, String token) throws Exception {
        // OkHttp's method() rejects a body for GET and requires one for POST, so callers pass null
        // only with GET.
        Request.Builder request = new Request.Builder().url(backend().baseUrl() + path).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // The body is parsed before the status is checked, so a failed assertion includes the
            // JSON answer; a body that is not JSON throws JSONException first.
            JSONObject answer = new JSONObject(response.body().string());
            assertEquals(path + " " + answer, 200, response.code());
            return answer;
        }
    }
}
