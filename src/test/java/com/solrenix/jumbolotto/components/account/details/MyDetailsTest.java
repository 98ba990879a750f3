/*
 * Checks the my-details screen for a signed-up customer: switching the newsletter preference off,
 * changing the password, and the change-password form's refusal of an empty or wrong current
 * password, plus how CustomerDTO builds a name without a title. The screen is reached through the
 * account tab's links or opened directly on a tab. AccountSteps.awaitFragment waits for each
 * fragment's view before its fields are used. Results are read from the backend's customer JSON,
 * from toasts, or from field errors.
 */
package com.solrenix.jumbolotto.components.account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountSteps;
import com.solrenix.jumbolotto.screen.MyDetailsActivity;
import com.solrenix.services.dto.CustomerDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dto.switchmaps.MoshiFactory;

/** Job 32: my details (communication preferences, change password) and the password form's checks. */
@RunWith(RobolectricTestRunner.class)
public class MyDetailsTest extends AppTest {

    /**
     * Starts MyDetailsActivity on the given tab through intentForInitialTab; callers pass the tab
     * number as is.
     */
    private static MyDetailsActivity open(int tab) {
        return launch(MyDetailsActivity.class, MyDetailsActivity.intentForInitialTab(RuntimeEnvironment.getApplication(), tab));
    }

    /**
     * Fills the EditText inside the change-password fragment's TextInputLayout with this id.
     */
    private static void type(ChangePasswordFragment f, int id, String text) {
        TextInputLayout layout = f.requireView().findViewById(id);
        layout.getEditText().setText(text);
    }

    @Test
    public void turnsTheNewsletterOff() throws Exception {
        String email = AccountSteps.signUpAndLogIn();
        MyDetailsActivity activity = openFrom(accountTab(), "Communication preferences", MyDetailsActivity.class);
        // awaitFragment returns only once the fragment has a view, so the requireView calls below
        // do not throw.
        CommunicationPreferencesFragment prefs = AccountSteps.awaitFragment(activity, CommunicationPreferencesFragment.class);
        android.widget.CompoundButton newsletter = prefs.requireView().findViewById(R.id.chkReceiveNewsletter);
        // Both switches being enabled is awaited before the click, as the sign that the
        // preferences have loaded.
        await("preferences loaded", () -> newsletter.isEnabled() && prefs.requireView().findViewById(R.id.chkReceiveLotteryResults).isEnabled());
        // The backend's value before the click is kept, so the check holds whichever state the new
        // customer starts in.
        boolean before = backend().customer(email).getJSONObject("communication").getBoolean("newsletter");
        newsletter.performClick();
        await("the stand-in keeps the change", () ->
                backend().customer(email).getJSONObject("communication").getBoolean("newsletter") != before);
        await("the switch shows it", () -> newsletter.isChecked() != before);
    }

    @Test
    public void theShownNameLeavesOutAMissingTitle() throws Exception {
        // The JSON has no title, so getFullName must give only the first and last names joined by
        // one space.
        CustomerDTO customer = MoshiFactory.create().adapter(CustomerDTO.class)
                .fromJson("{\"id\": \"1001\", \"firstname\": \"Sam\", \"lastname\": \"Fresh\"}");
        assertEquals("Sam Fresh", customer.getFullName());
    }

    @Test
    public void changesThePassword() throws Exception {
        AccountSteps.signUpAndLogIn();
        MyDetailsActivity activity = openFrom(accountTab(), "Change password", MyDetailsActivity.class);
        ChangePasswordFragment f = AccountSteps.awaitFragment(activity, ChangePasswordFragment.class);
        // PASSWORD is the password signUpAndLogIn signed up with, so the current-password check
        // passes.
        type(f, R.id.inputCurrentPassword, AccountSteps.PASSWORD);
        type(f, R.id.inputNewPassword, "Another1234!");
        type(f, R.id.inputConfirmPassword, "Another1234!");
        f.requireView().findViewById(R.id.updatePassword).performClick();
        await("the stand-in accepted it", () -> activity.getString(R.string.my_details_change_password_success)
                .equals(ShadowToast.getTextOfLatestToast()));
        // An empty new-password field after the success toast shows that the form was reset.
        assertEquals("the form is cleared", "", ((TextInputLayout) f.requireView().findViewById(R.id.inputNewPassword))
                .getEditText().getText().toString());
    }

    @Test
    public void anEmptyCurrentPasswordIsRefusedAndAWrongOneReported() throws Exception {
        AccountSteps.signUpAndLogIn();
        // Opens tab 102 directly rather than going through the account tab's link.
        MyDetailsActivity activity = open(102);
        ChangePasswordFragment f = AccountSteps.awaitFragment(activity, ChangePasswordFragment.class);
        type(f, R.id.inputNewPassword, "Another1234!");
        type(f, R.id.inputConfirmPassword, "Another1234!");
        f.requireView().findViewById(R.id.updatePassword).performClick();
        AccountSteps.idle();
        String required = activity.getString(R.string.my_details_change_password_error_current_password);
        TextInputLayout current = f.requireView().findViewById(R.id.inputCurrentPassword);
        // Either a toast or an error on the current-password field passes, so both ways of
        // pointing out the empty field are accepted.
        assertTrue("the empty field is pointed out", required.equals(ShadowToast.getTextOfLatestToast())
                || (current.getError() != null && required.contentEquals(current.getError())));

        // A wrong but non-empty current password passes the form's own check, so the request
        // reaches the backend.
        type(f, R.id.inputCurrentPassword, "NotMine12345");
        // ButterKnife re-enables taps on the main looper of the first test that used it; here a tap follows a tap.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        f.requireView().findViewById(R.id.updatePassword).performClick();
        // The backend's refusal, containing "not correct", may appear either as a field error or
        // as a toast.
        await("the stand-in's answer is shown", () -> {
            String toast = ShadowToast.getTextOfLatestToast();
            return (current.getError() != null && current.getError().toString().contains("not correct"))
                    || (toast != null && toast.contains("not correct"));
        });
        // The fragment is still added after the refused change.
        assertTrue(f.isAdded());
    }
}
