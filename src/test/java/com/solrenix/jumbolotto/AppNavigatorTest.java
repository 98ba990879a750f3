/*
 * Runs once per screen activity name and checks that the matching AppNavigator call, made from a
 * launched MainActivity, starts that activity. It also checks that the manifest declares it and
 * that it builds and stays open. names gives the parameters and screens maps each simple class
 * name to its class and opening call. opensTheScreenActivity finds its row by that name, so the
 * two lists must agree, and a name with no row fails the test. logIn, launch and await come from
 * AppTest.
 */
package com.solrenix.jumbolotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.QueueFragment;
import com.solrenix.jumbolotto.components.braze.ContentCardsActivity;
import com.solrenix.jumbolotto.components.home.LocationLockoutFragment;
import com.solrenix.jumbolotto.components.paperticket.BarcodeScannerActivity;
import com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.*;
import com.solrenix.services.dto.event.FeedbackSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.ParameterizedRobolectricTestRunner;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppNavigatorTest extends AppTest {

    /**
     * The simple class name goes first so the test can find the row by the parameter it is given.
     */
    private static Object[] row(Class<? extends Activity> screen, Consumer<AppNavigator> open) {
        return new Object[]{screen.getSimpleName(), screen, open};
    }

    /** Each screen activity with the navigator call that opens it. */
    private static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                row(AboutActivity.class, AppNavigator::openAbout),
                row(AccountUpgradeActivity.class, AppNavigator::openAccountUpgrade),
                row(AccountVerificationActivity.class, n -> n.openOptionScreen(false)),
                row(AddBankAccountActivity.class, AppNavigator::openCodeEntry),
                row(AlertsActivity.class, AppNavigator::openAlerts),
                row(AutoplayActivity.class, AppNavigator::openOrdersHub),
                row(AutoplayActivity2.class, n -> n.openAutoplayFor("saturday_lotto", "standard")),
                row(BarcodeScannerActivity.class, n -> n.openBarcodeScanner("Deep Link")),
                row(ChangePasswordActivity.class, n -> n.openTabForResult(1, 0)),
                row(CheckoutActivity.class, n -> n.openRequestForResult(1)),
                row(ContentCardsActivity.class, AppNavigator::openContentCards),
                row(CreateSyndicateActivity.class, AppNavigator::openScreenZ),
                row(DeveloperActivity.class, AppNavigator::openDeveloper),
                row(DrawDetailActivity.class, n -> n.openDrawDetailById("saturday_lotto", "4100")),
                row(FaqActivity.class, AppNavigator::openLegacyScreen),
                row(FavouriteTicketsActivity.class, AppNavigator::openOrdersScreen),
                row(FeedbackActivity.class, n -> n.openFeedback(FeedbackSource.NavBar)),
                row(GroupDetailsActivity.class, n -> n.openBoolScreen("g1", false)),
                row(JoinGroupActivity.class, n -> n.openPairScreen("g1", "signature")),
                row(LimitsActivity.class, AppNavigator::openSpendLimits),
                row(LocationLockoutActivity.class, n -> n.openLocationLockout(LocationLockoutFragment.ContinuationAction.WALLET)),
                row(LotteryInformationActivity.class, n -> n.showLotteryInfo("saturday_lotto")),
                row(MyDetailsActivity.class, AppNavigator::openScreenN0),
                row(PayPalBillingAgreementActivity.class, n -> n.openResultScreen("token", "example.org")),
                row(PickYourNumbersActivity.class, n -> n.openDisplayScreen(false)),
                row(QueueActivity.class, n -> n.openQueue(Collections.singletonList(QueueFragment.Action.SpendLimits), QueueFragment.QueueTag.AccountChanges)),
                row(ReplayDeeplinkActivity.class, n -> n.openScreenWithFlag("R1", false)),
                row(SessionDetailsActivity.class, n -> n.openScreenByString("s1")),
                row(SocialHomeActivity.class, AppNavigator::openSocialGroups),
                row(TermsAndConditionsUpdatedActivity.class, AppNavigator::openTermsUpdated),
                row(TicketCreationActivity.class, n -> n.openLottery("saturday_lotto", "standard", "test")),
                row(TicketDetailActivity.class, n -> n.openTicketDetailById("1")),
                row(TicketsActivity.class, AppNavigator::openUpcomingTickets),
                row(TransactionDetailsActivity.class, n -> n.openTicketsByType("1", 1)),
                row(TranslationTextActivity.class, AppNavigator::openTermsAndConditions),
                row(WaitingActivity.class, n -> n.openUrl("s1")),
                row(WalletActivity.class, n -> n.openWallet(WalletFragmentHelper.Views.DEPOSIT)),
                row(WebViewActivity.class, n -> n.openAssetPage("about.html", R.string.app_name, "test")),
                row(WhatsNewActivity.class, AppNavigator::openWhatsNew),
        });
    }

    /**
     * name = "{0}" labels each run with its activity name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> names() {
        List<Object[]> names = new ArrayList<>();
        for (String line : new String[]{"About", "AccountUpgrade", "AccountVerification", "AddBankAccount", "Alerts",
                "Autoplay", "Autoplay2", "BarcodeScanner", "ChangePassword", "Checkout", "ContentCards", "CreateSyndicate",
                "Developer", "DrawDetail", "Faq", "FavouriteTickets", "Feedback", "GroupDetails", "JoinGroup", "Limits",
                "LocationLockout", "LotteryInformation", "MyDetails", "PayPalBillingAgreement", "PickYourNumbers", "Queue",
                "ReplayDeeplink", "SessionDetails", "SocialHome", "TermsAndConditionsUpdated", "TicketCreation",
                "TicketDetail", "Tickets", "TransactionDetails", "TranslationText", "Waiting", "Wallet", "WebView",
                "WhatsNew"}) {
            // Autoplay2 is the only entry ending in 2, and its class puts the digit after
            // "Activity", so it is spelled out; every other entry just gets "Activity" appended.
            names.add(new Object[]{line.endsWith("2") ? "AutoplayActivity2" : line + "Activity"});
        }
        return names;
    }

    private final String name;

    public AppNavigatorTest(String name) {
        this.name = name;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void opensTheScreenActivity() throws Exception {
        // get() throws NoSuchElementException when the parameter has no row in screens, which
        // fails the test.
        Object[] row = screens().stream().filter(r -> r[0].equals(name)).findFirst().get();
        Class<? extends Activity> type = (Class<? extends Activity>) row[1];
        Consumer<AppNavigator> open = (Consumer<AppNavigator>) row[2];
        if (type != ChangePasswordActivity.class) {
            logIn(); // the log-in screen closes itself for a customer already logged in
        }
        // MainActivity, opened on the results tab, serves as the host whose navigator opens each
        // screen.
        MainActivity host = launch(MainActivity.class, MainActivity.createIntent(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), R.id.nav_results));
        // The navigator comes from the host's component, so the started intent is recorded on the
        // host's shadow.
        open.accept(ComponentHolder.componentFor(host).getAppNavigator());
        // null here means the navigator call started nothing, which the next assertion reports
        // with the class name.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull("declared in the manifest", host.getPackageManager().resolveActivity(intent, 0));
        // Builds the screen from the started intent so it gets the same extras, and setup takes it
        // through to resumed.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper runs work the screen posted during setup, so a decision to finish
        // has taken effect before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        if (type == LocationLockoutActivity.class) {
            // This machine's region is eligible: the lockout closes and goes on to the wallet.
            await("the lockout closes", screen::isFinishing);
            // After closing, the lockout's next started activity is the wallet.
            assertEquals(WalletActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } else if (type == DeveloperActivity.class) {
            assertTrue("a production build closes the developer screen at once", screen.isFinishing());
        } else {
            // Every other screen must still be open once setup and the posted work are done.
            assertFalse("still open", screen.isFinishing());
        }
    }
}
