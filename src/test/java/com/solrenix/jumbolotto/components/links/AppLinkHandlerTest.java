/*
 * Checks how AppLinkHandler routes parsed app links, by parsing each link with
 * AppLinkModel.fromUri, handing it to a handler built around a RecordingNavigator, and comparing
 * the recorded calls with a table of expected calls. There are two helpers that build the handler.
 * handle passes null for every argument but the navigator, so the links it is given must be routed
 * without any manager. handleInApp pulls the app's session, customer, segment and social syndicate
 * managers out of the injected component by reflection, so routing that depends on whether a
 * customer is logged in can be checked before and after logIn. Each helper makes a fresh
 * navigator, so recorded calls never carry over from one link to the next.
 */
package com.solrenix.jumbolotto.components.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.components.play.PlayTabsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class AppLinkHandlerTest extends AppTest {

    /** The navigator the handler is given, writing down each call instead of opening screens. */
    static class RecordingNavigator extends AppNavigator {
        /**
         * Each entry is the method name followed by its arguments joined with spaces, so a test
         * compares the whole call sequence in order, including calls made one after another for a
         * single link.
         */
        final List<String> calls = new ArrayList<>();

        RecordingNavigator() {
            // The overrides below only record and never touch the superclass state, which is why
            // its four constructor arguments can be left null.
            super(null, null, null, null);
        }

        @Override public void openResults() { calls.add("openResults"); }
        @Override public void openDrawDetailById(String play, String draw) { calls.add("openDrawDetailById " + play + " " + draw); }
        @Override public void openTicketDetailById(String id) { calls.add("openTicketDetailById " + id); }
        @Override public void openScreenWithFlag(String id, Boolean flag) { calls.add("openScreenWithFlag " + id + " " + flag); }
        /**
         * The dialog's simple class name plus its tag is recorded, because a new dialog instance
         * could not be matched by equality against a table entry.
         */
        @Override public void showFragment(DialogFragment dialog, String tag) { calls.add("showFragment " + dialog.getClass().getSimpleName() + " " + tag); }
        @Override public void goBack() { calls.add("goBack"); }
        @Override public void openResetPassword(String password) { calls.add("openResetPassword " + password); }
        @Override public void openPlayTab(PlayTabsFragment.PlayTabName tab) { calls.add("openPlayTab " + tab.name()); }
        @Override public void openPlayTabs() { calls.add("openPlayTabs"); }
        @Override public void openScreenWithString(String token) { calls.add("openScreenWithString " + token); }
        @Override public void openBoolScreen(String id, boolean create) { calls.add("openBoolScreen " + id + " " + create); }
        @Override public void openUrl(String id) { calls.add("openUrl " + id); }
        @Override public void openIdScreen(int tab) { calls.add("openIdScreen " + tab); }
        @Override public void openOrdersHub() { calls.add("openOrdersHub"); }
        @Override public void openBarcodeScanner(String source) { calls.add("openBarcodeScanner " + source); }
        @Override public void openDisplayScreen(Boolean syndicate) { calls.add("openDisplayScreen " + syndicate); }
    }

    /** The app component's object under a provider name. */
    @SuppressWarnings("unchecked")
    private static <T> T app(String name) throws ReflectiveOperationException {
        Object component = ComponentHolder.getComponent();
        // The field read is the name with Provider appended, so app("sessionManager") reads
        // sessionManagerProvider, and a renamed binding makes this throw NoSuchFieldException.
        Field field = component.getClass().getDeclaredField(name + "Provider");
        // setAccessible lets the read succeed whatever the field's declared visibility.
        field.setAccessible(true);
        // The provider's get() supplies the object; the cast to T is unchecked, so a wrong type
        // only fails where the caller uses the result.
        return ((Provider<T>) field.get(component)).get();
    }

    /** Handles the link with the app's own managers, as a customer is logged in or not. */
    private static List<String> handleInApp(String link) throws ReflectiveOperationException {
        RecordingNavigator navigator = new RecordingNavigator();
        // The four managers come from the app itself, so the handler sees the app's actual login
        // state; the first and last two arguments stay null.
        AppLinkHandler handler = new AppLinkHandler(null, navigator, app("sessionManager"), app("customerDataManager"),
                app("segmentManager"), app("socialSyndicatesManager"), null, null);
        // Every link given to this helper must be reported as handled, and the link itself is the
        // message, so a failing row names itself.
        assertTrue(link, handler.handle(AppLinkModel.fromUri(AppLinkSource.URI, Uri.parse(link))));
        return navigator.calls;
    }

    @Test
    public void socialAccountAutoplayScanAndPickLinksFollowTheCustomersState() throws Exception {
        // Before logIn, account verification only goes back and autoplay management opens nothing,
        // the contrast to the same links in the logged-in table below.
        assertEquals(Arrays.asList("goBack"), handleInApp("exampleapp://account-verification"));
        assertTrue(handleInApp("exampleapp://autoplay-manage").isEmpty());
        logIn();
        // Once logged in, account verification opens the ID screen with 100, scan-ticket passes
        // the source label Deep Link, and the pick-my-numbers link records true when bare and
        // false with the pick suffix.
        Object[][] table = {
                // This edition leaves social syndicates out (AppConfig.appFeatures): handled, nothing opened.
                {"exampleapp://social-join/TOKEN1", Collections.emptyList()},
                {"exampleapp://social-group/G1", Collections.emptyList()},
                {"exampleapp://social-session/S1", Collections.emptyList()},
                {"exampleapp://account-verification", Arrays.asList("openIdScreen 100")},
                {"exampleapp://autoplay-manage", Arrays.asList("openOrdersHub")},
                {"exampleapp://scan-ticket", Arrays.asList("openBarcodeScanner Deep Link")},
                {"exampleapp://pick-my-numbers", Arrays.asList("openDisplayScreen true")},
                {"exampleapp://pick-my-numbers/pick", Arrays.asList("openDisplayScreen false")},
        };
        for (Object[] row : table) {
            // The link is the assertion message and the expected list is compared whole, so an
            // extra or missing call fails the row.
            assertEquals((String) row[0], row[1], handleInApp((String) row[0]));
        }
    }

    private static List<String> handle(String link, boolean expectHandled) {
        RecordingNavigator navigator = new RecordingNavigator();
        // Only the navigator is real, so every link routed through this helper must be handled
        // without touching any manager.
        AppLinkHandler handler = new AppLinkHandler(null, navigator, null, null, null, null, null, null);
        AppLinkModel model = AppLinkModel.fromUri(AppLinkSource.URI, Uri.parse(link));
        // expectHandled lets the same helper assert that known links are accepted and that unknown
        // ones are declined.
        assertEquals(link, expectHandled, handler.handle(model));
        return navigator.calls;
    }

    @Test
    public void eachLinkTypeIsHandedToTheNavigator() {
        // A draw link records two calls, the results screen before the draw detail; a replay
        // link's flag follows its autoplay query parameter and is false when the parameter is
        // absent.
        Object[][] table = {
                {"exampleapp://draw/powerball/123", Arrays.asList("openResults", "openDrawDetailById powerball 123")},
                {"exampleapp://ticket/T1", Arrays.asList("openTicketDetailById T1")},
                {"exampleapp://ticket-replay/R1?autoplay=true", Arrays.asList("openScreenWithFlag R1 true")},
                {"exampleapp://ticket-replay/R2", Arrays.asList("openScreenWithFlag R2 false")},
                {"exampleapp://alert/Title/Body", Arrays.asList("showFragment AlertDialogFragment SimpleAlertFragment")},
                {"exampleapp://forgot-password/tmp1", Arrays.asList("goBack", "openResetPassword tmp1")},
                {"exampleapp://account-summary", Arrays.asList("goBack")},
                {"exampleapp://home", Arrays.asList("openPlayTabs")},
                {"exampleapp://home/raffle", Arrays.asList("openPlayTab RAFFLE")},
                // Handled without opening anything.
                {"exampleapp://play/lotto", Collections.emptyList()},
                {"exampleapp://buy", Collections.emptyList()},
                {"exampleapp://cart", Collections.emptyList()},
        };
        for (Object[] row : table) {
            assertEquals((String) row[0], row[1], handle((String) row[0], true));
        }
    }

    @Test
    public void unknownTypeIsNotHandled() {
        // Parsing is checked on its own first, so a failure here points at the model rather than
        // the handler.
        assertEquals(AppLinkType.UNKNOWN, AppLinkModel.fromUri(AppLinkSource.URI, Uri.parse("exampleapp://nonsense/1")).getType());
        // A declined link must also leave the navigator without any recorded call.
        assertTrue(handle("exampleapp://nonsense/1", false).isEmpty());
    }
}
