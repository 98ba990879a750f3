/*
 * Adds a PayPal billing agreement end to end with every activity hand-off done by hand, since
 * Robolectric starts no activity by itself. A fake browser is registered so the SDK can open the
 * approval page. The test fetches that page over HTTP to get its redirect, then delivers the
 * redirect to the SDK's browser-switch activity. The PayPal screen's result is then passed back to
 * the wallet, whose manage tab must list the new account.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.braintreepayments.api.BraintreeBrowserSwitchActivity;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper;
import com.solrenix.jumbolotto.screen.PayPalBillingAgreementActivity;
import com.solrenix.jumbolotto.screen.WalletActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 20: a PayPal billing agreement added from the wallet's manage tab. The Braintree SDK opens PayPal's approval
 * page (the gateway stand-in's) in the browser; the user's approval comes back as Android returns to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPayPalBillingAgreementFragmentTest extends AppTest {

    /** A browser on the device, for the SDK to open the approval page in. */
    static void installBrowser(Application app) {
        // Registers a component for http and https VIEW intents, so the SDK finds a browser to
        // open.
        ComponentName browser = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** The user in the browser: opens the approval page, which approves and redirects; returns where it sends them. */
    static Uri approveIn(Uri page) throws Exception {
        // Redirects are not followed, so the 302 and its Location header can be read.
        HttpURLConnection browser = (HttpURLConnection) new URL(page.toString()).openConnection();
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        // Location is where the approval page sends the user back to.
        return Uri.parse(browser.getHeaderField("Location"));
    }

    @Test
    public void addsAPayPalAccountApprovedInTheBrowserThatTheManageTabThenLists() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The browser must exist before the SDK looks for one.
        installBrowser(app);
        signUp("Secret123!");
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class,
                WalletActivity.intentForView(app, WalletFragmentHelper.Views.MANAGE)).setup();
        clickText(wallet.get(), "Payment method paypal no funds");
        // The start is recorded, not run, so the PayPal screen is built from its intent below.
        ShadowActivity.IntentForResult started = shadowOf(wallet.get()).getNextStartedActivityForResult();
        // 901 is the request code the wallet must use for this screen.
        assertEquals(901, started.requestCode);
        // The wallet goes to the background, as it would when another screen opens.
        wallet.pause().stop();
        ActivityController<PayPalBillingAgreementActivity> payPal =
                Robolectric.buildActivity(PayPalBillingAgreementActivity.class, started.intent).setup();

        // A one-element array, so the lambda below can store the intent.
        Intent[] page = {null};
        await("approval page opened in the browser", () -> {
            Intent next = shadowOf(app).getNextStartedActivity(); // skips the screens started before
            // Keeps the first VIEW intent found, since later polls may return null.
            page[0] = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : page[0];
            return page[0] != null;
        });
        // The PayPal screen goes to the background while the browser is in front.
        payPal.pause().stop();
        Uri back = approveIn(page[0].getData());
        // The redirect must use the app's own Braintree scheme to reach the SDK.
        assertEquals("com.solrenix.jumbolotto.au.play.braintree", back.getScheme());
        // Delivers the redirect the way Android would when the browser returns to the app.
        Robolectric.buildActivity(BraintreeBrowserSwitchActivity.class, new Intent(Intent.ACTION_VIEW, back)).setup();
        // Bringing the PayPal screen back lets the SDK pick up the approval.
        payPal.restart().start().resume();

        // The screen finishes once the agreement is saved.
        await("agreement saved", () -> payPal.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payPal.get()).getResultCode());
        Intent result = shadowOf(payPal.get()).getResultIntent();
        // Fund ids start with "fund-".
        assertTrue(result.getStringExtra("fund_id").startsWith("fund-"));
        // The result must be passed back to the wallet by hand, under the intent that started the
        // screen.
        shadowOf(wallet.get()).receiveResult(started.intent, Activity.RESULT_OK, result);
        wallet.restart().start().resume();
        // The listed agreement's label starts with "PayPal paypal-".
        awaitText(wallet.get(), "PayPal paypal-");
    }
}
