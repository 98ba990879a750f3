/*
 * Checks the results tab against the backend's draws, fetched directly over HTTP with OkHttp from
 * the same past draws endpoint the tab reads. The list rows, the draw detail header and a card's
 * call to action are compared with that data. Offer data comes from the product offers endpoint:
 * offeredPrizePool reads the prize pool of a lottery's first draw, and offeredJackpot formats it
 * for PlayTabsFragmentTest as well. Dates are parsed from the JSON with one fixed pattern and
 * formatted through FormatUtil, so a change to the date format on either side breaks the header
 * check.
 */
package com.solrenix.jumbolotto.components.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.DrawDetailActivity;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.ProductOfferDTO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsListFragmentTest extends AppTest {

    @Test
    public void aResultOpensItsDrawDetailsWithHeaderNumbersAndPrizes() throws Exception {
        // The newest draw is the first element, the one the first row should hold.
        JSONObject latest = pastDraws().getJSONObject(0);
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), R.id.nav_results));
        RecyclerView list = await(main, R.id.recycler);
        // The await requires the first child to have a draw number view, not merely to exist,
        // before it is clicked.
        await("draws listed", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.txtDrawNumber) != null);
        list.getChildAt(0).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawDetailActivity.class.getName(), opened.getComponent().getClassName());
        DrawDetailActivity details = launch(DrawDetailActivity.class, opened);
        TextView header = await(details, R.id.txtDrawHeader);
        // The expected header joins the draw date, parsed from the JSON and formatted by
        // FormatUtil, with the draw number; draw 812 gives the formatted date, then a comma, then
        // draw 812.
        String date = FormatUtil.formatDateShortMedium(details,
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(latest.getString("draw_date")));
        assertEquals(date + ", draw " + latest.getString("draw_no"), header.getText().toString());
        await("the division prizes shown", () -> details.findViewById(R.id.txtPrize) != null && details.findViewById(R.id.txtPrize).isShown());
    }

    @Test
    public void resultsKeepTheServersNewestFirstOrderAndNumberEachDraw() throws Exception {
        JSONArray expected = pastDraws();
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), R.id.nav_results));
        RecyclerView list = await(main, R.id.recycler);
        // Two rows must be laid out so both indices below exist.
        await("two draws listed", () -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.txtDrawNumber) != null);
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            // The logo's content description carries the lottery name, so each row is matched
            // without reading the image.
            assertEquals(expected.getJSONObject(i).getJSONObject("lottery").getString("name"), row.findViewById(R.id.imgLogo).getContentDescription());
            assertEquals("Draw " + expected.getJSONObject(i).getString("draw_no"), ((TextView) row.findViewById(R.id.txtDrawNumber)).getText().toString());
        }
    }

    /** From the launcher, the results tab's newest card shows its offer's prize pool and plays its lottery: its call to action opens that ticket creation. */
    @Test
    public void aResultCardsCallToActionOpensTicketCreationForItsLottery() throws Exception {
        // The newest draw's lottery id is what the card's offer title must equal.
        String lottery = pastDraws().getJSONObject(0).getJSONObject("lottery").getString("id");
        MainActivity main = startFromLauncher();
        RecyclerView list = await(main, R.id.recycler);
        await("draws listed", () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.txtDrawNumber) != null);
        // The card's offer arrives apart from the draws: until then its call to action has nothing to open.
        await("ticket creation opened", () -> {
            // The tap is retried on every poll, and peeking detects the started activity without
            // consuming it, so it can still be read below.
            tap(list.getChildAt(0), main.getString(R.string.upcoming_draw_button_play));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TicketCreationActivity.class.getName(), opened.getComponent().getClassName());
        ProductOfferDTO offer = (ProductOfferDTO) opened.getSerializableExtra(TicketCreationActivity.class.getName() + ".EXTRA_PRODUCT_OFFER");
        assertEquals(lottery, offer.getTitle());
        // formatMoney gets false here but true in offeredJackpot, and the next draw text must
        // contain this false form.
        String prizePool = FormatUtil.formatMoney(offeredPrizePool(lottery), false).toString();
        String nextDraw = ((TextView) list.getChildAt(0).findViewById(R.id.txtNextDraw)).getText().toString();
        assertTrue(nextDraw + " holds " + prizePool, nextDraw.contains(prizePool));
    }

    /** The stand-in's newest past draws, as the results tab asks for them. */
    private static JSONArray pastDraws() throws Exception {
        // try-with-resources closes the response after the body has been read in full.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(backend().baseUrl() + "/v2/draws/past?offset=0&limit=14").build()).execute()) {
            // Only the result array is returned, in the server's order.
            return new JSONObject(response.body().string()).getJSONArray("result");
        }
    }

    /** The stand-in's offered prize pool of a lottery as a card shows it; it changes from draw to draw. */
    public static String offeredJackpot(String lottery) throws Exception {
        return FormatUtil.formatMoney(offeredPrizePool(lottery), true).toString();
    }

    /** The prize pool of the stand-in's offer for a lottery: its first open draw's. */
    private static BigDecimal offeredPrizePool(String lottery) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(backend().baseUrl() + "/v2/product_offers").build()).execute()) {
            JSONArray offers = new JSONObject(response.body().string()).getJSONObject("result").getJSONArray("offers");
            // The loop has no end condition, so a lottery missing from the offers makes
            // getJSONObject throw once i passes the array's end, failing the test.
            for (int i = 0; ; i++) {
                if (offers.getJSONObject(i).getString("key").equals(lottery)) {
                    // The amount is read as a string into BigDecimal, so its exact decimal digits
                    // reach formatMoney.
                    return new BigDecimal(offers.getJSONObject(i).getJSONArray("draws").getJSONObject(0).getJSONObject("prize_pool").getString("amount"));
                }
            }
        }
    }
}
