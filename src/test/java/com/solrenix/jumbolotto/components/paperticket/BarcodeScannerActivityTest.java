/*
 * Drives the barcode scanner screen under Robolectric. The first test reaches it through the
 * account tab's Scan link and checks that it starts ZXing's scan intent for a result. The second
 * test buys a paper ticket, opens the scanner directly and feeds that ticket's id back as the scan
 * result. It then follows the started intent into the ticket detail screen. Robolectric's shadows
 * replace the real scan screen, recording the intents started and delivering the result the
 * scanner receives.
 */
package com.solrenix.jumbolotto.components.paperticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.client.android.Intents;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.components.ticket.TicketsTest;
import com.solrenix.jumbolotto.screen.TicketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 26: the scanner screen starts ZXing's scan, and the scanned code opens that paper ticket's detail. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest extends AppTest {

    /** From the launcher, the account tab's Scan link opens the scanner, which starts ZXing's scan. */
    @Test
    public void theAccountTabsScanLinkOpensTheScanner() {
        MainActivity main = accountTab();
        BarcodeScannerActivity scanner = openFrom(main, main.getString(com.solrenix.jumbolotto.au.play.R.string.account_link_scan), BarcodeScannerActivity.class);
        // Asking for the next activity started for a result shows the scanner requested a result
        // rather than doing a plain start; that result is how the scanned code comes back.
        assertEquals(Intents.Scan.ACTION, shadowOf(scanner).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void scannedCodeOpensThePaperTicketDetail() throws Exception {
        logIn();
        // The bought ticket's JSON carries the id that the scan will later return.
        String ticketId = TicketsTest.buyTicket(false).getString("id");
        ActivityController<BarcodeScannerActivity> controller = Robolectric.buildActivity(BarcodeScannerActivity.class,
                BarcodeScannerActivity.createIntent(ApplicationProvider.getApplicationContext(), "results")).setup();
        BarcodeScannerActivity activity = controller.get();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intents.Scan.ACTION, scan.getAction());
        // The accepted formats travel as one comma-joined extra, so adding or dropping a format
        // changes this string and fails the check.
        assertEquals("CODE_128,PDF_417", scan.getStringExtra(Intents.Scan.FORMATS));

        // ZXing's screen covers the scanner screen, then answers as IntentIntegrator reads it.
        controller.pause().stop();
        // Only the result and format extras are set, with RESULT_OK and the ticket id as the
        // scanned code, which is all the scanner needs to open that ticket's detail.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, ticketId).putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"));
        // Restarting and resuming brings the activity back to the foreground before the test looks
        // for the detail intent it started.
        controller.restart().resume();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the ticket detail is opened", detail);
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent is launched as an activity of its own so that the content loaded for
        // the ticket id can be checked.
        Activity detailActivity = launch(TicketDetailActivity.class, detail);
        await("the paper ticket shows its price", () -> shown(detailActivity, "$1.10"));
    }

    /**
     * Only the first view found is tested for visibility, so a hidden earlier match makes this
     * false even when a later match is shown.
     */
    private static boolean shown(Activity activity, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }
}
