/*
 * Runs purchase flows end to end against the backend returned by backend(). A test signs up, funds
 * the wallet over HTTP, goes from the play tab through a raffle's screen and the cart to checkout,
 * and checks the receipt text and the balance left. The public static helpers let other tests
 * reach the same cart and checkout states. Each add helper waits until the backend reports exactly
 * one cart item, so it expects an empty cart beforehand. deposit and call log in and post to the
 * backend's REST paths directly, without the UI.
 */
package com.solrenix.jumbolotto.components.checkout;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.ancestorClickable;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolotto.screen.CheckoutActivity;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckoutProductsTest extends AppTest {

    /** Job 15: a raffle ticket book from the raffle's "buy tickets" tab is bought from the wallet and shown on the receipt. */
    @Test
    public void raffleTicketBookIsBoughtFromTheWallet() throws Exception {
        // The same password must be used here as in deposit's hard-coded login form, or the wallet
        // top-up cannot log in.
        String email = signUp("Secret123!");
        // The wallet starts at 50.00, so after the $40 book the balance must be 50.00 − 40.00 =
        // 10.00, as the last assertion checks.
        deposit(email, "50.00");
        MainActivity play = playTab();
        tap(play.getWindow().getDecorView(), play.getString(R.string.play_raffles_title));
        Thread.sleep(600); // taps within 500 ms of the last accepted one are dropped
        tap(play.getWindow().getDecorView(), "Dream Home Raffle");
        // Robolectric only records the intent the play tab starts, so the raffle screen is
        // launched from that recorded intent.
        Activity raffle = launch(TicketCreationActivity.class, shadowOf(play).getNextStartedActivity());
        tap(raffle.getWindow().getDecorView(), "$40");
        // The click goes to the buttonContainer child of the add-to-cart view, not to the view
        // itself.
        await(raffle, R.id.btnAddToCart).findViewById(R.id.buttonContainer).performClick();
        // The cart is started asynchronously. peek waits without consuming the intent, and the
        // next line takes it.
        await("the cart opened", () -> shadowOf(raffle).peekNextStartedActivity() != null);
        MainActivity cart = launch(MainActivity.class, shadowOf(raffle).getNextStartedActivity());
        tap(cart.getWindow().getDecorView(), "Checkout");
        CheckoutActivity activity = launch(CheckoutActivity.class, shadowOf(cart).getNextStartedActivity());
        clickText(activity, "Purchase");
        awaitText(activity, "Your tickets are in");
        awaitText(activity, "5 tickets");
        // BigDecimal.equals also compares scale, so the balance must come back as 10.00 with two
        // decimals, not 10 or 10.0.
        assertEquals(new BigDecimal("10.00"), backend().balance(email));
    }

    /** Puts the raffle's $40 book (5 tickets) in the logged-in customer's cart through the raffle's screen. */
    public static void addRaffleBook(String email) {
        // The intent opens the raffle straight on its offer list tab, skipping the play tab
        // navigation used in the test above.
        Activity raffle = launch(TicketCreationActivity.class, TicketCreationActivity.createRaffleIntent(RuntimeEnvironment.getApplication(),
                "dream_home", null, TicketCreationRaffleTicketFragment.RaffleTab.OFFER_LIST, "test"));
        View root = raffle.getWindow().getDecorView();
        // The offers load asynchronously, so the price text is awaited before it is clicked.
        await("the ticket books listed", () -> withText(root, "$40") != null);
        // The click goes to the view that ancestorClickable returns for the price text, not to the
        // text view itself.
        ancestorClickable(withText(root, "$40")).performClick();
        await(raffle, R.id.btnAddToCart).findViewById(R.id.buttonContainer).performClick();
        // Waiting for exactly one item means the cart must be empty before the call. With an item
        // already there the count never equals 1.
        await("the book in the cart", () -> backend().cartItems(email).size() == 1);
    }

    /** Puts one share of the two-lottery syndicate in the logged-in customer's cart through its screen. */
    public static void addSyndicateShare(String email) {
        // openLottery opens the syndicate's ticket screen. Adding to the cart then works as for
        // the raffle book.
        Activity syndicate = TicketCreationLotteryTicketFragmentTest.openLottery("super_syndicate");
        await(syndicate, R.id.btnAddToCart).findViewById(R.id.buttonContainer).performClick();
        await("the share in the cart", () -> backend().cartItems(email).size() == 1);
    }

    /** Opens checkout as the cart tab does, purchases and waits for the receipt. */
    public static CheckoutActivity checkOut() {
        // Uses CheckoutActivity's own intent factory, so the cart screen is never shown.
        CheckoutActivity activity = launch(CheckoutActivity.class, CheckoutActivity.Companion.newIntent(RuntimeEnvironment.getApplication()));
        clickText(activity, "Purchase");
        awaitText(activity, "Your tickets are in");
        return activity;
    }

    /** Deposits into the customer's wallet at the stand-in (a card payment page, as a web deposit would). */
    public static void deposit(String email, String amount) throws Exception {
        // Posts a form-encoded login. Only "@" in the email is escaped, and the password is sent
        // in its escaped form. The token is read from result.access_token.
        String token = call("/v2/login", null, "email=" + email.replace("@", "%40") + "&password=Secret123%21").getString("access_token");
        // The body starts with "{", so call sends it as JSON with the bearer token.
        call("/v2/funds/cc/deposit", token, new JSONObject().put("amount", amount).toString());
    }

    /**
     * POSTs the body to the backend path. It adds a bearer header only when a token is given,
     * asserts HTTP 200 and returns the response's "result" object.
     */
    private static JSONObject call(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        c.setDoOutput(true);
        // The content type follows the body's first character: {"amount":"50.00"} goes as
        // application/json, and "email=…&password=…" goes as a form.
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // The path is the failure message, so a non-200 reply names the endpoint that failed.
        assertEquals(path, 200, c.getResponseCode());
        // optJSONObject returns null, not an exception, when the reply has no "result" object.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("result");
    }
}
