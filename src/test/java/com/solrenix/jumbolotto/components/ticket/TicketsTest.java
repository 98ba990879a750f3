/*
 * Tests the customer's ticket list and favourite tickets. Tickets are bought directly over HTTP
 * through buyTicket and call, then the screens are opened from the launcher. The list tests find
 * the bought order's card by its description, climb to its OrderCardView and open its detail. The
 * favourites tests open the favourites screen from the account tab, then replay, delete, rename or
 * tap a favourite and check the backend's cart and favourites records or the adapter's
 * notifications. buyTicket is public and static and signs in as the seed customer itself, so it
 * doesn't depend on the app's session.
 */
package com.solrenix.jumbolotto.components.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.FavouriteTicketsActivity;
import com.solrenix.jumbolotto.screen.TicketDetailActivity;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.ancestorClickable;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withId;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withText;

/** Jobs 24 and 25: the customer's tickets and favourite tickets, from a ticket bought at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest extends AppTest {

    /** Job 24: from the launcher, a bought ticket is listed on the upcoming tab, its card with its price and draws, and opens its order detail. */
    @Test
    public void upcomingTabListsTheBoughtTicketAndOpensItsDetail() throws Exception {
        // The app session is logged in as the same seed customer that buyTicket buys for.
        logIn();
        JSONObject order = buyTicket(false);
        Activity activity = startFromLauncher();
        View root = activity.getWindow().getDecorView();
        tap(root, "Upcoming");
        // The price is formatted with the app's own money formatter, so it compares equal to the
        // card's text.
        String price = FormatUtil.formatMoney(new BigDecimal(order.getJSONObject("price").getString("amount")), false).toString();
        JSONArray draws = order.getJSONArray("draws");
        // Draw dates are parsed with a numeric zone offset, then formatted as the app formats
        // them.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        String first = FormatUtil.formatDateCondensedWithYear(activity, iso.parse(draws.getJSONObject(0).getString("draw_date")));
        String last = FormatUtil.formatDateCondensedWithYear(activity, iso.parse(draws.getJSONObject(draws.length() - 1).getString("draw_date")));
        String description = order.getString("description");
        // A card is ours when its description text holds the order's description and, after it,
        // the price.
        Predicate<View> ours = v -> holdsInTurn(((TextView) v).getText(), description, price);
        await("the ticket listed with its price", () -> withId(root, R.id.txtDescription).stream().anyMatch(ours));
        View card = withId(root, R.id.txtDescription).stream().filter(ours).findFirst().get();
        // Climbs from the description text up to the card that holds it, to read that card's own
        // draw-date line.
        while (!(card instanceof OrderCardView)) {
            card = (View) card.getParent();
        }
        CharSequence drawLine = ((TextView) card.findViewById(R.id.txtDrawDate)).getText();
        // The draw line must show the first draw's date and, later in the text, the last one's.
        assertTrue("draw line '" + drawLine + "' shows " + first + " then " + last, holdsInTurn(drawLine, first, last));
        ancestorClickable(withId(root, R.id.txtViewDetails).get(0)).performClick();
        // Robolectric records the detail intent, which is then launched by hand.
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity detailActivity = launch(TicketDetailActivity.class, detail);
        await("the order detail shows its price", () -> withText(detailActivity.getWindow().getDecorView(), "$1.10") != null);
    }

    /** Job 24: from the launcher, the information of a ticket bought for three draws gives its duration as three draws. */
    @Test
    public void ticketInformationGivesTheNumberOfDrawsBought() throws Exception {
        logIn();
        // The same purchase, but for three draws.
        JSONObject order = buyTicket(false, 3);
        Activity activity = startFromLauncher();
        View root = activity.getWindow().getDecorView();
        tap(root, "Upcoming");
        String description = order.getString("description");
        Predicate<View> ours = v -> ((TextView) v).getText().toString().contains(description);
        await("the ticket listed", () -> withId(root, R.id.txtDescription).stream().anyMatch(ours));
        View card = withId(root, R.id.txtDescription).stream().filter(ours).findFirst().get();
        while (!(card instanceof OrderCardView)) {
            card = (View) card.getParent();
        }
        // Searches inside this card only, so the detail opened is this order's.
        ancestorClickable(withId(card, R.id.txtViewDetails).get(0)).performClick();
        Activity detailActivity = launch(TicketDetailActivity.class, Shadows.shadowOf(activity).getNextStartedActivity());
        // The info icon opens a dialog; its duration row's value must start with the draws string
        // formatted for 3 with an empty suffix.
        await(detailActivity, R.id.imgInfo).performClick();
        await("the ticket information shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View duration = ShadowDialog.getLatestDialog().findViewById(R.id.txtDuration);
        CharSequence value = ((TextView) duration.findViewById(R.id.value)).getText();
        assertTrue("duration '" + value + "' gives 3 draws", value.toString().startsWith(detailActivity.getString(R.string.ticket_creation_number_of_draws, 3, "")));
    }

    /** Job 25: from the launcher, a ticket saved as favourite at purchase is listed and played again into the cart. */
    @Test
    public void favouriteIsListedAndPlayedAgainIntoTheCart() throws Exception {
        logIn();
        buyTicket(true);
        // The baseline is taken after buyTicket so that only the replay's cart request is counted.
        int before = backend().cartRequests("jane@example.com").size();
        Activity activity = openFrom(accountTab(), "Favourites", FavouriteTicketsActivity.class);
        View root = activity.getWindow().getDecorView();
        await("the favourite listed", () -> withText(root, "Saturday Lotto favourite") != null);
        ancestorClickable(withText(root, activity.getString(R.string.favourite_tickets_list_ticket_replay))).performClick();
        await(activity, R.id.replayFavouritePanel);
        // The panel's call-to-action adds the favourite to the cart, which shows as exactly one
        // more cart request at the backend.
        withId(activity.findViewById(R.id.replayFavouritePanel), R.id.callToActionText).get(0).performClick();
        await("played again into the stand-in's cart", () -> backend().cartRequests("jane@example.com").size() == before + 1);
    }

    /** Job 25: from the launcher, a favourite deleted from its detail (after the confirm dialog) leaves the list and the stand-in. */
    @Test
    public void favouriteDeletedFromItsDetailLeavesTheListAndTheStandIn() throws Exception {
        logIn();
        buyTicket(true);
        buyTicket(true); // one stays listed
        Activity activity = openFrom(accountTab(), "Favourites", FavouriteTicketsActivity.class);
        View root = activity.getWindow().getDecorView();
        String replay = activity.getString(R.string.favourite_tickets_list_ticket_replay);
        await("the favourites listed", () -> !withId(root, R.id.favouriteTicketCardView).isEmpty()
                && withText(withId(root, R.id.favouriteTicketCardView).get(0), replay) != null);
        View card = withId(root, R.id.favouriteTicketCardView).get(0);
        // Each favourite card carries its backend id as a tag under R.id.espresso; that id links
        // the card to the backend's favourites.
        String id = (String) card.getTag(R.id.espresso);
        assertTrue(backend().favourites("jane@example.com").contains(id));
        // Replay opens the favourite's detail, where the delete icon is; the confirm dialog's
        // positive button completes the delete.
        ancestorClickable(withText(card, replay)).performClick();
        await(activity, R.id.imgDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back on the list means the detail's delete icon is gone, the second favourite keeps the
        // list non-empty, and no card carries the deleted id.
        await("back on the list, without it", () -> withId(root, R.id.imgDelete).isEmpty() && !withId(root, R.id.favouriteTicketCardView).isEmpty()
                && withId(root, R.id.favouriteTicketCardView).stream().noneMatch(v -> id.equals(v.getTag(R.id.espresso))));
        assertFalse(backend().favourites("jane@example.com").contains(id));
    }

    /** Job 25: a favourite tapped to play again is marked as being added in its own card: the list tells of a changed row, not a removed and a new one. */
    @Test
    public void favouriteTappedToPlayAgainIsChangedInPlace() throws Exception {
        logIn();
        buyTicket(true);
        Activity activity = openFrom(accountTab(), "Favourites", FavouriteTicketsActivity.class);
        View root = activity.getWindow().getDecorView();
        await("the favourite listed", () -> !withId(root, R.id.favouriteTicketCardView).isEmpty());
        // Records each adapter notification as it arrives, to tell an in-place change from a
        // remove plus an insert.
        List<String> told = new ArrayList<>();
        ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { told.add("changed " + start); }
            @Override public void onItemRangeInserted(int start, int count) { told.add("inserted " + start); }
            @Override public void onItemRangeRemoved(int start, int count) { told.add("removed " + start); }
        });
        withId(root, R.id.favouriteTicketCardView).get(0).performClick();
        // The check runs right after the click with no looper idle, so the change must be notified
        // during the click itself: exactly one change at position 0.
        assertEquals("[changed 0]", told.toString());
    }

    /** Job 25: a favourite renamed on its detail keeps the name field the customer typed in while the new name saves. */
    @Test
    public void renamedFavouriteKeepsItsNameFieldWhileSaving() throws Exception {
        logIn();
        buyTicket(true);
        Activity activity = openFrom(accountTab(), "Favourites", FavouriteTicketsActivity.class);
        View root = activity.getWindow().getDecorView();
        tap(root, activity.getString(R.string.favourite_tickets_list_ticket_replay));
        // Keeps the EditText instance so the check below can test whether it is replaced.
        EditText field = ((TextInputLayout) await(activity, R.id.favouriteName)).getEditText();
        field.setText("Lucky dip");
        synchronized (backend()) { // the stand-in answers the rename only after this look, while it saves
            // The done action starts the rename. Holding the backend's lock delays the backend's
            // answer, so the idle and the check run while the save is still pending.
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            shadowOf(Looper.getMainLooper()).idle();
            // The same EditText being shown means the name row was rebound in place, not
            // recreated, and the typed text survives.
            assertSame("the name row updated in place", field, ((TextInputLayout) activity.findViewById(R.id.favouriteName)).getEditText());
        }
        // After the lock is released, the success text appears and the field still holds the new
        // name.
        await("renamed at the stand-in", () -> field.getText().toString().equals("Lucky dip") && withText(root, activity.getString(R.string.favourite_tickets_detail_name_success)) != null);
    }

    /** Whether {@code text} holds {@code a} and, after it, {@code b}. */
    private static boolean holdsInTurn(CharSequence text, String a, String b) {
        // Finds a, then searches for b only from the end of a. Example: "ab cd" with a = "ab" and
        // b = "cd" gives i = 0 and finds "cd" at 3, so true; swapped, "ab" is searched from 5 and
        // not found, so false.
        int i = text.toString().indexOf(a);
        return i >= 0 && text.toString().indexOf(b, i + a.length()) >= 0;
    }

    /** Buys a one-game Saturday Lotto ticket for the seed customer straight at the stand-in; returns its order. */
    public static JSONObject buyTicket(boolean favourite) throws Exception {
        // One draw by default.
        return buyTicket(favourite, 1);
    }

    /** Buys a one-game Saturday Lotto ticket for {@code numDraws} draws for the seed customer straight at the stand-in; returns its order. */
    public static JSONObject buyTicket(boolean favourite, int numDraws) throws Exception {
        // Logs in with a form-encoded body, in which %40 and %21 stand for '@' and '!', and keeps
        // the bearer token for the cart calls.
        String token = call("POST", "/v2/login", null, "email=jane%40example.com&password=Secret123%21").getString("access_token");
        call("DELETE", "/v2/cart", token, "{}"); // other tests leave items in the seed customer's cart
        // Adds one standard game of the saturday_lotto lottery for the given draws, marked as a
        // favourite when asked.
        call("POST", "/v2/cart/items", token, new JSONObject().put("lottery", "saturday_lotto").put("game_type", "standard")
                .put("game_offer", "standard").put("num_games", 1).put("num_draws", numDraws).put("favourite_ticket", favourite).toString());
        // Purchasing turns the cart into orders; the first one is returned.
        return call("POST", "/v2/cart/purchase", token, "{}").getJSONArray("orders").getJSONObject(0);
    }

    private static JSONObject call(String method, String path, String token, String body) throws Exception {
        // Every request goes to the backend's base URL plus the given path.
        HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // A body is always written, even for DELETE, so every caller passes one.
        c.setDoOutput(true);
        // The content type follows the body's first character: '{' means JSON, anything else is
        // form-encoded.
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails the test, with the method and path in the message.
        assertEquals(method + " " + path, 200, c.getResponseCode());
        // Returns the response's "result" object; optJSONObject gives null when there is none.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("result");
    }
}
