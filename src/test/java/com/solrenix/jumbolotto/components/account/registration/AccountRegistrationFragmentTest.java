/*
 * Drives sign-up end to end under Robolectric, either from the launcher's login screen or by
 * launching ChangePasswordActivity for an email once the server configuration has loaded. The
 * shared fillInTheFourSteps walks the steps in order: email and password, then title, names and
 * date of birth, then address and country, then phone and terms. Each step waits for its first
 * view before typing, and next idles the main looper so the slide between steps finishes before
 * the next lookup. Results are read from ComponentHolder's customer data and session managers and
 * from the errors set on the input layouts.
 */
package com.solrenix.jumbolotto.components.account.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.tsongkha.spinnerdatepicker.DatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.ChangePasswordActivity;

import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountRegistrationFragmentTest extends AppTest {

    @Test
    public void registersThroughTheFourSteps() throws InterruptedException {
        MainActivity main = startFromLauncher();
        View root = main.getWindow().getDecorView();
        tap(root, "ccount");
        // nanoTime makes the address new on each run, so Continue leads into sign-up rather than
        // to the password prompt that a known email gets below.
        String email = "new" + System.nanoTime() + "@example.com";
        ((TextInputLayout) await(main, R.id.txtInputEmail)).getEditText().setText(email);
        tap(root, main.getString(R.string.account_login_button_continue));
        // An offset of 0 keeps the date picker's default date, which this test expects to pass the
        // age check.
        fillInTheFourSteps(main, email, 0);
        TextView hello = await(main, R.id.txtLoginTitle);
        // "Ann" is the given name typed in the second step, so seeing it shows the new customer's
        // summary is on screen.
        await("the summary names the new customer", () -> hello.getText().toString().contains("Ann"));
        assertEquals(email, ComponentHolder.getComponent().getCustomerDataManager().getCustomer().getEmail());

        // The decor view is fetched again because the login summary has replaced the earlier
        // screen.
        tap(main.getWindow().getDecorView(), main.getString(R.string.log_out));
        ((TextInputLayout) await(main, R.id.txtInputEmail)).getEditText().setText(email);
        tap(root, main.getString(R.string.account_login_button_continue));
        ((TextInputLayout) await(main, R.id.txtInputPassword)).getEditText().setText("Abcdefgh12");
        tap(root, main.getString(R.string.account_login_button_login));
        TextView again = await(main, R.id.txtLoginTitle);
        await("logged in again as the new customer", () -> again.getText().toString().contains("Ann"));
    }

    @Test
    public void underAgeSignUpReturnsToTheDateOfBirth() throws InterruptedException {
        // An offset of 10 moves the picker's year ten years later, which makes the customer too
        // young to sign up.
        ChangePasswordActivity activity = fillInTheFourSteps("young" + System.nanoTime() + "@example.com", 10);
        TextInputLayout dob = await(activity, R.id.dateOfBirthTextInputLayout);
        // The error arrives only after the submission comes back and the flow returns to the
        // date-of-birth step, so it is awaited rather than read at once.
        await("age error shown", () -> dob.getError() != null);
        assertTrue(dob.getError().toString().contains("18"));
        // A refused sign-up must leave no session behind.
        assertFalse(ComponentHolder.getComponent().getSessionManager().isLoggedIn());
    }

    @Test
    public void badEmailAndWeakPasswordStayOnTheFirstStep() throws InterruptedException {
        loadConfiguration();
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class,
                ChangePasswordActivity.intentForEmail(ApplicationProvider.getApplicationContext(), "not-an-email"));
        TextInputLayout email = await(activity, R.id.emailTextInputLayout);
        // Eleven letters with no digit, so the strength label shows the need-a-number message
        // while the user types.
        type(activity, R.id.passwordTextInputLayout, "abcdefghijk");
        TextView strength = activity.findViewById(R.id.txtPasswordStrength);
        assertEquals(activity.getString(R.string.registration_error_password_need_number), strength.getText().toString());
        // Pressing next with both fields invalid must put errors on both layouts and not advance.
        next(activity, R.string.next);
        assertNotNull(email.getError());
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.passwordTextInputLayout)).getError());
        // The given-name layout belongs to the second step, so null here shows that step was never
        // shown.
        assertNull(activity.findViewById(R.id.givenNameTextInputLayout));
    }

    /** Fills in the four steps as a customer born {@code yearsYoungerThanAllowed} after the picker's default, and submits. */
    static ChangePasswordActivity fillInTheFourSteps(String email, int yearsYoungerThanAllowed) throws InterruptedException {
        // The configuration is loaded before launch because the steps' option lists come from it.
        loadConfiguration();
        ChangePasswordActivity activity = launch(ChangePasswordActivity.class,
                ChangePasswordActivity.intentForEmail(ApplicationProvider.getApplicationContext(), email));
        fillInTheFourSteps(activity, email, yearsYoungerThanAllowed);
        return activity;
    }

    /** Fills in the four steps from the first, shown in {@code activity}, and submits. */
    static void fillInTheFourSteps(Activity activity, String email, int yearsYoungerThanAllowed) {
        TextInputLayout emailInput = await(activity, R.id.emailTextInputLayout);
        // The email field is expected to be filled in already from the intent or from the login
        // screen.
        assertEquals(email, emailInput.getEditText().getText().toString());
        // This password mixes letters and digits, so it passes the check that the bad-email test
        // trips.
        type(activity, R.id.passwordTextInputLayout, "Abcdefgh12");
        next(activity, R.string.next);

        await(activity, R.id.givenNameTextInputLayout);
        // The title field opens a list dialog rather than taking typed text, so pick chooses from
        // the latest dialog.
        activity.findViewById(R.id.titleEditText).performClick();
        pick(ShadowDialog.getLatestDialog(), "Ms");
        type(activity, R.id.givenNameTextInputLayout, "Ann");
        type(activity, R.id.familyNameTextInputLayout, "Lee");
        ((TextInputLayout) activity.findViewById(R.id.dateOfBirthTextInputLayout)).getEditText().performClick();
        // The date picker appears in a framework AlertDialog rather than the appcompat one pick
        // expects, hence the separate wait and casts.
        await("date picker shown", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        DatePicker picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // With an offset of 0 the picker keeps its default date; with 10 and a default year of
        // 2000, the date becomes the same month and day in 2010.
        picker.init(picker.getYear() + yearsYoungerThanAllowed, picker.getMonth(), picker.getDayOfMonth());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextInputLayout dob = activity.findViewById(R.id.dateOfBirthTextInputLayout);
        // The field is filled only after the dialog's positive button is handled, so its length is
        // polled.
        await("date of birth set", () -> dob.getEditText().length() > 0);
        next(activity, R.string.next);

        await(activity, R.id.suburbTextInputLayout);
        ((TextView) activity.findViewById(R.id.txtAutocompleteAddress)).setText("2 Pitt St");
        type(activity, R.id.suburbTextInputLayout, "Sydney");
        type(activity, R.id.stateTextInputLayout, "NSW");
        type(activity, R.id.postCodeTextInputLayout, "2000");
        activity.findViewById(R.id.txtCountry).performClick();
        pick(ShadowDialog.getLatestDialog(), "Australia");
        next(activity, R.string.next);

        await(activity, R.id.phoneNumberTextInputLayout);
        type(activity, R.id.phoneNumberTextInputLayout, "0400111222");
        ((CheckBox) activity.findViewById(R.id.termsAndConditionsCheckBox)).setChecked(true);
        // Ticking the terms is expected to enable submit; the wait covers any delay before the
        // button state updates.
        await("submit enabled", () -> activity.findViewById(R.id.submitButton).isEnabled());
        // The last step's button reads Submit rather than Next, so its own label is tapped.
        next(activity, R.string.registration_button_submit);
    }

    /**
     * Searches depth-first from view and returns the first DatePicker in pre-order, or null when
     * the tree has none.
     */
    private static DatePicker find(android.view.View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                DatePicker found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The start-up's configuration load (titles, sign-up options), as MainActivity's start runs it. */
    static void loadConfiguration() throws InterruptedException {
        backend();
        // waitForCompletion returns false if the refresh has not finished within 20 seconds, and
        // the assertion then fails the test.
        assertTrue(ComponentHolder.getComponent().getConfigManagerProvider().get().refreshServerConfiguration()
                .waitForCompletion(20, java.util.concurrent.TimeUnit.SECONDS));
    }

    /** Taps the step's button and lets the step change's slide finish (the old step's view stays until then). */
    static void next(Activity activity, int labelId) {
        tap(activity.getWindow().getDecorView(), activity.getString(labelId));
        // Advancing the paused main looper's clock by one second lets the slide animation and its
        // posted callbacks run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Sets the text on the EditText inside the TextInputLayout with the given id; the id must name
     * a TextInputLayout.
     */
    static void type(Activity activity, int layoutId, String text) {
        ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    /**
     * Clicks the first row of an appcompat AlertDialog's list whose item, as a string, equals
     * label exactly; it fails with an AssertionError if no row matches.
     */
    static void pick(Dialog dialog, String label) {
        ListView list = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // A null view is passed because the dialog's click handling only needs the
                // position and id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }
}
